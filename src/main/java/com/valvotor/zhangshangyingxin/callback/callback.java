/*
 * Declares a single untyped callback that receives any Object.
 */
package com.valvotor.zhangshangyingxin.callback;

public interface callback {
    void itemcallback(Object object);
}
