/*
 * Waits on the default EventBus for one HomeDate event, logs it, answers by posting a
 * ReturnHomeDate and then stops listening. Registration happens in onCreate. The handler
 * unregisters itself after its first event, which is why onDestroy checks registration before
 * unregistering.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.os.Bundle;

import com.valvotor.zhangshangyingxin.Bean.HomeDate;
import com.valvotor.zhangshangyingxin.Bean.ReturnHomeDate;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.LogUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class TestActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(HomeDate hd) {
        LogUtil.show(hd.toString());
        LogUtil.show("home");
        ReturnHomeDate event = new ReturnHomeDate();
        // Posting before unregistering loops nothing back here, because this class has no handler
        // for ReturnHomeDate.
        EventBus.getDefault().post(event);
        EventBus.getDefault().unregister(this);
    }
}
