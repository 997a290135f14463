/*
 * Lists per-class intake progress for one department and one major, both received as serializable
 * intent extras from the previous screen. onCreate reads those extras, and initViews writes the
 * header and summary lines and then calls getYxjzBean. getYxjzBean parses the POST response into
 * yxzjBjTjBean and hands it to refresh. refresh shows an empty-data dialog or the list, and builds
 * the BjListGBAdapter from the response data while resultSetBeanList is still null. Clicking a row
 * calls back into clickListener, which opens the next level with the department, major, row, whole
 * DataBean and a state value.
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
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Adapter.BjListGBAdapter;
import com.valvotor.zhangshangyingxin.Adapter.PupToastListAdapter;
import com.valvotor.zhangshangyingxin.Bean.GetYxzjBjTjBean;
import com.valvotor.zhangshangyingxin.Bean.GetYxzjYxbTjBean;
import com.valvotor.zhangshangyingxin.Bean.GetYxzjZyTjBean;
import com.valvotor.zhangshangyingxin.Bean.HjDateBean;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.Widget.CustomDialog;
import com.valvotor.zhangshangyingxin.Widget.NewsReflshListView;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class YinxingBjJzGBActivity extends Activity implements View.OnClickListener, BjListGBAdapter.MyClickListener, NewsReflshListView.OnLoadListener {
    public MyApplication MyApp;
    private Context mContext;
    private ListView thsmnr;
    private TextView nr_yx;
    private TextView nr_zy;
    private TextView name;
    private TextView number;
    private TextView date;
    private ListView list_kc;
    private GetYxzjZyTjBean.DataBean.ZylistBean zylistBean;
    private GetYxzjYxbTjBean.DataBean.YxlistBean yxlistBean;
    private Toolbar mToolbar;

    private PupToastListAdapter pupToastListAdapter;
    private PreferenceManager mPreferenceManager;
    private HjDateBean hjDateBean;
    private HjDateBean bjDateBean;
    private HjDateBean yxbDateBean;
    private HjDateBean zyDateBean;

    private BjListGBAdapter yxListAdapter;
    private GetYxzjBjTjBean.DataBean resultSetBeanList;

    private GetYxzjBjTjBean yxzjBjTjBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yingxin_jz_bj_gb);
        mContext = this;
        MyApp = (MyApplication) getApplication();
        mPreferenceManager = new PreferenceManager(this);
        mToolbar = (Toolbar) findViewById(R.id.screen_ssxx_toolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both extras must be present, because initViews and getYxjzBean dereference them without
        // a null check.
        yxlistBean = (GetYxzjYxbTjBean.DataBean.YxlistBean) getIntent().getSerializableExtra("YxlistBean");//获取传递过来的院系
        zylistBean = (GetYxzjZyTjBean.DataBean.ZylistBean) getIntent().getSerializableExtra("ZylistBean");//获取传递过来的专业
        // initViews needs the two extras read above, so it must run after them.
        initViews();
    }

    @Override
    public void loadNextPage() {
        // Reissues the same request as the first load; refresh recreates the adapter only while
        // resultSetBeanList is null.
        getYxjzBean();
    }

    @Override
    public void clickListener(View v, GetYxzjBjTjBean.DataBean.BjlistBean lbean, GetYxzjBjTjBean.DataBean.HjdicBean hjdicBean, int state) {
        //跳转至子列表
        if (lbean != null) {
            if (!lbean.getBjmc().equals("总计")) {
                Intent intent = new Intent(this, YinxingJzBjHjGBActivity.class);
                intent.putExtra("ZylistBean", zylistBean);//向下一级传递专业
                intent.putExtra("YxlistBean", yxlistBean);//向下一级传递院系
                intent.putExtra("BjlistBean", lbean);
                intent.putExtra("DataBean", resultSetBeanList);
                intent.putExtra("state", state);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Any view given this listener hides the soft keyboard for its window; flag 0 requests no
        // special hide behaviour.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
    }

    private void initViews() {
        list_kc = (ListView) findViewById(R.id.list_kc);
        nr_yx = (TextView) findViewById(R.id.nr_yx);
        nr_zy = (TextView) findViewById(R.id.nr_zy);
        name = (TextView) findViewById(R.id.name);
        number = (TextView) findViewById(R.id.number);
        date = (TextView) findViewById(R.id.date);
        // The three column headings are fixed text set here, not taken from the response.
        name.setText("班级");
        number.setText("录取人数");
        date.setText("进展(%)");

        // Each summary line puts the admitted count in parentheses, so name "A" with lqrs "120"
        // shows "A(120)".
        nr_yx.setText(yxlistBean.getYxbmc() + "(" + yxlistBean.getLqrs() + ")");
        nr_zy.setText(zylistBean.getZymc() + "(" + zylistBean.getLqrs() + ")");
        getYxjzBean();
    }

    /**
     * 获得班级迎新进展统计
     */
    private void getYxjzBean() {
        Retrofit ret = MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://api.campus.example/");
        MyTestApiService mService = ret.create(MyTestApiService.class);
        // The parameters are user id, xxdm, token, department code and major code, each escaped;
        // the URL is the stored service URL plus the action path.
        Call<String> c = mService.getBjjzGBBean(mPreferenceManager.getServiceUrl() + "/wap/getYxzjBjTj.action",Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),Escape.escape(mPreferenceManager.getApiToken()), Escape.escape(yxlistBean.getYxbdm()), Escape.escape(zylistBean.getZydm()));
        c.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The try covers the whole callback, so a null body or bad JSON shows the fixed
                // "返回值有误" toast instead of crashing.
                try {
                    if (response.isSuccessful()) {
                        LogUtil.show(response.body().toString());
                        // Visible text under 4 characters after removing the markup counts as no
                        // usable reply, and only a toast is shown.
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            ToastUtil.show(mContext, R.string.fwqzzwh);
                        } else {
                            // setLenient lets Gson accept JSON slightly outside the strict
                            // grammar; the other builder options only shape serialization and do
                            // not affect this parse.
                            Gson gson = new GsonBuilder().setLenient().enableComplexMapKeySerialization().serializeNulls().setPrettyPrinting().create();
                            yxzjBjTjBean = gson.fromJson(response.body().toString(), GetYxzjBjTjBean.class);
                            // Flag "9" is checked first; it sends the user to LoginActivity and
                            // closes this screen without saving a token.
                            if (yxzjBjTjBean.getFlag() != null && yxzjBjTjBean.getFlag().equals("9")) {
                                ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (yxzjBjTjBean.getFlag() != null && yxzjBjTjBean.getFlag().equals("0")) {
                                // The token from each successful reply is stored before refresh,
                                // so the next request sends it.
                                mPreferenceManager.setApiToken(yxzjBjTjBean.getTocken());
                                refresh();
                            } else {//返回值没有数据
                                // For any other flag the server's msg is shown after the token is
                                // saved.
                                mPreferenceManager.setApiToken(yxzjBjTjBean.getTocken());
                                ToastUtil.show(mContext, yxzjBjTjBean.getMsg());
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
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        });
    }

    private void refresh() {
        // runOnUiThread makes sure the list and the dialog are touched on the main thread,
        // whichever thread calls refresh.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Missing data, a null list and an empty list all count as no data: a dialog is
                // shown and the list is hidden. The adapter block below still runs, and if
                // getData() was null, resultSetBeanList stays null, so a later response builds the
                // adapter again.
                if (yxzjBjTjBean.getData() == null || yxzjBjTjBean.getData().getBjlist() == null || yxzjBjTjBean.getData().getBjlist().size() == 0) {
                    final CustomDialog dialog = new CustomDialog.Builder(mContext)
                            .setTitle("暂无数据")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            })
                            .create();
                    // Because the dialog is not cancelable, back presses and outside taps leave it
                    // open; only its positive button closes it.
                    dialog.setCancelable(false);
                    dialog.show();
                    list_kc.setVisibility(View.GONE);
                } else {
                    list_kc.setVisibility(View.VISIBLE);
                }

                // The adapter is created only while resultSetBeanList is null, so later successful
                // responses leave the list showing the first data set.
                if (resultSetBeanList == null) {
                    resultSetBeanList = yxzjBjTjBean.getData();
                    yxListAdapter = new BjListGBAdapter(mContext, resultSetBeanList, YinxingBjJzGBActivity.this, 0);
                    list_kc.setAdapter(yxListAdapter);
                    list_kc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        }
                    });
                }
            }
        });
    }

}
