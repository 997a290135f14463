/*
 * Loads a drawable resource with ContextCompat.getDrawable from API 23 on and the older
 * Resources.getDrawable below it. context must be non-null, since no branch checks it.
 */
package com.valvotor.zhangshangyingxin.Util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class DrawableUtil {

    @SuppressWarnings("deprecation")
    public static final Drawable getNewDrawable(Context context, int resId){
        int version = Build.VERSION.SDK_INT;
        Drawable drawable = null;
        if(version >= 23){
            drawable = ContextCompat.getDrawable(context, resId);
        }else{
            drawable = context.getResources().getDrawable(resId);
        }

        return drawable;
    }
}
