/*
 * Declares one callback with an untyped object and an int position; MyEditTextView implements it.
 */
package com.valvotor.zhangshangyingxin.Widget;

/**
 * 这是一个条目监听器
 */
public interface OnItemClickListener {
    void onItemClick(Object o,int position);
}
