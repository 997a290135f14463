/*
 * Fetches department-level statistics from the server and lists them, one row per department plus
 * a 总计 (total) row. getYxjzBean sends the stored user id, Xxdm and API token, parses the reply
 * with Gson and, on flag "0", calls refresh. refresh builds a YxListGBAdapter in mode 0. Each
 * reply except flag "9" stores the returned token for the next call; flag "9" sends the user to
 * LoginActivity. Tapping the total row opens YinxingJzHjGBActivity with the whole response; any
 * other row opens ZhuanYeJzGBActivity with the response and the row position.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Adapter.PupToastListAdapter;
import com.valvotor.zhangshangyingxin.Adapter.YxListGBAdapter;
import com.valvotor.zhangshangyingxin.Bean.GetYxzjYxbTjBean;
import com.valvotor.zhangshangyingxin.Bean.HjDateBean;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.Widget.CustomDialog;
import com.valvotor.zhangshangyingxin.Widget.NewsReflshListView;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YinxingJzGBActivity extends Activity implements View.OnClickListener, YxListGBAdapter.MyClickListener, NewsReflshListView.OnLoadListener {

    public MyApplication MyApp;
    private Context mContext;
    private ListView list_kc;
    private PreferenceManager mPreferenceManager;
    private Toolbar mToolbar;
    private YxListGBAdapter yxListAdapter;
    private PupToastListAdapter pupToastListAdapter;
    private GetYxzjYxbTjBean.DataBean resultSetBeanList;
    private HjDateBean hjDateBean, bjDateBean, zyDateBean, yxbDateBean;
    /**
     * Holds the last parsed response, which both click paths forward; rows exist only after a
     * parse, so it is set by the time a row can be tapped.
     */
    private GetYxzjYxbTjBean yxjzBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yingxin_jz_gb);
        mContext = this;
        MyApp = (MyApplication) this.getApplication();
        mPreferenceManager = new PreferenceManager(this);
        //view赋值
        mToolbar = (Toolbar) findViewById(R.id.screen_ssxx_toolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YinxingJzGBActivity.this.finish();
            }
        });

        initViews();
    }

    @Override
    public void loadNextPage() {
       getYxjzBean();
    }
    @Override
    public void clickListener(View this_view, GetYxzjYxbTjBean.DataBean.YxlistBean this_yxlistBean,int position) {
        if(this_yxlistBean.getYxbmc().equals("总计")){//如果是总计跳环节进展界面
            Intent intent = new Intent(YinxingJzGBActivity.this,YinxingJzHjGBActivity.class);
            intent.putExtra("GetYxzjYxbTjBean",yxjzBean);
            startActivity(intent);
        }else{//不是总计到下一级接口
            Intent intent = new Intent(YinxingJzGBActivity.this,ZhuanYeJzGBActivity.class);
            intent.putExtra("GetYxzjYxbTjBean",yxjzBean);
            intent.putExtra("state",position+"");
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

    private void initViews() {
        list_kc = findViewById(R.id.list_kc);
        getYxjzBean();
    }
    //获取学生院系接口
    private void getYxjzBean() {

        // The endpoint is the stored service URL plus /wap/getYxzjYxbTj.action, and each parameter
        // goes through Escape.escape first.
        MyTestApiService service = MyApp.providesRetrofit(MyApp.providesOkHttpClient(),
                "http://www.app-server.example/").create(MyTestApiService.class);
        Call<String> call = service.getYxjzGBBean(mPreferenceManager.getServiceUrl()+"/wap/getYxzjYxbTj.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // A non-2xx reply falls through without any message.
                    if (response.isSuccessful()) {
                        // Html.fromHtml strips markup, so any body whose visible text is under 4
                        // characters is not parsed and shows the fwqzzwh message. Examples are an
                        // empty body, or "<b>ok</b>", which leaves 2.
                        if(Html.fromHtml(response.body().toString()).length()<4) {
                            ToastUtil.show(mContext,R.string.fwqzzwh);
                        }
                        else {
                            // Lenient parsing accepts loosely formed JSON. A parse error, or a
                            // null body, is caught below and shown as "返回值有误".
                            Gson gson = new GsonBuilder().setLenient().enableComplexMapKeySerialization().serializeNulls().setPrettyPrinting().create();
                            yxjzBean = gson.fromJson(response.body().toString(), GetYxzjYxbTjBean.class);
                            // Flag "9" saves no token: after the toast it opens LoginActivity and
                            // finishes this screen.
                            if (yxjzBean.getFlag() != null && yxjzBean.getFlag().equals("9")) {
                                ToastUtil.show(mContext, mContext.getResources().getString(R.string.dlsx));
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                YinxingJzGBActivity.this.finish();
                            } else if (yxjzBean.getFlag() != null && yxjzBean.getFlag().equals("0")) {
                                mPreferenceManager.setApiToken(yxjzBean.getTocken());
                                refresh();
                            } else {
                                // Other flags still save the token before showing the server's
                                // message, so a later loadNextPage sends the new one.
                                mPreferenceManager.setApiToken(yxjzBean.getTocken());
                                ToastUtil.show(mContext, yxjzBean.getMsg());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(mContext, "返回值有误");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.show(mContext,R.string.wlljcw);
            }
        });
    }
    //刷新当前界面的数据
    private void refresh() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null data object or an empty department list shows the blocking no-data dialog
                // and hides the list.
                if (yxjzBean.getData() == null||yxjzBean.getData().getYxlist().size() == 0) {
                    CustomDialog customDialog = new CustomDialog.Builder(mContext)
                            .setTitle("暂无数据")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).create();
                    customDialog.setCancelable(false);
                    customDialog.show();
                    list_kc.setVisibility(View.GONE);
                }else {
                    list_kc.setVisibility(View.VISIBLE);
                }
                // Once resultSetBeanList is assigned, even to data with no rows, this block never
                // runs again. Later replies update yxjzBean, which clickListener forwards, but do
                // not rebuild the list.
                if (resultSetBeanList == null) {
                    resultSetBeanList = yxjzBean.getData();
                    if(resultSetBeanList != null && resultSetBeanList.getYxlist().size() > 0){
                        // The adapter gets mode 0 and this activity as its listener, so row taps
                        // come back through clickListener; YinxingJzHjGBActivity shows the same
                        // data with mode 1.
                        yxListAdapter = new YxListGBAdapter(mContext, resultSetBeanList, YinxingJzGBActivity.this,0);
                        list_kc.setAdapter(yxListAdapter);


                        list_kc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        });
                    }
                }
            }
        });

    }
}
