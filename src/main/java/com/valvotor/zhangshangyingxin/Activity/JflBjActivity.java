/*
 * Loads a list of bjlist rows from the server for the yxbDm and zyDm codes passed in the launching
 * Intent and shows them in a ListView. onCreate reads the names and codes and wires the toolbar
 * back arrow to finish. initViews sets the header texts, then getZyJfList sends the request
 * through Retrofit. The response callback parses the body with Gson into a JflBjBean, whose flag
 * decides between three outcomes: redirect to LoginActivity, fill the list with a JflListAdapter,
 * or show the server's message. Row clicks come back through clickListener, which records the
 * chosen row.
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
import com.valvotor.zhangshangyingxin.Bean.JflBjBean;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class JflBjActivity extends Activity implements BdlListAdapter.MyClickListener, JflListAdapter.MyClickListener {
    private Context mContext;
    private PreferenceManager mPreferenceManager;
    public MyApplication MyApp;
    private Toolbar mToolbar;
    private ListView rv_content_message_1;
    private TextView screen_ssxx_toolbar_text, yx;
    private JflBjBean jflBjBean;
    private String yxbMc;
    private String yxbDm;
    private String zyMc;
    private String zyDm;
    private JflListAdapter jflListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jfl);
        mContext = this;
        MyApp = ((MyApplication) getApplication());
        mPreferenceManager = new PreferenceManager(this);
        yxbMc = getIntent().getStringExtra("yxbMc");
        yxbDm = getIntent().getStringExtra("yxbDm");
        zyMc = getIntent().getStringExtra("zyMc");
        zyDm = getIntent().getStringExtra("zyDm");
        mToolbar = (Toolbar) findViewById(R.id.screen_ssxx_toolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initViews();
    }

    /**
     * Called by the adapter for row clicks, and only mode 3 is handled, which is the mode this
     * activity passes when creating JflListAdapter. The view's tag holds the row index, so tapping
     * the third row (tag 2) copies that row's bjmc and bjdm into zyMc and zyDm. Nothing else is
     * triggered here.
     */
    @Override
    public void clickListener(View view, int loadingMode) {
        if (loadingMode == 3) {
            zyMc = jflBjBean.getData().getBjlist().get((int) view.getTag()).getBjmc();
            zyDm = jflBjBean.getData().getBjlist().get((int) view.getTag()).getBjdm();
        }
    }

    private void initViews() {
        rv_content_message_1 = ((ListView) findViewById(R.id.rv_content_message_1));
        screen_ssxx_toolbar_text = ((TextView) findViewById(R.id.screen_ssxx_toolbar_text));
        yx = ((TextView) findViewById(R.id.yx));
        screen_ssxx_toolbar_text.setText("班级交费率");
        yx.setText("  班级  ");
        getZyJfList();

    }

    private void getZyJfList() {
        OkHttpClient client = MyApp.providesOkHttpClient();
        // Retrofit needs a base URL, but the call below passes a full URL built from the stored
        // service URL, so the address actually requested comes from preferences.
        Retrofit retrofit = MyApp.providesRetrofit(client, "http://www.service.example/");
        MyTestApiService api = retrofit.create(MyTestApiService.class);
        // User id, school code, token and the two codes are each passed through Escape.escape
        // before being sent.
        api.getBjbdList(mPreferenceManager.getServiceUrl() + "/wap/getBjJfList.action"
                , Escape.escape(mPreferenceManager.getUserId())
                , Escape.escape(mPreferenceManager.getXxdm())
                , Escape.escape(mPreferenceManager.getApiToken())
                , Escape.escape(yxbDm)
                , Escape.escape(zyDm)
        ).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    LogUtil.v("TEXT", response.body().toString());
                    LogUtil.v("TEXT", "Menu" + response.body().toString());
                }
                try {
                    // A non-successful HTTP status falls through without any message to the user.
                    if (response.isSuccessful()) {
                        LogUtil.show(response.body().toString());
                        // Html.fromHtml strips markup before the length check. A body whose
                        // visible text is under four characters, such as an empty string, shows
                        // the fwqzzwh message instead of being parsed.
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            ToastUtil.show(mContext, R.string.fwqzzwh);
                        } else {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                            jflBjBean = gson.fromJson(response.body().toString(), JflBjBean.class);
                            // Flag "9" shows the dlsx message, opens LoginActivity and closes this
                            // screen without saving a token.
                            if (jflBjBean.getFlag() != null && jflBjBean.getFlag().equals("9")) {
                                ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (jflBjBean.getFlag() != null && jflBjBean.getFlag().equals("0")) {
                                // Flag "0" stores the returned tocken as the API token for later
                                // requests and shows the class list.
                                mPreferenceManager.setApiToken(jflBjBean.getTocken());
                                // Mode 3 here is the value clickListener checks for. The first two
                                // list arguments are passed as null.
                                jflListAdapter = new JflListAdapter(mContext, null, null, jflBjBean.getData().getBjlist(), JflBjActivity.this, 3);
                                rv_content_message_1.setAdapter(jflListAdapter);
                                jflListAdapter.notifyDataSetChanged();
                            } else {
                                // Any other flag, including a null one, still stores the returned
                                // token and shows msg as a toast.
                                mPreferenceManager.setApiToken(jflBjBean.getTocken());
                                ToastUtil.show(mContext, jflBjBean.getMsg());
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception during parsing or display, such as malformed JSON or a missing
                    // data field, ends in a generic toast.
                    e.printStackTrace();
                    ToastUtil.show(mContext, "返回值有误");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Called when the request cannot complete at all, for example with no network, and
                // shows the wlljcw message.
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        });
    }

}
