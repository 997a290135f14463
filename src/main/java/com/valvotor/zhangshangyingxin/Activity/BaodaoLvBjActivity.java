/*
 * Shows a per-class list for the yxbDm and zyDm codes passed in by the caller, fetched from the
 * server once when the screen is created. onCreate reads the four intent extras and sets up the
 * back toolbar, then initViews finds the ListView and calls getBjbdList, which enqueues one
 * asynchronous request. The callback parses the JSON body into a BdlbjBean, stores the returned
 * token for later requests and hands getData().getBjlist() to a BdlListAdapter in mode 3. A flag
 * of "9" sends the user to LoginActivity instead, and row taps reach an empty clickListener.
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
import com.valvotor.zhangshangyingxin.Bean.BdlbjBean;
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

public class BaodaoLvBjActivity extends Activity implements BdlListAdapter.MyClickListener {
    public MyApplication MyApp;
    private PreferenceManager mPreferenceManager;
    private Context mContext;
    private ListView rv_content_message_1;
    private BdlListAdapter bdlListAdapter;
    /**
     * Values from the launching intent; yxbDm and zyDm become request parameters, and each is null
     * when its extra was not supplied.
     */
    private String yxbDm,yxbMc,zyDm,zyMc;
    private Toolbar mToolbar;
    /**
     * Holds the last parsed response so its class list outlives the callback.
     */
    private BdlbjBean bdlbjBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdl_bj);
        mContext=this;
        MyApp = (MyApplication) getApplication();
        mPreferenceManager = new PreferenceManager(this);
        //获取intent的值
        Intent intent = getIntent();
        yxbMc=intent.getStringExtra("yxbMc");
        yxbDm=intent.getStringExtra("yxbDm");
        zyMc=intent.getStringExtra("zyMc");
        zyDm=intent.getStringExtra("zyDm");
        // android.widget.Toolbar exists only from API 21, so each toolbar call sits behind the
        // same SDK check and older devices get no back button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar = (Toolbar)findViewById(R.id.screen_ssxx_toolbar);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Tapping the navigation icon closes this screen and returns to whichever activity
            // started it.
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
     * The adapter reports class-row taps here with its click id, but nothing happens, so rows lead
     * nowhere.
     */
    @Override
    public void clickListener(View v, int click_id) {
    }

    private void initViews() {
        rv_content_message_1 = (ListView) findViewById(R.id.rv_content_message_1);
        getBjbdList();
    }


    private void getBjbdList() {
        // The real target is the stored service URL plus the action path given as the first
        // argument, and the token sent is whichever one the previous response saved.
        Retrofit retrofit = MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus.example/");// 创建Retrofit对象
        MyTestApiService service = retrofit.create(MyTestApiService.class);
        Call<String> call = service.getBjbdList(mPreferenceManager.getServiceUrl()+"/wap/getBjbdList.action",//使用服务器地址
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                Escape.escape(yxbDm),
                Escape.escape(zyDm)
        );
        // Retrofit delivers these callbacks on the main thread, which lets them touch views; until
        // one arrives the list has no adapter and shows nothing.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a missing body is checked; it gets the same wlljcw toast as a connection
                // failure and nothing is parsed.
                if (response.body() == null) {
                    ToastUtil.show(mContext,R.string.wlljcw);
                    return;
                }
                LogUtil.v("TEXT" , response.body().toString());
                LogUtil.v("TEXT" , "Menu" + response.body().toString());
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                bdlbjBean = gson.fromJson(response.body().toString(),BdlbjBean.class);
                // Flag "9" shows dlsx, opens LoginActivity and finishes this screen, and on this
                // path the stored token is left unchanged.
                if (bdlbjBean.getFlag()!=null&& bdlbjBean.getFlag().equals("9")){
                    ToastUtil.show(mContext,getResources().getString(R.string.dlsx));
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }else if (bdlbjBean.getFlag()!=null&& bdlbjBean.getFlag().equals("0")) {
                    // On "0" and on every other non-"9" flag the returned token replaces the
                    // stored one, so the next request sends it.
                    mPreferenceManager.setApiToken(bdlbjBean.getTocken());
                    //获取班级的数据
                    bdlListAdapter=new BdlListAdapter(mContext,null,null,bdlbjBean.getData().getBjlist(),BaodaoLvBjActivity.this,3);
                    rv_content_message_1.setAdapter(bdlListAdapter);
                    bdlListAdapter.notifyDataSetChanged();
                } else {
                    mPreferenceManager.setApiToken(bdlbjBean.getTocken());
                    // Any other flag, including a null one, shows the server's msg text and leaves
                    // the list empty.
                    ToastUtil.show(mContext,bdlbjBean.getMsg());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.show(mContext,R.string.wlljcw);
            }
        });
    }

}
