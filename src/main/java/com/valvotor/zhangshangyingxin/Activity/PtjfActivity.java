/*
 * Loads the fee list for the menu step named by the "hiname" extra in one POST to
 * getMenuInfo.action on the server address kept in preferences, and hands the parsed rows to
 * PtjfAdapter. The reply is sorted by its flag. Flag "9" sends the user to login and closes the
 * screen. Flag "0" stores the new token and fills the list. Any other flag stores the token and
 * toasts the server's message.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Adapter.PtjfAdapter;
import com.valvotor.zhangshangyingxin.Bean.ReturnPtjf;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的缴费 (step wdjf): the student's fee items with due, reduced, paid and owed amounts.
 */
public class PtjfActivity extends Activity implements PtjfAdapter.OnItemClick {
    private PreferenceManager mPreferenceManager;
    private Context mContext;
    public MyApplication MyApp;
    private PtjfAdapter mPtjfAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptjf);
        Toolbar toolbar = (Toolbar) findViewById(R.id.screen_ptjf_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_fanhui);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle(getIntent().getStringExtra("menuname"));
        MyApp = (MyApplication) getApplication();
        mPreferenceManager = new PreferenceManager(this);
        mContext = this;
        // The adapter must exist and be attached before getPtjf runs, because the reply callback
        // adds rows straight into it.
        mPtjfAdapter = new PtjfAdapter(mContext, this);
        ((ListView) findViewById(R.id.ptjf_list)).setAdapter(mPtjfAdapter);
        getPtjf();
    }

    private void getPtjf() {
        final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
        // The first argument is the full endpoint address built from the stored service URL, and
        // each form value is passed through Escape.escape before sending.
        MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus-app.example/").create(MyTestApiService.class)
                .postMenuInfoDate(mPreferenceManager.getServiceUrl() + "/wap/getMenuInfo.action",
                        Escape.escape(mPreferenceManager.getUserId()),
                        Escape.escape(mPreferenceManager.getXxdm()),
                        Escape.escape(mPreferenceManager.getApiToken()),
                        Escape.escape(getIntent().getStringExtra("hiname"))).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // Html.fromHtml strips markup, so a reply whose visible text is shorter than
                    // four characters counts as server maintenance. A null body throws here and
                    // lands in the catch below.
                    if (Html.fromHtml(response.body().toString()).length() < 4) {
                        ToastUtil.show(mContext, R.string.fwqzzwh);
                        return;
                    }
                    ReturnPtjf returnPtjf = gson.fromJson(response.body().toString(), ReturnPtjf.class);
                    // A reply without a flag matches neither test and falls to the last branch,
                    // which stores the token and shows the message.
                    if (returnPtjf.getFlag() != null && returnPtjf.getFlag().equals("9")) {
                        ToastUtil.show(mContext, R.string.dlsx);
                        startActivity(new Intent(mContext, LoginActivity.class));
                        finish();
                    } else if (returnPtjf.getFlag() != null && returnPtjf.getFlag().equals("0")) {
                        // Each reply carries a fresh token that replaces the stored one, so later
                        // requests send the token from this reply.
                        mPreferenceManager.setApiToken(returnPtjf.getTocken());
                        mPtjfAdapter.add(returnPtjf.getData());
                    } else {
                        mPreferenceManager.setApiToken(returnPtjf.getTocken());
                        ToastUtil.show(mContext, returnPtjf.getMsg());
                    }
                } catch (Exception e) {
                    // Any parse error or missing field, including a null body, ends here with a
                    // generic toast, and the list stays as it was.
                    e.printStackTrace();
                    ToastUtil.show(mContext, "返回值有误");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures such as no network or a timeout only show a toast; nothing
                // retries the request.
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        });
    }

    @Override
    public void onItemTextClick(int position) {
        // PtjfAdapter never calls it: the rows have no click.
    }
}
