/*
 * Shows per-zy rows for the yxbDm passed by the caller and opens BaodaoLvBjActivity for a tapped
 * row. onCreate reads yxbMc and yxbDm and sets up the back toolbar, then initViews finds the
 * ListView and getZybdList enqueues one request. The callback parses the body into bdlZyBean,
 * saves the returned token and gives getData().getZylist() to a BdlListAdapter in mode 2.
 * clickListener later reads that same bdlZyBean by the tapped row's tag, so it depends on the
 * response having loaded and on the tag indexing that list.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Adapter.BdlListAdapter;
import com.valvotor.zhangshangyingxin.Bean.BdlZyBean;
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

public class BaodaoLvZyActivity extends Activity implements BdlListAdapter.MyClickListener {
    public MyApplication MyApp;
    private PreferenceManager mPreferenceManager;
    private Context mContext;
    private ListView rv_content_message_1;
    private BdlListAdapter bdlListAdapter;
    /**
     * yxbMc and yxbDm come from the intent; zyMc and zyDm stay null until a row tap fills them,
     * and then all four are forwarded.
     */
    private String zyMc, zyDm, yxbDm, yxbMc;
    private Toolbar mToolbar;
    private BdlZyBean bdlZyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdl_zy);
        mContext = this;
        MyApp = (MyApplication) getApplication();
        mPreferenceManager = new PreferenceManager(this);
        //获取intent的值
        Intent intent = getIntent();
        yxbMc = intent.getStringExtra("yxbMc");
        yxbDm = intent.getStringExtra("yxbDm");
        // Toolbar is an API 21 class, hence the repeated guards; below that level the screen has
        // no navigation icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar = (Toolbar) findViewById(R.id.screen_ssxx_toolbar);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        initViews();
    }

    @Override
    public void clickListener(View v, int click_id) {
        // The mode 2 adapter reports row taps with click_id 2, and other ids are ignored. The
        // view's tag holds the row position: a tag of 3 reads zylist.get(3) for both zymc and
        // zydm.
        if (click_id == 2) {
            zyMc=bdlZyBean.getData().getZylist().get((int) v.getTag()).getZymc();
            zyDm=bdlZyBean.getData().getZylist().get((int) v.getTag()).getZydm();
            // 合计行不进入班级页面
            if (!zyMc.equals("合计")) {
                // Both code and name pairs travel on, which gives the class screen the yxbDm and
                // zyDm its own request needs.
                Intent intent = new Intent(this, BaodaoLvBjActivity.class);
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
        getZybdList();
    }


    private void getZybdList() {
        // The request goes to the stored service URL plus the action path given as the first
        // argument, and it carries the token saved by the last response.
        Retrofit retrofit = MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus.example/");// 创建Retrofit对象
        MyTestApiService service = retrofit.create(MyTestApiService.class);
        Call<String> call = service.getZybdList(mPreferenceManager.getServiceUrl() + "/wap/getZybdList.action",//使用服务器地址
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                Escape.escape(yxbDm)
        );
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx status and an empty body both show wlljcw and skip parsing, which
                // leaves the list empty.
                if (!response.isSuccessful() || response.body() == null) {
                    ToastUtil.show(mContext, R.string.wlljcw);
                    return;
                }
                LogUtil.v("TEXT", response.body().toString());
                LogUtil.v("TEXT", "Menu" + response.body().toString());
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                // The result is kept in a field because clickListener reads its zylist after the
                // user taps a row.
                bdlZyBean = gson.fromJson(response.body().toString(), BdlZyBean.class);
                // Flag "9" shows dlsx, opens LoginActivity and finishes this screen without
                // updating the stored token.
                if (bdlZyBean.getFlag() != null && bdlZyBean.getFlag().equals("9")) {
                    ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else if (bdlZyBean.getFlag() != null && bdlZyBean.getFlag().equals("0")) {
                    // Every non-"9" response replaces the stored token, on success and on error
                    // alike.
                    mPreferenceManager.setApiToken(bdlZyBean.getTocken());
                    //获取专业的数据
                    bdlListAdapter = new BdlListAdapter(mContext, null, bdlZyBean.getData().getZylist(), null, BaodaoLvZyActivity.this, 2);
                    rv_content_message_1.setAdapter(bdlListAdapter);
                    bdlListAdapter.notifyDataSetChanged();
                } else {
                    mPreferenceManager.setApiToken(bdlZyBean.getTocken());
                    // Any other flag, including null, shows the server's msg and leaves the list
                    // without an adapter.
                    ToastUtil.show(mContext, bdlZyBean.getMsg());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Connection-level failures show the same wlljcw toast as a bad response, and the
                // list stays empty.
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        });
    }

}
