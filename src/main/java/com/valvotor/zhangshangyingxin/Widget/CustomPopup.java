package com.valvotor.zhangshangyingxin.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * An overlay panel placed in a layout. It starts hidden; show() and dismiss() make it visible
 * and gone again.
 */
public class CustomPopup extends LinearLayout {

    public CustomPopup(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public CustomPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        setVisibility(View.GONE);
    }
}
