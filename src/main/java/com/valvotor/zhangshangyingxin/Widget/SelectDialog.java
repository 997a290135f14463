/*
 * A plain Dialog whose only addition is a constructor passing the caller's theme resource to
 * Dialog.
 */
package com.valvotor.zhangshangyingxin.Widget;

import android.app.Dialog;
import android.content.Context;

/**
 * CustomerSpinner 的选项弹窗，内容由调用方 addContentView 放入。
 */
public class SelectDialog extends Dialog {

    public SelectDialog(Context context, int theme) {
        super(context, theme);
    }
}
