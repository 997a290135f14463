package com.valvotor.zhangshangyingxin.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.valvotor.zhangshangyingxin.Bean.WxPass;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * WeChat's callback screen: the WeChat app opens it with the answer to a request of this app (the
 * fee mini program WsjfActivity launches). The answer is posted as WxPass, whose flag is WeChat's
 * error code ("0" = success, so WsjfActivity reloads), and the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same app id as WsjfActivity's request; the SDK ignores intents that do not come from WeChat.
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(new WxPass(String.valueOf(resp.errCode)));
    }
}
