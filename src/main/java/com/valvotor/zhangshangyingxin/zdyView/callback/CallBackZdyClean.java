/*
 * A single callback with no arguments that signals clearing.
 */
package com.valvotor.zhangshangyingxin.zdyView.callback;

public interface CallBackZdyClean {
    /**
     * 清除监听
     */
    void OnCallbackClean();
}
