/*
 * Sends a picture choice to a TakePhotoActivity: 0 starts a camera capture, and any other value
 * starts a multiple pick limited to a count.
 */
package com.jph.simple;

import android.view.View;

import com.valvotor.zhangshangyingxin.zdyView.TakePhotoActivity;

/**
 * Starts taking pictures for a TakePhotoActivity: choice 0 the camera, 1 the gallery.
 */
public class DefaultCustomHelper {

    public static DefaultCustomHelper of(View rootView) {
        return new DefaultCustomHelper();
    }

    public void onClick(int which, TakePhotoActivity takePhoto) {
        // The one-argument form limits the pick to a single image.
        onClick(which, 1, takePhoto);
    }

    public void onClick(int which, int max, TakePhotoActivity takePhoto) {
        // Any non-zero value, not only 1, reaches onPickMultiple, with max passed through
        // unchanged.
        if (which == 0) {
            takePhoto.onPickFromCapture();
        } else {
            takePhoto.onPickMultiple(max);
        }
    }
}
