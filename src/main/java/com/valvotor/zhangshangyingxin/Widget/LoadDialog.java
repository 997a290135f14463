/*
 * Keeps at most one ProgressDialogNew in a static field. show() dismisses any earlier dialog
 * before creating and showing a new one for the given context. dismiss() closes it and clears the
 * field.
 */
package com.valvotor.zhangshangyingxin.Widget;

import android.content.Context;

import com.valvotor.zhangshangyingxin.Util.ProgressDialogNew;

/**
 * One loading dialog at a time (ProgressDialogNew), shown over the given activity.
 */
public class LoadDialog {
    private static ProgressDialogNew sDialog;

    public static void show(Context context) {
        if (sDialog != null) {
            sDialog.dismiss();
        }
        sDialog = new ProgressDialogNew.Builder(context).create();
        sDialog.show();
    }

    public static void dismiss(Context context) {
        if (sDialog != null) {
            sDialog.dismiss();
            sDialog = null;
        }
    }
}
