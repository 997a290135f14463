package com.valvotor.zhangshangyingxin.Util;

import android.content.Context;

/**
 * dp to pixels for the screen of the given context, rounded to the nearest pixel.
 */
public class Densityutils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }
}
