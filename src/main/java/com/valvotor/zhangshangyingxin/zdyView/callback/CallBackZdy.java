/*
 * Three callbacks, each passing a ZdyViewBean to the listener.
 */
package com.valvotor.zhangshangyingxin.zdyView.callback;

import com.valvotor.zhangshangyingxin.Bean.zdy.ZdyViewBean;

/**
 * 监听点击
 */
public interface CallBackZdy {
    void OnCallbackZdy(ZdyViewBean zdyViewBean);

    void OnCallbackZdyIsshon(ZdyViewBean zdyViewBean);

    void OnCallbackZdyShon(ZdyViewBean zdyViewBean);

}
