/*
 * Shows the class level of a three-screen occupancy drill-down. onCreate reads the department and
 * major codes sent by RzlZyActivity and sets up the back arrow. initViews labels the shared
 * activity_rzl layout and starts getBjRzList, whose asynchronous reply is parsed into rzlBjBean
 * and, on flag "0", handed to RzlListAdapter as its third list with type 3. Flag "9" sends the
 * user to LoginActivity and closes this screen. Any other flag only shows the server's message.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Adapter.BdlListAdapter;
import com.valvotor.zhangshangyingxin.Adapter.RzlListAdapter;
import com.valvotor.zhangshangyingxin.Bean.RzlBjBean;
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

/**
 * Implements both adapter click interfaces so this activity can be passed to RzlListAdapter as its
 * listener; clickListener is empty here, so class rows open no further screen.
 */
public class RzlBjActivity  extends Activity  implements BdlListAdapter.MyClickListener,RzlListAdapter.MyClickListener {

    public MyApplication MyApp;
    /**
     * Activity上下文
     */
    private Context mContext;
    private PreferenceManager mPreferenceManager;
    private Toolbar mToolbar;

    private ListView rv_content_message_1;

    /**
     *入住率班级返回列表
     */
    private RzlBjBean rzlBjBean;

    private RzlListAdapter rzlListAdapter;

    private String yxbMc;
    /**
     * yxbDm and zyDm filter the server query in getBjRzList; the name extras are stored alongside
     * them.
     */
    private String yxbDm;
    private String zyMc;
    private String zyDm;

    private TextView screen_ssxx_toolbar_text;
    private TextView yx;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rzl);
        mContext=this;
        MyApp = (MyApplication) this.getApplication();
        /**
         * 取得mPreferenceManager实例
         */

        mPreferenceManager = new PreferenceManager(this);

        // Extras are read before initViews runs, because initViews starts the request that sends
        // yxbDm and zyDm.
        Intent itent=getIntent();
        yxbMc=itent.getStringExtra("yxbMc");
        yxbDm=itent.getStringExtra("yxbDm");
        zyMc=itent.getStringExtra("zyMc");
        zyDm=itent.getStringExtra("zyDm");

        mToolbar = (Toolbar) findViewById(R.id.screen_ssxx_toolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        // The back arrow finishes this activity, returning to the screen below it on the back
        // stack.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initViews();

    }

    private void initViews() {
        rv_content_message_1=(ListView)findViewById(R.id.rv_content_message_1);
        screen_ssxx_toolbar_text=(TextView)findViewById(R.id.screen_ssxx_toolbar_text);

        yx=(TextView)findViewById(R.id.yx);
        // All three occupancy screens inflate the same layout, so the title and the first column
        // header are set here for the class level.
        screen_ssxx_toolbar_text.setText("班级入住率");

        yx.setText("  班级  ");
        getBjRzList();
    }


    /**
     * 获取班级入住率
     */
    private void getBjRzList() {
        // The endpoint is the stored service URL plus "/wap/getBjRzList.action". The user id, Xxdm
        // value, API token and both filter codes are each passed through Escape.escape before
        // sending.
        Call<String> loginCall = MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.app-service.example/").
                create(MyTestApiService.class).getBjRzList(
                mPreferenceManager.getServiceUrl() + "/wap/getBjRzList.action",
                Escape.escape(mPreferenceManager.getUserId()), Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                Escape.escape(yxbDm),
                Escape.escape(zyDm));


        // enqueue returns at once; Retrofit on Android runs the callback on the main thread, so
        // the views can be updated directly inside it.
        loginCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                LogUtil.v("TEXT", String.valueOf(response.body()));
                LogUtil.v("TEXT", "Menu" + response.body());
                try {
                    if (response.isSuccessful()) {
                        LogUtil.show("" + response.body().toString());
                        // Html.fromHtml strips markup before measuring. A body with fewer than 4
                        // visible characters, for example "[]" (length 2), is not parsed and only
                        // shows the fwqzzwh toast.
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            ToastUtil.show(mContext, R.string.fwqzzwh);
                        } else {

                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                                    .create();
                            rzlBjBean = gson.fromJson(response.body().toString(), RzlBjBean.class);
                            // Flag "9" is tested first. finish removes this screen, so pressing
                            // back from LoginActivity does not come back to it.
                            if (rzlBjBean.getFlag() != null && rzlBjBean.getFlag().equals("9")) {
                                ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                Intent intent = new Intent(mContext, com.valvotor.zhangshangyingxin.Activity.LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                if (rzlBjBean.getFlag() != null && rzlBjBean.getFlag().equals("0")) {
                                    // Each reply carries a token that replaces the stored one; the
                                    // next request reads its token from PreferenceManager, so this
                                    // must be saved.
                                    mPreferenceManager.setApiToken(rzlBjBean.getTocken());

                                    // RzlListAdapter takes three list slots. Here the class list
                                    // goes in the third slot with type 3 and the other slots are
                                    // null. A null getData() would throw at this point and fall
                                    // into the catch below.
                                    rzlListAdapter = new RzlListAdapter(mContext, null, null, rzlBjBean.getData().getBjlist(), RzlBjActivity.this,3);
                                    rv_content_message_1.setAdapter(rzlListAdapter);
                                    rzlListAdapter.notifyDataSetChanged();
                                } else {
                                    // Flags other than "0" and "9" still store the returned token
                                    // before showing msg.
                                    mPreferenceManager.setApiToken(rzlBjBean.getTocken());
                                    ToastUtil.show(mContext, rzlBjBean.getMsg());
                                }
                            }
                        }

                    }

                } catch (Exception e) {
                    // Any parse error or null field in the block above ends here, and the user
                    // sees only a generic error toast.
                    e.printStackTrace();
                    ToastUtil.show(mContext, "返回值有误");
                }


            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                // onFailure covers transport failures. A non-2xx reply goes to onResponse, where
                // isSuccessful is false, so it shows nothing.
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        });
    }

    @Override
    public void clickListener(View view, int type) {


    }

}
