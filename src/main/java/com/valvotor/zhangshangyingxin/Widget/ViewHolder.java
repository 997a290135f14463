/*
 * Plain holder keeping one TextView reference in a public field.
 */
package com.valvotor.zhangshangyingxin.Widget;

import android.widget.TextView;

public class ViewHolder {
    public TextView textView;
}
