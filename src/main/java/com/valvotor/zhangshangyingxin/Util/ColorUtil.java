/*
 * Resolves a color resource to an ARGB int, using ContextCompat from API 23 on and the older
 * Resources call below it.
 */
package com.valvotor.zhangshangyingxin.Util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class ColorUtil {


    @SuppressWarnings("deprecation")
    public static final int getNewColor(Context context, int colorResId){
        int version = Build.VERSION.SDK_INT;
        // Stays 0 when context is null or is a finishing Activity, so callers get transparent
        // black and no lookup against a closing Activity.
        int color = 0;
        if(context != null){
            if(context instanceof Activity){
                if(!((Activity) context).isFinishing()){
                    if(version >= 23){
                        color =  ContextCompat.getColor(context, colorResId);
                    }else{
                        color = context.getResources().getColor(colorResId);
                    }
                }
            }else{
                if(version >= 23){
                    color =  ContextCompat.getColor(context, colorResId);
                }else{
                    color = context.getResources().getColor(colorResId);
                }
            }
        }else{
            color = 0;
        }
        return color;
    }
}
