/*
 * Shows a filtered, paged list of student rows fetched from a server, with five pick lists (hj,
 * yx, zy, bj, zt), a name box and a query button. On creation the views are bound, the zt list is
 * built locally, and getHjBean starts a chain that loads the hj list and then the yxb list.
 * Picking a yx entry loads its zy list, and picking a zy entry loads its bj list. The query button
 * calls getYxjzBean from scratch, and scrolling to the list end calls it again so that refresh
 * appends the next page. Every request sends the stored user id, xxdm and api token, each parsed
 * reply overwrites the stored token, and flag "9" sends the user to LoginActivity.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Adapter.PupToastListAdapter;
import com.valvotor.zhangshangyingxin.Adapter.YxListAdapter;
import com.valvotor.zhangshangyingxin.Bean.HjDateBean;
import com.valvotor.zhangshangyingxin.Bean.YxjzBean;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.Widget.CustomDialog;
import com.valvotor.zhangshangyingxin.Widget.CustomPopup;
import com.valvotor.zhangshangyingxin.Widget.NewsReflshListView;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YinxingJzActivity extends Activity implements View.OnClickListener, PupToastListAdapter.MyClickListener, YxListAdapter.MyClickListener, NewsReflshListView.OnLoadListener {
    
    /**
     * Set to this activity in onCreate, and used as the context for toasts, adapters, dialogs and
     * the input method service.
     */
    private Context mContext;
    private Toolbar mToolbar;
    public MyApplication MyApp;
    private PreferenceManager mPreferenceManager;


    /**
     * Each of these layouts opens the shared popup for one pick list when tapped; the matching nr_
     * view shows the Mc of the chosen entry.
     */
    private RelativeLayout hj_lay, yx_lay, zy_lay, bj_lay, zt_lay;
    private TextView nr_hj, nr_yx, nr_zy, nr_bj, nr_zt, jiansuo,thsm,
            wbl,wbl_rs;
    /**
     * Its current text is sent as a filter with every list request, including load-more requests.
     */
    private EditText ed_name;
    /**
     * Supplies the page number sent to the server and calls back loadNextPage once refresh has
     * registered this activity as its load listener.
     */
    private NewsReflshListView list_kc;
    /**
     * Row holding wbl and wbl_rs; refresh shows it with a count when results arrive and hides it
     * when the first page is empty.
     */
    private RelativeLayout bl;

    /**
     * Parsed replies for the hj, yxb, zy and bj lists, all read as HjDateBean. Each stays null
     * until its request returns; zyDateBean is set back to null whenever a new yx entry is picked.
     */
    private HjDateBean hjDateBean, yxbDateBean, zyDateBean, bjDateBean;
    /**
     * Fixed two-entry status list built in initViews; index 0 has dm "0", index 1 has dm "1".
     */
    private List<HjDateBean.DATABean.ResultSetBean> ztBean;
    /**
     * Mc/Dm pairs for the current picks: Mc is shown, Dm is sent to the server. Only zt has a
     * default, "0" with the Mc of ztBean index 0, so a query works without picking a status.
     */
    private String hjMc, hjDm, yxbMc, yxbDm, zyMc, zyDm, bjMc, bjDm,ztMc="未办理",ztDm="0";
    /**
     * Latest parsed list reply; refresh reads its DATA block for rows and counts.
     */
    private YxjzBean yxjzBean;
    /**
     * Rows gathered across pages. Null means the next reply starts a new list and adapter;
     * otherwise refresh appends to it.
     */
    private List<YxjzBean.DATABean.ResultSetBean> resultSetBeanList;
    private YxListAdapter newsListAdapter;
    /**
     * One popup serves all five pick lists; onClick sets its title in thsm and swaps the adapter
     * on thsmnr before each show.
     */
    private CustomPopup screen_tuihui_popup;
    private PupToastListAdapter pupToastListAdapter;
    private ListView thsmnr;

    /**
     * Copied from list_kc.getPage() after a full first page; requests read the page from list_kc
     * directly, not from this field.
     */
    public int page=1;
    /**
     * Page size sent with each list request. refresh compares a reply's row count with it: exactly
     * this many rows keeps load-more open, fewer ends it.
     */
    public int NEWS_NUMBER=200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews, because every findViewById there depends on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yingxin_jz);
        mContext = this;
        MyApp = (MyApplication) getApplication();
        mPreferenceManager = new PreferenceManager(this);

        mToolbar = (Toolbar) findViewById(R.id.screen_ssxx_toolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                YinxingJzActivity.this.finish();
            }
        });

        initViews();
    }

    /**
     * Called by list_kc after refresh has registered this listener. It repeats the current
     * filters, and because resultSetBeanList is already non-null, refresh appends the reply
     * instead of replacing the list.
     */
    @Override
    public void loadNextPage() {
        getYxjzBean();
    }

    /**
     * Called by PupToastListAdapter when a popup row is tapped. parentNum is the number onClick
     * gave that adapter (0 hj, 1 yx, 2 zy, 3 bj, 4 zt), and the view tag holds the row's index in
     * that list. For example, tag 1 with parentNum 4 picks ztBean index 1, so ztDm becomes "1".
     */
    @Override
    public void clickListener(View view, int parentNum) {
        switch (parentNum) {
            case 0:
                hjMc = hjDateBean.getDATA().getResultSet().get((Integer) view.getTag()).getMc();
                hjDm = hjDateBean.getDATA().getResultSet().get((Integer) view.getTag()).getDm();
                nr_hj.setText(hjMc);
                screen_tuihui_popup.dismiss();
                break;
            // A new yx choice clears the zy and bj picks and texts and drops zyDateBean, so that
            // zy_lay cannot open the earlier majors while getZyBean loads the list for this yx.
            case 1:
                yxbMc = yxbDateBean.getDATA().getResultSet().get((Integer) view.getTag()).getMc();
                yxbDm = yxbDateBean.getDATA().getResultSet().get((Integer) view.getTag()).getDm();
                nr_yx.setText(yxbMc);
                nr_zy.setText("");
                nr_bj.setText("");
                zyMc="";
                zyDm="";
                zyDateBean=null;
                bjMc="";
                bjDm="";
                screen_tuihui_popup.dismiss();
                getZyBean(yxbDm);
                break;
            // A new zy choice clears the bj pick, then loads the bj list for the current yx and zy
            // codes.
            case 2:
                zyMc = zyDateBean.getDATA().getResultSet().get((Integer) view.getTag()).getMc();
                zyDm = zyDateBean.getDATA().getResultSet().get((Integer) view.getTag()).getDm();
                nr_zy.setText(zyMc);
                nr_bj.setText("");
                bjMc="";
                bjDm="";
                screen_tuihui_popup.dismiss();
                getBjBean(yxbDm,zyDm);
                break;
            case 3:
                bjMc = bjDateBean.getDATA().getResultSet().get((Integer) view.getTag()).getMc();
                bjDm = bjDateBean.getDATA().getResultSet().get((Integer) view.getTag()).getDm();
                nr_bj.setText(bjMc);
                screen_tuihui_popup.dismiss();
                break;
            case 4:
                ztMc = ztBean.get((Integer) view.getTag()).getMc();
                ztDm = ztBean.get((Integer) view.getTag()).getDm();
                nr_zt.setText(ztMc);
                screen_tuihui_popup.dismiss();
                break;
        }
    }

    /**
     * Called by YxListAdapter when a result row is tapped. It opens StudentXxActivity with action
     * "one" and passes the row's xh, xm, xb and ksh as extras.
     */
    @Override
    public void clickListener(View view, YxjzBean.DATABean.ResultSetBean bean, int parentNum) {
        Intent intent = new Intent(YinxingJzActivity.this, StudentXxActivity.class);
        intent.setAction("one");
        intent.putExtra("xh", bean.getXh());
        intent.putExtra("xm", bean.getXm());
        intent.putExtra("xb", bean.getXb());
        intent.putExtra("ksh", bean.getKsh());
        startActivity(intent);
    }

    /**
     * Hiding the soft keyboard first closes the name box's keyboard before any popup appears. Each
     * pick branch builds a new PupToastListAdapter over its list, tagged with the parentNum that
     * clickListener switches on.
     */
    @Override
    public void onClick(View view) {
        ((InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.hj_lay:
                thsm.setText("请选择环节");
                // If the hj reply has not arrived yet, the tap only changes the title and no popup
                // opens.
                if (hjDateBean != null) {
                    pupToastListAdapter = new PupToastListAdapter(mContext, hjDateBean.getDATA().getResultSet(), this, 0);
                    thsmnr.setAdapter(pupToastListAdapter);
                    pupToastListAdapter.notifyDataSetChanged();
                    screen_tuihui_popup.show();
                }
                break;
            case R.id.yx_lay:
                thsm.setText("请选择院系");
                if (yxbDateBean != null) {
                    pupToastListAdapter = new PupToastListAdapter(mContext, yxbDateBean.getDATA().getResultSet(), this, 1);
                    thsmnr.setAdapter(pupToastListAdapter);
                    pupToastListAdapter.notifyDataSetChanged();
                    screen_tuihui_popup.show();
                }
                break;
            case R.id.zy_lay:
                // With no yx picked, this shows the qxzyx toast. With a yx picked and its zy list
                // loaded, it opens the popup. With a yx picked but zyDateBean still null (reply
                // pending after a yx change), nothing happens.
                if (zyDateBean != null || yxbDm == null || yxbDm.equals("")) {
                    if (yxbDm != null && !yxbDm.equals("")) {
                        thsm.setText("请选择专业");
                        pupToastListAdapter = new PupToastListAdapter(mContext, zyDateBean.getDATA().getResultSet(), this, 2);
                        thsmnr.setAdapter(pupToastListAdapter);
                        pupToastListAdapter.notifyDataSetChanged();
                        screen_tuihui_popup.show();
                    }else {
                        ToastUtil.show(mContext,getResources().getString(R.string.qxzyx));
                    }
                }
                break;
            case R.id.bj_lay:
                // Nothing happens until a bj list has been loaded. After that, an empty zyDm shows
                // the qxzzy toast, and otherwise the bj popup opens.
                if (bjDateBean != null) {
                    if (zyDm != null && !zyDm.equals("")) {
                        thsm.setText("请选择班级");
                        pupToastListAdapter = new PupToastListAdapter(mContext, bjDateBean.getDATA().getResultSet(), this, 3);
                        thsmnr.setAdapter(pupToastListAdapter);
                        pupToastListAdapter.notifyDataSetChanged();
                        screen_tuihui_popup.show();
                    }else {
                        ToastUtil.show(mContext,getResources().getString(R.string.qxzzy));
                    }
                }
                break;
            case R.id.zt_lay:
                // The status list is built locally, so this popup can always open with its two
                // entries.
                thsm.setText("请选择状态");
                    pupToastListAdapter = new PupToastListAdapter(mContext, ztBean, this, 4);
                    thsmnr.setAdapter(pupToastListAdapter);
                    pupToastListAdapter.notifyDataSetChanged();
                    screen_tuihui_popup.show();
                break;
            case R.id.jiansuo:
                // A query needs an hj pick. Clearing resultSetBeanList and yxjzBean makes refresh
                // treat the reply as a new first page with a new adapter rather than appending to
                // earlier results.
                if (hjDm != null && !hjDm.equals("")) {
                    resultSetBeanList=null;
                    yxjzBean=null;
                    getYxjzBean();
                } else {
                    ToastUtil.show(mContext, getResources().getString(R.string.hjbnwk));
                }
                break;
        }
    }

    /**
     * Binds every view, routes the five pick layouts and the query button to onClick, builds the
     * status list, and then starts the first request.
     */
    private void initViews() {
        hj_lay = (RelativeLayout) findViewById(R.id.hj_lay);
        yx_lay = (RelativeLayout) findViewById(R.id.yx_lay);
        zy_lay = (RelativeLayout) findViewById(R.id.zy_lay);
        bj_lay = (RelativeLayout) findViewById(R.id.bj_lay);
        zt_lay = (RelativeLayout) findViewById(R.id.zt_lay);

        nr_hj = (TextView) findViewById(R.id.nr_hj);
        nr_yx = (TextView) findViewById(R.id.nr_yx);
        nr_zy = (TextView) findViewById(R.id.nr_zy);
        nr_bj = (TextView) findViewById(R.id.nr_bj);
        nr_zt = (TextView) findViewById(R.id.nr_zt);
        ed_name = (EditText) findViewById(R.id.ed_name);
        jiansuo = (TextView) findViewById(R.id.jiansuo);
        list_kc = (NewsReflshListView) findViewById(R.id.list_kc);

        screen_tuihui_popup = (CustomPopup) findViewById(R.id.screen_tuihui_popup);
        thsm = (TextView) findViewById(R.id.thsm);
        thsmnr = (ListView) findViewById(R.id.thsmnr);

        bl = (RelativeLayout) findViewById(R.id.bl);
        wbl = (TextView) findViewById(R.id.wbl);
        wbl_rs = (TextView) findViewById(R.id.wbl_rs);

        hj_lay.setOnClickListener(this);
        yx_lay.setOnClickListener(this);
        zy_lay.setOnClickListener(this);
        bj_lay.setOnClickListener(this);
        zt_lay.setOnClickListener(this);
        jiansuo.setOnClickListener(this);

        // list_kc gets this activity as its context before refresh attaches an adapter or load
        // listener to it.
        list_kc.setContext(this);

        // Tapping the popup itself closes it without changing any pick.
        screen_tuihui_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screen_tuihui_popup.dismiss();
            }
        });

        // The entry order matters: index 0 ("0") matches the default ztMc/ztDm, and the popup row
        // tag indexes this list directly.
        ztBean=new ArrayList<>();
        HjDateBean.DATABean.ResultSetBean ztBeanWbl=new HjDateBean.DATABean.ResultSetBean("0","未办理");
        HjDateBean.DATABean.ResultSetBean ztBeanYbl=new HjDateBean.DATABean.ResultSetBean("1","已办理");
        ztBean.add(ztBeanWbl);
        ztBean.add(ztBeanYbl);

        // Only the hj request starts here; the yxb list is requested from its success branch.
        getHjBean();
    }

    /**
     * 获取环节
     */
    private void getHjBean() {

        LogUtil.show("getHjBean");

        // A Retrofit service is built on each call, but the full request URL comes from the stored
        // service URL plus the action path. Every parameter goes through Escape.escape.
        MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus.example/").create(MyTestApiService.class).getHjBean(mPreferenceManager.getServiceUrl() + "/wap/getHjList.action", Escape.escape(mPreferenceManager.getUserId()), Escape.escape(mPreferenceManager.getXxdm()), Escape.escape(mPreferenceManager.getApiToken()))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LogUtil.v("TEXT", String.valueOf(response.body()));
                        LogUtil.v("TEXT", "Menu" + response.body());
                        try {
                            if (response.isSuccessful()) {
                                LogUtil.show(response.body().toString());
                                // A body whose Html.fromHtml text is shorter than 4 characters is
                                // not parsed; the fwqzzwh toast is shown instead.
                                if (Html.fromHtml(response.body().toString()).length() < 4) {
                                    ToastUtil.show(mContext, R.string.fwqzzwh);
                                } else {
                                    // NullStringToEmptyAdapterFactory is registered so that
                                    // parsing uses it; the same builder appears in every request
                                    // below.
                                    Gson mGson = new GsonBuilder()
                                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                                            .create();
                                    hjDateBean = mGson.fromJson(response.body().toString(), HjDateBean.class);
                                    // Flag "9" shows the dlsx toast, opens LoginActivity and
                                    // finishes this screen. Flag "0" stores the returned token and
                                    // goes on to the yxb request. Any other flag stores the token
                                    // and shows the server's MSG.
                                    if (hjDateBean.getFlag() != null && hjDateBean.getFlag().equals("9")) {
                                        ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                        Intent intent = new Intent(mContext, LoginActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }else if (hjDateBean.getFlag() != null && hjDateBean.getFlag().equals("0")){
                                        mPreferenceManager.setApiToken(hjDateBean.getToken());
                                        getYxbBean();
                                    } else {
                                        mPreferenceManager.setApiToken(hjDateBean.getToken());
                                        ToastUtil.show(mContext, hjDateBean.getMSG());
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

    /**
     * 获取院系
     */
    private void getYxbBean() {

        // Same request pattern as getHjBean against the yxb action. It runs only after a
        // successful hj reply, so the token it sends is the one that reply just stored.
        MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus.example/").create(MyTestApiService.class).getYxbBean(mPreferenceManager.getServiceUrl() + "/wap/getYxbList.action", Escape.escape(mPreferenceManager.getUserId()), Escape.escape(mPreferenceManager.getXxdm()), Escape.escape(mPreferenceManager.getApiToken()))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LogUtil.v("TEXT", String.valueOf(response.body()));
                        LogUtil.v("TEXT", "Menu" + response.body());
                        try {
                            if (response.isSuccessful()) {
                                LogUtil.show(response.body().toString());
                                if (Html.fromHtml(response.body().toString()).length() < 4) {
                                    ToastUtil.show(mContext, R.string.fwqzzwh);
                                } else {
                                    Gson mGson = new GsonBuilder()
                                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                                            .create();
                                    // The parsed reply is kept in yxbDateBean, which yx_lay opens
                                    // in the popup; on flag "0" the only other step is storing the
                                    // token.
                                    yxbDateBean = mGson.fromJson(response.body().toString(), HjDateBean.class);
                                    if (yxbDateBean.getFlag() != null && yxbDateBean.getFlag().equals("9")) {
                                        ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                        Intent intent = new Intent(mContext, LoginActivity.class);
                                        startActivity(intent);
                                        finish();
                                    } else if (yxbDateBean.getFlag() != null && yxbDateBean.getFlag().equals("0")) {
                                        mPreferenceManager.setApiToken(yxbDateBean.getToken());
                                        if (!yxbDateBean.getFlag().equals("0")) {
                                            ToastUtil.show(mContext, yxbDateBean.getMSG());
                                        }
                                    } else {
                                        mPreferenceManager.setApiToken(yxbDateBean.getToken());
                                        ToastUtil.show(mContext, yxbDateBean.getMSG());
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


    /**
     * 获取专业
     */
    private void getZyBean(String yxbDm) {

        // The parameter yxbDm shadows the field; the caller passes the code just picked, which is
        // sent as the extra filter.
        MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus.example/").create(MyTestApiService.class).getZyBean(mPreferenceManager.getServiceUrl() + "/wap/getZyList.action", Escape.escape(mPreferenceManager.getUserId()), Escape.escape(mPreferenceManager.getXxdm()), Escape.escape(mPreferenceManager.getApiToken()), Escape.escape(yxbDm))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LogUtil.v("TEXT", String.valueOf(response.body()));
                        LogUtil.v("TEXT", "Menu" + response.body());
                        try {
                            if (response.isSuccessful()) {
                                LogUtil.show(response.body().toString());
                                if (Html.fromHtml(response.body().toString()).length() < 4) {
                                    ToastUtil.show(mContext, R.string.fwqzzwh);
                                } else {
                                    Gson mGson = new GsonBuilder()
                                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                                            .create();
                                    // The reply replaces zyDateBean, which makes the zy_lay popup
                                    // available again for the new yx.
                                    zyDateBean = mGson.fromJson(response.body().toString(), HjDateBean.class);
                                    if (zyDateBean.getFlag() != null && zyDateBean.getFlag().equals("9")) {
                                        ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                        Intent intent = new Intent(mContext, LoginActivity.class);
                                        startActivity(intent);
                                        finish();
                                    } else if (zyDateBean.getFlag() != null && zyDateBean.getFlag().equals("0")) {
                                        mPreferenceManager.setApiToken(zyDateBean.getToken());
                                    } else {
                                        mPreferenceManager.setApiToken(zyDateBean.getToken());
                                        ToastUtil.show(mContext, zyDateBean.getMSG());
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

    /**
     * 获取班级
     */
    private void getBjBean(String yxbDm, String zyDm) {

        // The yx code comes from the parameter, while the zy code sent is the field this.zyDm,
        // which clickListener set just before the call.
        MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus.example/").create(MyTestApiService.class).getBjBean(mPreferenceManager.getServiceUrl() + "/wap/getBjList.action", Escape.escape(mPreferenceManager.getUserId()), Escape.escape(mPreferenceManager.getXxdm()), Escape.escape(mPreferenceManager.getApiToken()), Escape.escape(yxbDm), Escape.escape(this.zyDm))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LogUtil.v("TEXT", String.valueOf(response.body()));
                        LogUtil.v("TEXT", "Menu" + response.body());
                        try {
                            if (response.isSuccessful()) {
                                LogUtil.show(response.body().toString());
                                if (Html.fromHtml(response.body().toString()).length() < 4) {
                                    ToastUtil.show(mContext, R.string.fwqzzwh);
                                } else {
                                    Gson mGson = new GsonBuilder()
                                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                                            .create();
                                    // The reply replaces bjDateBean; on flag "0" only the token is
                                    // stored, and the list waits for a bj_lay tap.
                                    bjDateBean = mGson.fromJson(response.body().toString(), HjDateBean.class);
                                    if (bjDateBean.getFlag() != null && bjDateBean.getFlag().equals("9")) {
                                        ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                        Intent intent = new Intent(mContext, LoginActivity.class);
                                        startActivity(intent);
                                        finish();
                                    } else if (bjDateBean.getFlag() != null && bjDateBean.getFlag().equals("0")) {
                                        mPreferenceManager.setApiToken(bjDateBean.getToken());
                                    } else {
                                        mPreferenceManager.setApiToken(bjDateBean.getToken());
                                        ToastUtil.show(mContext, bjDateBean.getMSG());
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


    /**
     * 获取信息
     */
    private void getYxjzBean(){

        // Sends the hj, yxb, zy, bj and zt codes, the name text, NEWS_NUMBER as the row count, and
        // list_kc's current page. The query button and loadNextPage both call it, and only refresh
        // tells the two cases apart, by checking resultSetBeanList.
        MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus.example/").create(MyTestApiService.class).getYxjzBean(mPreferenceManager.getServiceUrl() + "/wap/getWsblqkList.action", Escape.escape(mPreferenceManager.getUserId()),Escape.escape(mPreferenceManager.getXxdm()),Escape.escape(mPreferenceManager.getApiToken()),Escape.escape(hjDm), Escape.escape(yxbDm),Escape.escape(zyDm), Escape.escape(bjDm), Escape.escape(ztDm), Escape.escape(ed_name.getText().toString()),Escape.escape(NEWS_NUMBER+""), Escape.escape(list_kc.getPage()+""))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LogUtil.v("TEXT", String.valueOf(response.body()));
                        LogUtil.v("TEXT", "Menu" + response.body());
                        try {
                            if (response.isSuccessful()) {
                                LogUtil.show(response.body().toString());
                                if (Html.fromHtml(response.body().toString()).length() < 4) {
                                    ToastUtil.show(mContext, R.string.fwqzzwh);
                                } else {
                                    Gson mGson = new GsonBuilder()
                                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                                            .create();
                                    // On flag "0" the new token is stored before refresh reads the
                                    // reply, so a load-more request made from that refresh sends
                                    // the newest token.
                                    yxjzBean = mGson.fromJson(response.body().toString(), YxjzBean.class);
                                    if (yxjzBean.getFlag() != null && yxjzBean.getFlag().equals("9")) {
                                        ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                        Intent intent = new Intent(mContext, LoginActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }else if (yxjzBean.getFlag() != null && yxjzBean.getFlag().equals("0")){
                                        mPreferenceManager.setApiToken(yxjzBean.getToken());
                                        refresh();
                                    } else {
                                        mPreferenceManager.setApiToken(yxjzBean.getToken());
                                        ToastUtil.show(mContext, yxjzBean.getMSG());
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


    /**
     * Builds the screen from yxjzBean. A first page creates the adapter and load listener, and a
     * later page merges its rows into the existing list. Both paths end by telling list_kc whether
     * more pages may exist.
     */
    private void refresh() {
        //刷新视图
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A non-empty result shows the list and the count row. ztDm "0" shows the wblrs
                // count in red; "1" shows the yblrs count in blue.
                if (yxjzBean.getDATA() != null && yxjzBean.getDATA().getResultSet().size()!= 0) {
                    list_kc.setVisibility(View.VISIBLE);
                    if (ztDm !=null && ztDm.equals("0")){
                        bl.setVisibility(View.VISIBLE);
                        wbl.setText("未办理：");
                        wbl_rs.setText(yxjzBean.getDATA().getWblrs());
                        wbl_rs.setTextColor(Color.parseColor("#FF4242"));
                    }else if (ztDm !=null && ztDm.equals("1")){
                        bl.setVisibility(View.VISIBLE);
                        wbl.setText("已办理：");
                        wbl_rs.setText(yxjzBean.getDATA().getYblrs());
                        wbl_rs.setTextColor(Color.parseColor("#1caced"));
                    }
                }else if (resultSetBeanList == null) {
                    CustomDialog.Builder builder=new CustomDialog.Builder(mContext);
                    builder.setTitle("暂无数据");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    CustomDialog dialog = builder.create();
                    dialog.setCancelable(false);
                    dialog.show();
                    list_kc.setVisibility(View.GONE);
                    bl.setVisibility(View.GONE);
                }
                // Without a DATA block there are no rows to merge, so only the load indicator is
                // finished.
                if (yxjzBean.getDATA() == null) {
                    list_kc.loadSuccess();
                    return;
                }

                // First page: the reply's own list becomes resultSetBeanList and backs a new
                // adapter. The load listener is registered only here, so load-more is possible
                // only after a first page.
                if (resultSetBeanList == null) {
                    resultSetBeanList = yxjzBean.getDATA().getResultSet();
                    newsListAdapter = new YxListAdapter(mContext, resultSetBeanList, YinxingJzActivity.this, 0);
                    list_kc.setAdapter(newsListAdapter);
                    // Taps on the list item do nothing here; row taps reach the second
                    // clickListener through YxListAdapter.
                    list_kc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                        }
                    });
                    list_kc.setOnLoadListener(YinxingJzActivity.this);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            newsListAdapter.notifyDataSetChanged();
                            // With NEWS_NUMBER 200, a 200-row page calls loadSuccess only, so
                            // scrolling can ask for more. A 37-row page also calls loadEnd, and a
                            // 0-row page additionally hides the footer.
                            if (resultSetBeanList.size()==NEWS_NUMBER) {
                                Log.i("total小于:进来了", "11*********************************");
                                // The page number is recorded only when a full page arrives; the
                                // next request still reads it from list_kc.
                                page=list_kc.getPage();
                                Log.i("page=================",""+page);
                                list_kc.loadSuccess();
                            }else {
                                Log.i("total大于:进来了", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
                                Log.i("getCount的条目：", "12*********************************" + newsListAdapter.getCount());
                                list_kc.loadSuccess();
                                list_kc.loadEnd();
                                if(resultSetBeanList == null || resultSetBeanList.size() <=0) {
                                    list_kc.FooterViewGone();
                                }
                            }
                        }
                    });
                } else {
                    // Append path: the adapter gets a new list made of resultSetBeanList followed
                    // by this reply's rows, and resultSetBeanList then refers to that new list.
                    final List<YxjzBean.DATABean.ResultSetBean> listNewsBeanAllList = new ArrayList<>();
                    // The end test below uses only this reply's size. For example, 200 rows and
                    // then 50 rows give 250 in total, but the second reply's 50 is not
                    // NEWS_NUMBER, so loading ends.
                    final List<YxjzBean.DATABean.ResultSetBean> listNewsBeanList = yxjzBean.getDATA().getResultSet();
                    listNewsBeanAllList.addAll(resultSetBeanList);
                    listNewsBeanAllList.addAll(listNewsBeanList);
                    resultSetBeanList = listNewsBeanAllList;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The adapter is given the merged list, so the earlier rows stay above
                            // the new ones.
                            newsListAdapter.setData(listNewsBeanAllList);
                            newsListAdapter.notifyDataSetChanged();
                            if (listNewsBeanList.size()==NEWS_NUMBER) {
                                Log.i("total小于:进来了", "21*********************************");
                                list_kc.loadSuccess();
                            }else {
                                Log.i("total大于:进来了", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
                                Log.i("getCount的条目：", "22*********************************" + newsListAdapter.getCount());
                                list_kc.loadSuccess();
                                list_kc.loadEnd();
                                // The footer is hidden only when the merged list is empty, which
                                // can happen when the first page had a DATA block with no rows.
                                if(listNewsBeanAllList == null || listNewsBeanAllList.size() <=0) {
                                    list_kc.FooterViewGone();
                                }
                            }
                        }
                    });
                }
            }
        });
    }
}
