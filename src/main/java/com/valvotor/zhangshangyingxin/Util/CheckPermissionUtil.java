/*
 * Static helpers for Android runtime permissions: two methods scan a permission array and report
 * whether any entry needs attention, and allGranted reads the results of a permission request.
 */
package com.valvotor.zhangshangyingxin.Util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class CheckPermissionUtil {

    /**
     * Returns true as soon as one permission is not granted, and also for a null or empty array.
     * It returns false only when every listed permission is granted.
     */
    public static final boolean checkSelfPermission(Context context, String[] permissions){
        if(permissions == null || permissions.length == 0){
            return true;
        }

        for(String permission : permissions){
            if(ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED){
                return true;
            }
        }

        return false;

    }

    /**
     * context must be an Activity, because it is cast for the ActivityCompat call. Returns true if
     * any permission wants a rationale, or if the array is null or empty.
     */
    public static final boolean shouldShowRequestPermissionRationale(Context context, String[] permissions){
        if(permissions == null || permissions.length == 0){
            return true;
        }

        for(String permission : permissions){
            if(ActivityCompat.shouldShowRequestPermissionRationale((Activity)context, permission)){
                return true;
            }
        }

        return false;
    }

    /**
     * grantResults must be non-null. An empty array counts as not granted, so a cancelled request
     * yields false.
     */
    public static final boolean allGranted(int[] grantResults){
        if(grantResults.length == 0){
            return false;
        }

        for(int result : grantResults){
            if(result != PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }

        return true;
    }
}
