/*
 * Pairs a data getter with a follow-up handler.
 */
package com.valvotor.zhangshangyingxin.zdyView.callback;

public interface ILoadingProgressDialog {
    Object getLoadingProgressData();

    void dealAfterLoadingProgressData();
}
