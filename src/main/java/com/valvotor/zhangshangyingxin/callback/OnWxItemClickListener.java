/*
 * Declares the callbacks a list hosting ZszfBean items uses for a plain item tap and for a tap
 * that also hands over an ImageView and a price TextView.
 */
package com.valvotor.zhangshangyingxin.callback;

import android.widget.ImageView;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.ZszfBean;

public interface OnWxItemClickListener {
    void onItemClick(ZszfBean item);
    void onItemClickImagew(ZszfBean item,ImageView button, TextView mtextPrice);
}
