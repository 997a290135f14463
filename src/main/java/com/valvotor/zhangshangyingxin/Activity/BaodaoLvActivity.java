/*
 * Fetches a yxlist from the server and shows it in a ListView. onCreate reads a name and code from
 * the intent, sets up the toolbar on API 21+ and calls initViews, which starts getBdlLInfo. The
 * Retrofit callback parses the JSON into bdlYxBean, branches on its flag and binds a
 * BdlListAdapter when rows exist. Row clicks return through clickListener, which reads the same
 * bdlYxBean to open BaodaoLvZyActivity.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Adapter.BdlListAdapter;
import com.valvotor.zhangshangyingxin.Bean.BdlYxBean;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.Widget.CustomDialog;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BaodaoLvActivity extends Activity implements BdlListAdapter.MyClickListener {
    private Toolbar mToolbar;
    private ListView rv_content_message_1;
    private BdlListAdapter bdlListAdapter;
    private PreferenceManager mPreferenceManager;
    private Context mContext;
    public MyApplication MyApp;
    private String yxbMc;
    private String yxbDm;
    private BdlYxBean bdlYxBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdl);
        mContext = this;
        MyApp = (MyApplication) getApplication();
        mPreferenceManager = new PreferenceManager(this);
        yxbMc = getIntent().getStringExtra("yxbMc");
        yxbDm = getIntent().getStringExtra("yxbDm");
        // android.widget.Toolbar exists only from API 21, so on older devices mToolbar stays null
        // and all three blocks must keep the same check.
        if (Build.VERSION.SDK_INT >= 21)
            mToolbar = (Toolbar) this.findViewById(R.id.screen_ssxx_toolbar);
        if (Build.VERSION.SDK_INT >= 21) {
            mToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        initViews();

    }

    /**
     * Only position 1 is handled, and bdlYxBean must already be loaded. The clicked view's tag
     * must be an Integer index into yxlist. A row named 合计 (total) opens nothing; any other row
     * passes its name and code to BaodaoLvZyActivity with action one.
     */
    @Override
    public void clickListener(View view, int position) {
        if (position == 1) {
            yxbMc = bdlYxBean.getData().getYxlist().get((Integer) view.getTag()).getYxbmc();
            yxbDm = bdlYxBean.getData().getYxlist().get((Integer) view.getTag()).getYxbdm();
            if (!yxbMc.equals("合计")) {
                Intent intent = new Intent(BaodaoLvActivity.this, BaodaoLvZyActivity.class);
                intent.setAction("one");
                intent.putExtra("yxbMc", yxbMc);
                intent.putExtra("yxbDm", yxbDm);
                startActivity(intent);
            }

        }
    }

    private void initViews() {
        rv_content_message_1 = (ListView) findViewById(R.id.rv_content_message_1);
        getBdlLInfo();

    }

    /**
     * Sends the user id, xxdm and API token, each run through Escape.escape, to the service URL
     * from preferences plus /wap/getYxbBdl.action.
     */
    private void getBdlLInfo() {
        String userId = mPreferenceManager.getUserId();
        String xxdm = mPreferenceManager.getXxdm();
        Retrofit retrofit = MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.service.example/");
        MyTestApiService apiService = retrofit.create(MyTestApiService.class);
        Call<String> call = apiService.getBdlLInfo(mPreferenceManager.getServiceUrl() + "/wap/getYxbBdl.action", Escape.escape(userId), Escape.escape(xxdm), Escape.escape(mPreferenceManager.getApiToken()));
        // Retrofit delivers these callbacks on the Android main thread, which the toasts, dialog
        // and adapter binding below need.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<BdlYxBean>())
                        .create();
                // A response without a body shows the same network error string as a failed call.
                if (response.body() == null) {
                    ToastUtil.show(mContext, R.string.wlljcw);
                    return;
                }
                bdlYxBean = gson.fromJson(response.body().toString(), BdlYxBean.class);
                // Flag 9 shows the dlsx string, opens LoginActivity and closes this screen without
                // saving a token.
                if (null != bdlYxBean.getFlag() && bdlYxBean.getFlag().equals("9")) {
                    ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    if (null != bdlYxBean.getFlag() && bdlYxBean.getFlag().equals("0")) {
                        // When rows exist, the response token replaces the stored one and the
                        // adapter is built with this activity as its click listener.
                        if (bdlYxBean.getData().getYxlist() != null && bdlYxBean.getData().getYxlist().size() != 0) {
                            mPreferenceManager.setApiToken(bdlYxBean.getTocken());
                            bdlListAdapter = new BdlListAdapter(mContext, bdlYxBean.getData().getYxlist(), null, null, BaodaoLvActivity.this, 1);
                            rv_content_message_1.setAdapter(bdlListAdapter);
                            bdlListAdapter.notifyDataSetChanged();
                        } else {
                            // An empty or null list keeps the old token and shows a dialog titled
                            // 暂无数据 (no data yet), which only its 确定 (OK) button can close.
                            final CustomDialog alertDialog = new CustomDialog.Builder(mContext)
                                    .setTitle("暂无数据")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.cancel();

                                        }
                                    }).create();
                            alertDialog.setCancelable(false);//不能通过返回键和点击外部关闭
                            alertDialog.show();
                        }
                    } else {
                        // Any other flag, including a missing one, saves the token and shows the
                        // server's msg.
                        mPreferenceManager.setApiToken(bdlYxBean.getTocken());
                        ToastUtil.show(mContext, bdlYxBean.getMsg());
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        });

    }
}
