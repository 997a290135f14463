/*
 * Declares one callback that takes a single untyped Object argument.
 */
package com.valvotor.zhangshangyingxin.Widget;

/**
 * 一个消除监听器
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
