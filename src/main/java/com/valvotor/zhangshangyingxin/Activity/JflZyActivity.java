/*
 * Shows a list fetched from the getZyJfList endpoint for one department, whose code arrives as the
 * yxbDm intent extra, and opens JflBjActivity for a tapped row. It reuses the activity_jfl layout,
 * relabelling the toolbar title and the column heading in initViews before starting the request.
 * The Retrofit callback parses the body into jflZyBean, redirects to login on flag "9", fills the
 * ListView on flag "0", and otherwise shows the server message; the returned token replaces the
 * stored API token except on the login path. clickListener reads the tapped row from jflZyBean and
 * forwards both the department and the major to the next screen.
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
import com.valvotor.zhangshangyingxin.Adapter.JflListAdapter;
import com.valvotor.zhangshangyingxin.Bean.JflZyBean;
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
import retrofit2.Retrofit;

public class JflZyActivity extends Activity implements BdlListAdapter.MyClickListener, JflListAdapter.MyClickListener {

    private ListView rv_content_message_1;
    public MyApplication MyApp;
    private Toolbar mToolbar;
    private TextView screen_ssxx_toolbar_text;
    private TextView yx;
    private PreferenceManager mPreferenceManager;
    private Context mContext;
    private String yxbMc;
    private String yxbDm;
    private String zyMc;
    private String zyDm;
    /**
     * Last parsed response; written in onResponse and read by clickListener, so taps rely on a
     * finished load.
     */
    private JflZyBean jflZyBean;
    private JflListAdapter jflListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jfl);
        mContext = this;
        MyApp = (MyApplication) getApplication();
        mPreferenceManager = new PreferenceManager(this);
        // The department name and code from JflYxActivity; the code filters the request and both
        // are passed on unchanged when a row is tapped.
        yxbMc = getIntent().getStringExtra("yxbMc");
        yxbDm = getIntent().getStringExtra("yxbDm");
        mToolbar = (Toolbar) findViewById(R.id.screen_ssxx_toolbar);
//设置返回按钮
        mToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initViews();
    }
    @Override
    public void clickListener(View v, int position) {
        // Acts only on the value 2, the mode number given to JflListAdapter in getZyJfList; the
        // view's tag is cast to Integer and used as the row index into zylist.
        if (position == 2) {
            zyMc = jflZyBean.getData().getZylist().get((Integer) v.getTag()).getZymc();
            zyDm = jflZyBean.getData().getZylist().get((Integer) v.getTag()).getZydm();
            // The row named 合计 (total) opens nothing; any other row sends the department and major
            // name and code to JflBjActivity.
            if (!zyMc.equals("合计")) {
                Intent intent = new Intent(this, JflBjActivity.class);
                intent.setAction("one");
                intent.putExtra("yxbMc", yxbMc);
                intent.putExtra("yxbDm", yxbDm);
                intent.putExtra("zyMc", zyMc);
                intent.putExtra("zyDm", zyDm);
                startActivity(intent);
            }
        }
    }
    private void initViews() {
        rv_content_message_1 = (ListView) findViewById(R.id.rv_content_message_1);
        screen_ssxx_toolbar_text = (TextView) findViewById(R.id.screen_ssxx_toolbar_text);
        yx = (TextView) findViewById(R.id.yx);
        // The shared layout is relabelled here, so the title and heading show the major-level text
        // rather than the layout's own.
        screen_ssxx_toolbar_text.setText("专业交费率");
        yx.setText("  专业  ");
        getZyJfList();
    }


    // 获取专业交费率列表
    private void getZyJfList() {
        // Same request setup as the department screen, with the full URL built from the stored
        // service URL plus the action path.
        final Retrofit mRetrofit = MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus.example/");
        Call<String> call = mRetrofit.create(MyTestApiService.class).getZyJfList(
                mPreferenceManager.getServiceUrl() + "/wap/getZyJfList.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                Escape.escape(yxbDm));

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtil.v("TEXT", String.valueOf(response.body()));
                LogUtil.v("TEXT", "Menu" + response.body());
                try {
                    if (response.isSuccessful()) {
                        String responseString = response.body().toString();
                        LogUtil.show(response.body().toString());
                        // Html.fromHtml strips markup; visible text under 4 characters, e.g. an
                        // empty body with length 0, shows only R.string.fwqzzwh.
                        if (Html.fromHtml(responseString).length() < 4) {

                            ToastUtil.show(mContext, R.string.fwqzzwh);
                        } else {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();

                            jflZyBean = gson.fromJson(response.body().toString(), JflZyBean.class);

                            // Flag "9" shows R.string.dlsx, opens LoginActivity and finishes this
                            // screen without storing a token.
                            if (jflZyBean.getFlag() != null && jflZyBean.getFlag().equals("9")) {

                                ToastUtil.show(mContext, getResources().getString(R.string.dlsx));

                                Intent mIntent = new Intent(mContext, LoginActivity.class);
                                startActivity(mIntent);
                                finish();
                            } else if (jflZyBean.getFlag() != null && jflZyBean.getFlag().equals("0")) {



                                    // On flag "0" the returned token is stored first, then the
                                    // major list is bound with no empty-list dialog.
                                    mPreferenceManager.setApiToken(jflZyBean.getTocken());

                                    // Only the second list slot is filled; mode 2 matches the
                                    // check in clickListener, and this activity receives row taps.
                                    jflListAdapter = new JflListAdapter(mContext, null, jflZyBean.getData().getZylist(), null, JflZyActivity.this, 2);
                                    rv_content_message_1.setAdapter(jflListAdapter);
                                    jflListAdapter.notifyDataSetChanged();
                            }else {

                                // Any other flag, including null, stores the returned token and
                                // shows the server's msg text.
                                mPreferenceManager.setApiToken(jflZyBean.getTocken());
                            ToastUtil.show(mContext, jflZyBean.getMsg());}
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing or handling, such as malformed JSON, ends here
                    // with a generic toast.
                    e.printStackTrace();
                    ToastUtil.show(mContext, "返回值有误");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures show R.string.wlljcw and leave the list as it was.
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        });
    }
}
