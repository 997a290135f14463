/*
 * Shows the major level of the occupancy drill-down. It receives a department code from
 * RzlYxActivity and requests majors filtered by it. On flag "0", the reply fills RzlListAdapter's
 * second list with type 2. Tapping a major row opens RzlBjActivity with the department and the
 * clicked major. A null reply body shows the network-error toast before any parsing; flag "9"
 * sends the user to LoginActivity.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Adapter.BdlListAdapter;
import com.valvotor.zhangshangyingxin.Adapter.RzlListAdapter;
import com.valvotor.zhangshangyingxin.Bean.RzlZyBean;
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

public class RzlZyActivity  extends Activity  implements BdlListAdapter.MyClickListener,RzlListAdapter.MyClickListener {
    public MyApplication MyApp;
    /**
     * Activity上下文
     */
    private Context mContext;
    private PreferenceManager mPreferenceManager;
    private Toolbar mToolbar;

    private ListView rv_content_message_1;

    /**
     * 入住率专业返回列表
     */
    private RzlZyBean rzlZyBean;

    private RzlListAdapter rzlListAdapter;

    /**
     * yxbMc and yxbDm are forwarded unchanged to RzlBjActivity, together with the clicked major.
     */
    private String yxbMc;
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

        // Read before initViews, because getZyRzList sends yxbDm as its filter.
        Intent itent=getIntent();
        yxbMc=itent.getStringExtra("yxbMc");
        yxbDm=itent.getStringExtra("yxbDm");

        mToolbar = (Toolbar) findViewById(R.id.screen_ssxx_toolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initViews();
    }

    @Override
    public void clickListener(View view, int type) {
       // Type 2 matches the type given to RzlListAdapter for major rows.
       if(type==2) {
           // The view's tag, cast to Integer, is the row index into zylist. For example, tag 0
           // selects the first major's name and code.
           zyMc=rzlZyBean.getData().getZylist().get((Integer) view.getTag()).getZymc();
           zyDm=rzlZyBean.getData().getZylist().get((Integer) view.getTag()).getZydm();
           // The "合计" row is the totals line and opens no class screen.
           if (!zyMc.equals("合计")){
               Intent intent = new Intent(RzlZyActivity.this, com.valvotor.zhangshangyingxin.Activity.RzlBjActivity.class);
               intent.setAction("one");
               // RzlBjActivity reads all four extras and sends yxbDm and zyDm in its own request.
               intent.putExtra("yxbMc",yxbMc);
               intent.putExtra("yxbDm",yxbDm);
               intent.putExtra("zyMc",zyMc);
               intent.putExtra("zyDm",zyDm);
               startActivity(intent);
           }

       }

    }


    private void initViews() {
        rv_content_message_1=(ListView)findViewById(R.id.rv_content_message_1);
        screen_ssxx_toolbar_text=(TextView)findViewById(R.id.screen_ssxx_toolbar_text);

        yx=(TextView)findViewById(R.id.yx);
        // Sets the shared layout's title and column header to the major level.
        screen_ssxx_toolbar_text.setText("专业入住率");

        yx.setText("  专业  ");
        getZyRzList();
    }


    /**
     * 获取专业入住率
     */
    private void getZyRzList() {
        // The endpoint is the stored service URL plus "/wap/getZyRzList.action". It sends the
        // escaped user id, Xxdm value, token and yxbDm.
        Call<String> loginCall = MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.app-service.example/").
                create(MyTestApiService.class).getZyRzList(
                mPreferenceManager.getServiceUrl() + "/wap/getZyRzList.action",
                Escape.escape(mPreferenceManager.getUserId()), Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                Escape.escape(yxbDm));


        loginCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit leaves body() null for non-2xx replies, so server errors and empty
                // bodies both show the network-error toast here.
                if (response.body() == null) {
                    ToastUtil.show(mContext, R.string.wlljcw);
                    return;
                }

                LogUtil.v("TEXT", response.body().toString());
                LogUtil.v("TEXT", "Menu" + response.body().toString());

                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                            .create();
                    rzlZyBean = gson.fromJson(response.body().toString(), RzlZyBean.class);
                    // Flag "9" opens LoginActivity and finishes this screen, so back does not
                    // return to it.
                    if (rzlZyBean.getFlag() != null && rzlZyBean.getFlag().equals("9")) {
                        ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                        Intent intent = new Intent(mContext, com.valvotor.zhangshangyingxin.Activity.LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        if (rzlZyBean.getFlag() != null && rzlZyBean.getFlag().equals("0")) {
                            // Saves the reply's token before building the list; the next request
                            // reads it from PreferenceManager.
                            mPreferenceManager.setApiToken(rzlZyBean.getTocken());

                                // The major list goes in the second adapter slot with type 2; the
                                // first and third slots are null.
                                rzlListAdapter = new RzlListAdapter(mContext, null, rzlZyBean.getData().getZylist(), null, RzlZyActivity.this,2);
                                rv_content_message_1.setAdapter(rzlListAdapter);
                                rzlListAdapter.notifyDataSetChanged();

                        } else {
                            // Flags other than "0" and "9" still replace the stored token before
                            // showing msg.
                            mPreferenceManager.setApiToken(rzlZyBean.getTocken());
                            ToastUtil.show(mContext, rzlZyBean.getMsg());
                        }
                    }


            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                // onFailure handles transport errors, such as no connection, with the same toast
                // used for a null body.
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        });
    }
}
