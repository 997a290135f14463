/*
 * Shows a teacher menu of four rows, each leading to another screen, and hides the first row when
 * the stored ifck value is "1". Tapping the first row does not open a screen directly. It sends
 * the stored user id, Xxdm value and API token to the getbdsxlb action, then uses the reply's flag
 * to decide whether to open SysqxActivity, return to login or show the server's message.
 * PreferenceManager is the shared state here: tokens returned by the server are written back into
 * it for later requests.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Bean.ReturnSysqx;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeaHomeActivity extends Activity implements View.OnClickListener {
    public MyApplication MyApp;
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    private Context mContext;
    private RelativeLayout re1;
    private RelativeLayout re2;
    private RelativeLayout re3;
    private RelativeLayout re4;
    private PreferenceManager mPreferenceManager = null;
    public final static String DECODED_CONTENT_KEY = "codedContent";
    private TextView line1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tea_home);
        this.MyApp = (MyApplication) getApplication();
        // The preference manager must exist before initViews, which reads ifck from it.
        // setContentView must come earlier still, so the row views can be found.
        this.mPreferenceManager = new PreferenceManager(this);
        this.mContext = this;
        initViews();
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so only the four rows registered in initViews reach a case; any
        // other view falls to default and is ignored.
        switch (v.getId()) {
            case R.id.re1:
                getQxSys();
                return;
            case R.id.re2:
                startActivity(new Intent(this, YinxingJzGBActivity.class));
                return;
            case R.id.re3:
                startActivity(new Intent(this, BaodaoMxActivity.class));
                return;
            case R.id.re4:
                startActivity(new Intent(this, BaodaoQkActivity.class));
                return;
            default:
                return;
        }
    }

    public void getQxSys() {
        getEwmXX();
    }

    private void initViews() {
        this.re1 = findViewById(R.id.re1);
        this.line1 = findViewById(R.id.line1);
        this.re2 = findViewById(R.id.re2);
        this.re3 = findViewById(R.id.re3);
        this.re4 = findViewById(R.id.re4);
        this.re1.setOnClickListener(this);
        this.re2.setOnClickListener(this);
        this.re3.setOnClickListener(this);
        this.re4.setOnClickListener(this);
        // Only the exact string "1" hides re1 and line1. Any other stored value shows both, and
        // visibility is set again on every onCreate.
        if (this.mPreferenceManager.getIfck().equals("1")) {
            this.re1.setVisibility(View.GONE);
            this.line1.setVisibility(View.GONE);
            return;
        }
        this.re1.setVisibility(View.VISIBLE);
        this.line1.setVisibility(View.VISIBLE);
    }

    private void getEwmXX() {
        // The target is the stored service URL with "/wap/getbdsxlb.action" appended. The user id,
        // Xxdm and token each pass through Escape.escape before being sent.
        MyTestApiService service = this.MyApp.providesRetrofit(this.MyApp.providesOkHttpClient(), "http://www.campusapp.example/").create(MyTestApiService.class);
        Call<String> call = service.getbdsxlb(this.mPreferenceManager.getServiceUrl() + "/wap/getbdsxlb.action", Escape.escape(this.mPreferenceManager.getUserId()), Escape.escape(this.mPreferenceManager.getXxdm()), Escape.escape(this.mPreferenceManager.getApiToken()));
        // enqueue returns at once; the reply is handled in the callbacks below, after onClick has
        // already returned.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call2, Response<String> response) {
                // A reply that is not successful, such as an HTTP 500, falls through with no
                // toast.
                if (response.isSuccessful()) {
                    LogUtil.show(response.body().toString());
                    try {
                        // The body is read as HTML and its visible text length is checked. A reply
                        // under four characters, such as an empty body, shows the fwqzzwh string
                        // instead of being parsed as JSON.
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            ToastUtil.show(TeaHomeActivity.this.mContext, R.string.fwqzzwh);
                            return;
                        }
                        // A body that does not parse as ReturnSysqx makes fromJson throw, and the
                        // catch below turns that into the ffzyw toast.
                        ReturnSysqx msg = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create().fromJson(response.body().toString(), ReturnSysqx.class);
                        // On flag "0" the returned token replaces the stored one before the data
                        // list is checked, so an empty list still updates the token.
                        if (msg.getFlag() != null && msg.getFlag().equals("0")) {
                            LogUtil.show("0");
                            TeaHomeActivity.this.mPreferenceManager.setApiToken(msg.getTocken());
                            if (msg.getData() == null || msg.getData().size() <= 0) {
                                ToastUtil.show(TeaHomeActivity.this.mContext, "没有授权给学生扫码报到");
                                return;
                            }
                            // The raw JSON text, not the parsed object, goes to SysqxActivity
                            // under the "json" extra.
                            Intent intent1 = new Intent(TeaHomeActivity.this.mContext, SysqxActivity.class);
                            intent1.putExtra("json", response.body().toString());
                            TeaHomeActivity.this.startActivity(intent1);
                        } else if (msg.getFlag() != null && msg.getFlag().equals("9")) {
                            // session expired: back to login
                            LogUtil.show("9");
                            ToastUtil.show(TeaHomeActivity.this.mContext, TeaHomeActivity.this.getResources().getString(R.string.dlsx));
                            Intent intent = new Intent(TeaHomeActivity.this.mContext, LoginActivity.class);
                            TeaHomeActivity.this.startActivity(intent);
                            // finish removes this screen, so pressing back from login does not
                            // return to it.
                            TeaHomeActivity.this.finish();
                        } else {
                            // Any other flag, including a missing one, still stores the returned
                            // token and shows the server's msg text.
                            LogUtil.show("ER");
                            TeaHomeActivity.this.mPreferenceManager.setApiToken(msg.getTocken());
                            ToastUtil.show(TeaHomeActivity.this.mContext, msg.getMsg());
                        }
                    } catch (Exception e) {
                        LogUtil.show(e.toString());
                        e.printStackTrace();
                        ToastUtil.show(TeaHomeActivity.this.mContext, R.string.ffzyw);
                    }
                }
            }

            // Network-level failures such as no connection or a timeout arrive here and show
            // wlljcw. HTTP error codes do not arrive here.
            @Override
            public void onFailure(Call<String> call2, Throwable t) {
                ToastUtil.show(TeaHomeActivity.this.mContext, R.string.wlljcw);
            }
        });
    }
}
