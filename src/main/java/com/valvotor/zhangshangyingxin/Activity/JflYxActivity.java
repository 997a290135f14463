/*
 * Loads a list from the getYxJfList endpoint using the stored user id, school code and API token,
 * and shows it in a ListView through JflListAdapter. onCreate wires the toolbar back button and
 * calls initViews, which finds the list and starts the asynchronous request. The Retrofit callback
 * parses the string body with Gson into jflYxBean and, depending on its flag, redirects to login,
 * shows the rows, shows a no-data dialog, or shows the server message. The parsed bean is shared
 * state: clickListener indexes into its yxlist, so taps depend on a finished load, and it passes
 * the chosen row's name and code to JflZyActivity.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Adapter.BdlListAdapter;
import com.valvotor.zhangshangyingxin.Adapter.JflListAdapter;
import com.valvotor.zhangshangyingxin.Bean.JflYxBean;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.Widget.CustomDialog;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class JflYxActivity extends Activity implements BdlListAdapter.MyClickListener, JflListAdapter.MyClickListener {

    private ListView rv_content_message_1;
    public MyApplication MyApp;
    private Toolbar mToolbar;
    private PreferenceManager mPreferenceManager;
    private Context mContext;
    private String yxbMc;
    private String yxbDm;
    /**
     * Last parsed response; set in onResponse and read by clickListener, so it stays null until a
     * response has been parsed.
     */
    private JflYxBean jflYxBean;
    private JflListAdapter jflListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jfl);
        mContext = this;
        MyApp = (MyApplication) getApplication();
        mPreferenceManager = new PreferenceManager(this);
        // Both extras are null when the launching intent lacks them; clickListener overwrites both
        // with the tapped row's values before forwarding them.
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
        // Acts only on the value 1, the same mode number given as the last JflListAdapter
        // constructor argument in getYxJfList; the view's tag is cast to Integer and used as the
        // row index into yxlist.
        if (position == 1) {
            yxbMc = jflYxBean.getData().getYxlist().get((Integer) v.getTag()).getYxbmc();
            yxbDm = jflYxBean.getData().getYxlist().get((Integer) v.getTag()).getYxbdm();
            // The row named 合计 (total) opens nothing; every other row launches JflZyActivity with
            // its name and code, and that screen sends the code as its department filter.
            if (!yxbMc.equals("合计")) {
                Intent intent = new Intent(JflYxActivity.this, JflZyActivity.class);
                intent.setAction("one");
                intent.putExtra("yxbMc", yxbMc);
                intent.putExtra("yxbDm", yxbDm);
                startActivity(intent);
            }
        }
    }


    private void initViews() {
        rv_content_message_1 = (ListView) findViewById(R.id.rv_content_message_1);
        getYxJfList();
    }

    // 获取院系交费率列表
    private void getYxJfList() {
        // Retrofit gets a fixed base URL, while the call below also receives a full URL built from
        // the stored service URL plus the action path.
        final Retrofit mRetrofit = MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus.example/");
        // User id, school code and token are each passed through Escape.escape before being sent.
        Call<String> call = mRetrofit.create(MyTestApiService.class).getYxJfList(
                mPreferenceManager.getServiceUrl() + "/wap/getYxJfList.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()));

        // enqueue runs the request off the main thread; on Android, Retrofit delivers these
        // callbacks on the main thread, so they can touch views directly.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtil.v("TEXT", String.valueOf(response.body()));
                LogUtil.v("TEXT", "Menu" + response.body());
                try {
                    if (response.isSuccessful()) {
                        String responseString = response.body().toString();
                        LogUtil.show(response.body().toString());
                        // Html.fromHtml strips markup, so a body whose visible text is under 4
                        // characters, e.g. an empty body (length 0), is treated as no usable reply
                        // and only R.string.fwqzzwh is shown.
                        if (Html.fromHtml(responseString).length() < 4) {

                            ToastUtil.show(mContext, R.string.fwqzzwh);
                        } else {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();

                            jflYxBean = gson.fromJson(response.body().toString(), JflYxBean.class);

                            // Flag "9" shows R.string.dlsx, opens LoginActivity and finishes this
                            // screen; no token is stored on this path.
                            if (jflYxBean.getFlag() != null && jflYxBean.getFlag().equals("9")) {

                                ToastUtil.show(mContext, getResources().getString(R.string.dlsx));

                                Intent mIntent = new Intent(mContext, LoginActivity.class);
                                startActivity(mIntent);
                                finish();
                            } else if (jflYxBean.getFlag() != null && jflYxBean.getFlag().equals("0")) {


                                // A null or empty yxlist shows a non-cancelable dialog whose only
                                // button closes it; the list gets no adapter and the stored token
                                // is not replaced.
                                if (jflYxBean.getData().getYxlist() == null || jflYxBean.getData().getYxlist().size() == 0) {
                                    CustomDialog dialog = new CustomDialog.Builder(mContext)
                                            .setTitle("暂无数据")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();

                                                }
                                            }).create();
                                    dialog.setCancelable(false);
                                    dialog.show();
                                } else {

                                    // The token from the body replaces the stored one before the
                                    // adapter is built, so the next request sends it.
                                    mPreferenceManager.setApiToken(jflYxBean.getTocken());
                                    // The other two list slots are null and mode 1 matches the
                                    // check in clickListener; this activity is passed as the tap
                                    // listener.
                                    jflListAdapter = new JflListAdapter(mContext, jflYxBean.getData().getYxlist(), null, null, JflYxActivity.this, 1);
                                    rv_content_message_1.setAdapter(jflListAdapter);
                                    jflListAdapter.notifyDataSetChanged();
                                }
                            } else {


                                // Any other flag, including a null one, still stores the returned
                                // token and shows the server's msg text.
                                mPreferenceManager.setApiToken(jflYxBean.getTocken());
                                ToastUtil.show(mContext, jflYxBean.getMsg());
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing or handling, such as a body that is not valid
                    // JSON, ends here with a generic toast.
                    e.printStackTrace();
                    ToastUtil.show(mContext, "返回值有误");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures such as no connection or a timeout show R.string.wlljcw; no
                // retry is made.
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        });
    }
}
