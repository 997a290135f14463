/*
 * Lists the reminders of one menu step and lets the user confirm them. onCreate reads the menuname
 * and hiname extras, builds one shared Gson and the EwmqxAdapter with the "wxts" key, and calls
 * getWxts. onClick sends the confirmation, posts the reply on EventBus, then calls getWxts again
 * so the list is refetched with the new statuses. Both requests carry the same user id, Xxdm,
 * token and hiname. Both replies replace the stored token unless their flag is "9".
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Adapter.EwmqxAdapter;
import com.valvotor.zhangshangyingxin.Bean.PassXg;
import com.valvotor.zhangshangyingxin.Bean.ReturnSysqx;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;
import com.valvotor.zhangshangyingxin.zdyView.view.MyListview;

import de.greenrobot.event.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 温馨提示 (step wxts): the reminders, each with its status line, and a button to confirm them.
 */
public class WxtsActivity extends Activity implements EwmqxAdapter.OnItemClick {
    TextView mScreenJxfzToolbarText;
    Toolbar mScreenJxfzToolbar;
    TextView mActivityJxfzTj;
    LinearLayout mActivityJxfz;
    LinearLayout mActivityJxfzMylayout;
    MyListview mList;

    private PreferenceManager mPreferenceManager;
    private Context mContext;
    public MyApplication MyApp;
    private EwmqxAdapter mEwmqxAdapter;
    /**
     * Taken from the launching intent; it is escaped and sent with both the getMenuInfo and the
     * doMenuInfo request.
     */
    private String hiname;
    /**
     * Created once in onCreate and shared by both callbacks, so the adapter factory is registered
     * before any reply is parsed.
     */
    Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxts);
        ButterKnife.bind(this);
        mScreenJxfzToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenJxfzToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title comes from the menuname extra; if the extra is missing, setText receives null
        // and the title shows empty.
        mScreenJxfzToolbarText.setText(getIntent().getStringExtra("menuname"));
        hiname = getIntent().getStringExtra("hiname");
        MyApp = (MyApplication) getApplication();
        mPreferenceManager = new PreferenceManager(this);
        mContext = this;
        gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
        // The shared adapter gets the "wxts" key here, and its row taps come back to
        // onItemTextClick.
        mEwmqxAdapter = new EwmqxAdapter(mContext, this, "wxts");
        mList.setAdapter(mEwmqxAdapter);
        getWxts();
    }

    /**
     * Builds a new Retrofit service on each call from the application's providers. Both requests
     * go through it.
     */
    private MyTestApiService api() {
        return MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus-app.example/").create(MyTestApiService.class);
    }

    private void getWxts() {
        api().postMenuInfoDate(mPreferenceManager.getServiceUrl() + "/wap/getMenuInfo.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                Escape.escape(hiname)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // There is no isSuccessful check here. A non-2xx reply has a null body, so
                // toString throws and the catch shows 返回值有误.
                try {
                    // Fewer than four characters of text after HTML parsing is treated as the
                    // server being unavailable.
                    if (Html.fromHtml(response.body().toString()).length() < 4) {
                        ToastUtil.show(mContext, R.string.fwqzzwh);
                        return;
                    }
                    ReturnSysqx returnSysqx = gson.fromJson(response.body().toString(), ReturnSysqx.class);
                    // A null flag falls through to the last branch, which saves the token and
                    // shows the server's message.
                    if (returnSysqx.getFlag() != null && returnSysqx.getFlag().equals("9")) {
                        ToastUtil.show(mContext, R.string.dlsx);
                        startActivity(new Intent(mContext, LoginActivity.class));
                        finish();
                    } else if (returnSysqx.getFlag() != null && returnSysqx.getFlag().equals("0")) {
                        mPreferenceManager.setApiToken(returnSysqx.getTocken());
                        mEwmqxAdapter.add(returnSysqx.getData());
                    } else {
                        mPreferenceManager.setApiToken(returnSysqx.getTocken());
                        ToastUtil.show(mContext, returnSysqx.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(mContext, "返回值有误");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        });
    }

    /** Confirms the reminders; the reloaded list then shows each one's status. */
    public void onClick() {
        // Sends hiname with two empty strings for the remaining parameters.
        api().doMenuInfoDate(mPreferenceManager.getServiceUrl() + "/wap/doMenuInfo.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                Escape.escape(hiname), "", "").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // Unlike getWxts, there is no length check. An empty or HTML body fails in
                    // fromJson and reaches the catch.
                    PassXg passXg = gson.fromJson(response.body().toString(), PassXg.class);
                    if (passXg.getFlag() != null && passXg.getFlag().equals("9")) {
                        ToastUtil.show(mContext, R.string.dlsx);
                        startActivity(new Intent(mContext, LoginActivity.class));
                        finish();
                        return;
                    }
                    // Any flag other than "9", including a failure flag, saves the token, shows
                    // the message and continues to the event and the reload.
                    mPreferenceManager.setApiToken(passXg.getTocken());
                    ToastUtil.show(mContext, passXg.getMsg());
                    // HomeActivity 收到 flag "0" 的 PassXg 后重新取菜单（完成标记）。
                    EventBus.getDefault().post(passXg);
                    // Refetches after the event is posted, whatever the flag, so the adapter
                    // receives the statuses as they stand after the confirmation.
                    getWxts();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(mContext, "返回值有误");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        });
    }

    @Override
    public void onItemTextClick(int position) {
        // A reminder row shows all its text; tapping it does nothing more.
    }
}
