/*
 * Shows one class's student list for the hjdicBean entry, filtered by the mz, zzmm and sysf
 * dictionaries and split by each row's zt status. The launching intent supplies the yx, zy, bj and
 * hjdic beans; startup fills the header from them and fetches the dictionaries into hjDateBean,
 * which one shared popup lists for picking. A pick only stores a code; the list query runs when
 * the search text or a status radio button is tapped, and refresh() rebuilds the list from its
 * reply, filtered according to state. Tapping a student row opens StudentXxActivity with that
 * student's xh, xm, xb and ksh.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Adapter.PupToastJzListAdapter;
import com.valvotor.zhangshangyingxin.Adapter.YxListGrxxAdapter;
import com.valvotor.zhangshangyingxin.Bean.GetYxjzBjHjwcqkList;
import com.valvotor.zhangshangyingxin.Bean.GetYxzjBjTjBean;
import com.valvotor.zhangshangyingxin.Bean.GetYxzjDicBean;
import com.valvotor.zhangshangyingxin.Bean.GetYxzjYxbTjBean;
import com.valvotor.zhangshangyingxin.Bean.GetYxzjZyTjBean;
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
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Listens to its own views and to both adapters' callbacks; the two adapter interfaces each
 * declare a method named clickListener, which are told apart here only by their parameter lists.
 */
public class YinxingJzGrxxActivity extends Activity implements View.OnClickListener, PupToastJzListAdapter.MyClickListener, YxListGrxxAdapter.MyClickListener {

    private Toolbar mToolbar;
    private Context mContext;
    public MyApplication MyApp;
    private PreferenceManager mPreferenceManager;

    private TextView screen_ssxx_toolbar_text;

    private RadioButton activity_RadioGroup_banli_no;
    private RadioButton activity_RadioGroup_banli_yes;
    private LinearLayout group;

    /**
     * These four beans arrive as serializable extras. initViews reads them with no null check, so
     * each must be present, and getYxjzBean sends their codes as the fixed part of every query.
     */
    private GetYxzjYxbTjBean.DataBean.YxlistBean yxlistBean;
    private GetYxzjZyTjBean.DataBean.ZylistBean zylistBean;
    private GetYxzjBjTjBean.DataBean.BjlistBean bjlistBean;
    private GetYxzjBjTjBean.DataBean.HjdicBean hjdicBean;

    private TextView yx_ti;
    private TextView zy_ti;
    private TextView bj_ti;
    private TextView lqrs_ti;
    private RelativeLayout mz_lay;
    private RelativeLayout zzmm_lay;
    private RelativeLayout sysf_lay;
    private TextView nr_mz;
    private TextView nr_zzmm;
    private TextView nr_sfsf;
    private TextView jiansuo;
    private ListView list_kc;
    /**
     * Holds the last parsed list reply. refresh() reads it, and resultSetBeanList points into its
     * result set, which the state filters trim in place.
     */
    private GetYxjzBjHjwcqkList getYxjzBjHjwcqkList;
    private List<GetYxjzBjHjwcqkList.DataBean.ResultsetBean> resultSetBeanList;
    /**
     * Filled by getHjBean. It stays null until that call parses a reply, and the three picker rows
     * do nothing while it is null.
     */
    private GetYxzjDicBean hjDateBean;
    /**
     * Codes picked in the popup. They are null until the matching picker is used, and are sent as
     * filters on each later query; the Mc fields only feed the row texts.
     */
    private String mzDm;
    private String zzmmDm;
    private String sysfDm;
    private String mzMc;
    private String zzmmMc;
    private String sysfMc;
    /**
     * One popup serves all three pickers. thsm is its heading and thsmnr its list, and both are
     * refilled each time a picker row is tapped.
     */
    private CustomPopup screen_tuihui_popup;
    private TextView thsm;
    private PupToastJzListAdapter pupToastListAdapter;
    private ListView thsmnr;
    private LinearLayout title;
    private String ztMc = "未办理";
    private String ztDm = "0";
    private List<HjDateBean.DATABean.ResultSetBean> ztBean;
    private YxListGrxxAdapter yxListAdapter;
    private YxjzBean yxjzBean;
    /**
     * Stays -1 until a status radio button is tapped. 0 keeps rows whose zt is not "1", and 1
     * keeps rows whose zt is not "0". A search tap leaves state as it is.
     */
    private int state = -1;

    /**
     * The toolbar's navigation icon closes the screen; all other setup happens in initViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yingxin_jz_grxx);
        mContext = this;
        MyApp = (MyApplication) getApplication();
        mPreferenceManager = new PreferenceManager(this);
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
     * Called by PupToastJzListAdapter for a popup row. position is the picker kind that onClick
     * passed to the adapter (0, 1 or 2), and the row's tag is its Integer index into the matching
     * dictionary list. For example, kind 1 with tag 3 stores the fourth zzmm entry's mc and dm.
     * Picking does not query; the list stays as it is until search or a radio button is tapped.
     */
    @Override
    public void clickListener(View v, int position) {
        switch (position) {
            case 0:
                mzMc = hjDateBean.getData().getMz().get((Integer) v.getTag()).getMc();
                mzDm = hjDateBean.getData().getMz().get((Integer) v.getTag()).getDm();
                nr_mz.setText(mzMc);
                screen_tuihui_popup.dismiss();
                break;
            case 1:
                zzmmMc = hjDateBean.getData().getZzmm().get((Integer) v.getTag()).getMc();
                zzmmDm = hjDateBean.getData().getZzmm().get((Integer) v.getTag()).getDm();
                nr_zzmm.setText(zzmmMc);
                screen_tuihui_popup.dismiss();
                break;
            case 2:
                // sysf entries give their label through getName rather than getMc.
                sysfMc = hjDateBean.getData().getSysf().get((Integer) v.getTag()).getName();
                sysfDm = hjDateBean.getData().getSysf().get((Integer) v.getTag()).getDm();
                nr_sfsf.setText(sysfMc);
                screen_tuihui_popup.dismiss();
                break;
        }
    }

    /**
     * Called by YxListGrxxAdapter for a student row. It opens StudentXxActivity with the action
     * "one" and the row's xh, xm, xb and ksh.
     */
    @Override
    public void clickListener(View v, GetYxjzBjHjwcqkList.DataBean.ResultsetBean bean, int i) {
        Intent intent = new Intent(YinxingJzGrxxActivity.this, StudentXxActivity.class);
        intent.setAction("one");
        intent.putExtra("xh", bean.getXh());
        intent.putExtra("xm", bean.getXm());
        intent.putExtra("xb", bean.getXb());
        intent.putExtra("ksh", bean.getKsh());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The soft keyboard is hidden before any click is handled, using the clicked view's window
        // token.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
        switch (v.getId()) {
            case R.id.activity_RadioGroup_banli_yes:
                // A radio tap queries only if its button ended up checked. Clearing
                // resultSetBeanList is needed because every branch in refresh() requires it to be
                // null before it rebuilds the adapter.
                if (activity_RadioGroup_banli_yes.isChecked()) {
                    state = 1;
                    yxjzBean = null;
                    resultSetBeanList = null;
                    getYxjzBean();
                }
                break;
            case R.id.activity_RadioGroup_banli_no:
                if (activity_RadioGroup_banli_no.isChecked()) {
                    state = 0;
                    yxjzBean = null;
                    resultSetBeanList = null;
                    getYxjzBean();
                }
                break;
            // Search reruns the query with the current picks and keeps whatever state is set.
            case R.id.jiansuo:
                yxjzBean = null;
                resultSetBeanList = null;
                getYxjzBean();
                break;

            // Each picker row builds a fresh adapter with its kind number, so the popup lists the
            // right dictionary and the callback knows which field to fill.
            case R.id.mz_lay:
                thsm.setText("请选择民族");
                if (hjDateBean != null) {
                    pupToastListAdapter = new PupToastJzListAdapter(mContext, hjDateBean, this, 0);
                    thsmnr.setAdapter(pupToastListAdapter);
                    pupToastListAdapter.notifyDataSetChanged();
                    screen_tuihui_popup.show();
                }
                break;
            case R.id.zzmm_lay:
                thsm.setText("请选择政治面貌");
                if (hjDateBean != null) {
                    pupToastListAdapter = new PupToastJzListAdapter(mContext, hjDateBean, this, 1);
                    thsmnr.setAdapter(pupToastListAdapter);
                    pupToastListAdapter.notifyDataSetChanged();
                    screen_tuihui_popup.show();
                }
                break;
            case R.id.sysf_lay:
                // Unlike the other two pickers, this row sets the heading only once the dictionary
                // is loaded.
                if (hjDateBean != null) {
                    thsm.setText("请选择生源省份");
                    pupToastListAdapter = new PupToastJzListAdapter(mContext, hjDateBean, this, 2);
                    thsmnr.setAdapter(pupToastListAdapter);
                    pupToastListAdapter.notifyDataSetChanged();
                    screen_tuihui_popup.show();
                }
                break;

        }
    }

    /**
     * Reads the four intent beans, binds the views and fills the header, then starts the
     * dictionary fetch. The student list is not requested here, so it stays empty until the first
     * search or radio tap.
     */
    private void initViews() {
        yxlistBean = (GetYxzjYxbTjBean.DataBean.YxlistBean) getIntent().getSerializableExtra("YxlistBean");
        zylistBean = (GetYxzjZyTjBean.DataBean.ZylistBean) getIntent().getSerializableExtra("ZylistBean");
        bjlistBean = (GetYxzjBjTjBean.DataBean.BjlistBean) getIntent().getSerializableExtra("BjlistBean");
        hjdicBean = (GetYxzjBjTjBean.DataBean.HjdicBean) getIntent().getSerializableExtra("HjdicBean");
        screen_ssxx_toolbar_text = (TextView) findViewById(R.id.screen_ssxx_toolbar_text);
        activity_RadioGroup_banli_no = (RadioButton) findViewById(R.id.activity_RadioGroup_banli_no);
        activity_RadioGroup_banli_yes = (RadioButton) findViewById(R.id.activity_RadioGroup_banli_yes);
        group = (LinearLayout) findViewById(R.id.group);
        yx_ti = (TextView) findViewById(R.id.yx_ti);
        zy_ti = (TextView) findViewById(R.id.zy_ti);
        bj_ti = (TextView) findViewById(R.id.bj_ti);
        lqrs_ti = (TextView) findViewById(R.id.lqrs_ti);
        mz_lay = (RelativeLayout) findViewById(R.id.mz_lay);
        zzmm_lay = (RelativeLayout) findViewById(R.id.zzmm_lay);
        sysf_lay = (RelativeLayout) findViewById(R.id.sysf_lay);
        nr_mz = (TextView) findViewById(R.id.nr_mz);
        nr_zzmm = (TextView) findViewById(R.id.nr_zzmm);
        nr_sfsf = (TextView) findViewById(R.id.nr_sfsf);
        jiansuo = (TextView) findViewById(R.id.jiansuo);
        list_kc = (ListView) findViewById(R.id.list_kc);
        screen_tuihui_popup = (CustomPopup) findViewById(R.id.screen_tuihui_popup);
        thsm = (TextView) findViewById(R.id.thsm);
        thsmnr = (ListView) findViewById(R.id.thsmnr);
        title = (LinearLayout) findViewById(R.id.title);
        // The hjdicBean entry's mc becomes the toolbar title. The header lines below are built by
        // string concatenation, so a null field shows as the text "null".
        screen_ssxx_toolbar_text.setText(hjdicBean.getMc());

        yx_ti.setText("院系：" + yxlistBean.getYxbmc());
        zy_ti.setText("专业：" + zylistBean.getZymc());
        bj_ti.setText("班级：" + bjlistBean.getBjmc());
        lqrs_ti.setText("录取人数：" + bjlistBean.getLqrs());

        mz_lay.setOnClickListener(this);
        zzmm_lay.setOnClickListener(this);
        sysf_lay.setOnClickListener(this);
        jiansuo.setOnClickListener(this);
        activity_RadioGroup_banli_no.setOnClickListener(this);
        activity_RadioGroup_banli_yes.setOnClickListener(this);

        // Any click delivered to the popup view itself dismisses it.
        screen_tuihui_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screen_tuihui_popup.dismiss();
            }
        });

        // ztBean pairs the status codes "0" and "1" with the labels 未办理 and 已办理. These are the
        // same codes the state filters in refresh() test zt against.
        ztBean = new ArrayList<>();
        HjDateBean.DATABean.ResultSetBean resultSetBean1 = new HjDateBean.DATABean.ResultSetBean("0", "未办理");
        HjDateBean.DATABean.ResultSetBean resultSetBean2 = new HjDateBean.DATABean.ResultSetBean("1", "已办理");
        ztBean.add(resultSetBean1);
        ztBean.add(resultSetBean2);
        getHjBean();
    }

    /**
     * Fetches the mz, zzmm and sysf dictionaries. The call gets the stored service URL with
     * /wap/getYxzjDic.action appended, together with the escaped user id, xxdm and API token.
     */
    private void getHjBean() {
        LogUtil.show("getHjBean");
        Retrofit retrofit = MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.appserver.example/");
        MyTestApiService service = retrofit.create(MyTestApiService.class);
        Call<String> listCall = service.getYxzjDic(mPreferenceManager.getServiceUrl() + "/wap/getYxzjDic.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()));
        listCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtil.v("TEXT", String.valueOf(response.body()));
                LogUtil.v("TEXT", "Menu" + response.body());
                try {
                    // A reply outside the 2xx range is dropped without any message.
                    if (response.isSuccessful()) {
                        LogUtil.show(response.body().toString());

                        // A reply whose HTML-decoded text is shorter than four characters is not
                        // parsed; the fwqzzwh message is shown instead.
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            ToastUtil.show(mContext, R.string.fwqzzwh);
                        } else {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
                            // hjDateBean is assigned before the flag is checked. Even a reply
                            // flagged other than "0" therefore leaves it non-null, and the pickers
                            // still open.
                            hjDateBean = gson.fromJson(response.body().toString(), GetYxzjDicBean.class);
                            // Flag "9" shows the dlsx message, opens LoginActivity and closes this
                            // screen. Any other flag, including a missing one, stores the returned
                            // token, and all except "0" also toast the server's msg.
                            if (hjDateBean.getFlag() != null && hjDateBean.getFlag().equals("9")) {
                                ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (hjDateBean.getFlag() != null && hjDateBean.getFlag().equals("0")) {
                                mPreferenceManager.setApiToken(hjDateBean.getTocken());
                            } else {
                                mPreferenceManager.setApiToken(hjDateBean.getTocken());
                                ToastUtil.show(mContext, hjDateBean.getMsg());

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(mContext, "返回值有误");
                }
            }

            // A failed call shows the wlljcw message, and hjDateBean keeps its previous value.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        });
    }


    /**
     * Queries the class's students for the hjdicBean entry. It sends the yx, zy and bj codes from
     * the intent plus the three picked codes, each still null for any picker not yet used. Reply
     * handling matches getHjBean, except that flag "0" also calls refresh().
     */
    private void getYxjzBean() {
        Retrofit retrofit = MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.appserver.example/");
        MyTestApiService service = retrofit.create(MyTestApiService.class);
        Call<String> listCall = service.getYxjzBjHjwcqkList(mPreferenceManager.getServiceUrl() + "/wap/getYxjzBjHjwcqkList.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                Escape.escape(hjdicBean.getDm()),
                Escape.escape(yxlistBean.getYxbdm()),
                Escape.escape(zylistBean.getZydm()),
                Escape.escape(bjlistBean.getBjdm()),
                Escape.escape(mzDm),
                Escape.escape(zzmmDm),
                Escape.escape(sysfDm));
        listCall.enqueue(new Callback<String>() {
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
                            // This parse uses a lenient Gson without the null-to-empty factory
                            // used for the dictionaries. Only leniency affects reading; the other
                            // options change serialization output.
                            Gson gson = new GsonBuilder()
                                    //配置你的Gson
                                    .setLenient()// json宽松
                                    .enableComplexMapKeySerialization()//支持Map的key为复杂对象的形式
                                    .serializeNulls() //输出null字段
                                    .setPrettyPrinting()// 格式化输出
                                    .create();
                            getYxjzBjHjwcqkList = gson.fromJson(response.body().toString(), GetYxjzBjHjwcqkList.class);
                            if (getYxjzBjHjwcqkList.getFlag() != null && getYxjzBjHjwcqkList.getFlag().equals("9")) {
                                ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (getYxjzBjHjwcqkList.getFlag() != null && getYxjzBjHjwcqkList.getFlag().equals("0")) {
                                mPreferenceManager.setApiToken(getYxjzBjHjwcqkList.getTocken());
                                refresh();
                            } else {
                                mPreferenceManager.setApiToken(getYxjzBjHjwcqkList.getTocken());
                                ToastUtil.show(mContext, getYxjzBjHjwcqkList.getMsg());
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
     * Rebuilds the list on the UI thread from getYxjzBjHjwcqkList.
     */
    private void refresh() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Missing data or an empty result set shows a non-cancelable 暂无数据 dialog and hides
                // the list, group and title. Missing data returns at once. An empty set goes on to
                // the branches below and leaves an empty adapter, and the radio texts keep their
                // earlier counts.
                if (getYxjzBjHjwcqkList.getData() == null || getYxjzBjHjwcqkList.getData().getResultset().size() == 0) {
                    // 自定义弹窗样式
                    CustomDialog dialog = new CustomDialog.Builder(mContext)
                            .setTitle("暂无数据")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).create();
                    dialog.setCancelable(false);
                    dialog.show();
                    list_kc.setVisibility(View.GONE);
                    group.setVisibility(View.GONE);
                    title.setVisibility(View.GONE);
                    if (getYxjzBjHjwcqkList.getData() == null) {
                        return;
                    }
                } else {
                    group.setVisibility(View.VISIBLE);
                    list_kc.setVisibility(View.VISIBLE);
                    title.setVisibility(View.VISIBLE);
                    // The counts come from the reply's wblrs and yblrs, not from counting the rows
                    // kept below.
                    activity_RadioGroup_banli_no.setText("未办理:" + getYxjzBjHjwcqkList.getData().getWblrs());
                    activity_RadioGroup_banli_yes.setText("已办理:" + getYxjzBjHjwcqkList.getData().getYblrs());
                }
                // Every query path clears resultSetBeanList first, so it is null on each call and
                // state alone picks the branch. With state -1 the reply's rows are shown
                // unfiltered.
                if (resultSetBeanList == null && state == -1) {
                    resultSetBeanList = getYxjzBjHjwcqkList.getData().getResultset();
                    yxListAdapter = new YxListGrxxAdapter(mContext, resultSetBeanList, YinxingJzGrxxActivity.this, 0);
                    list_kc.setAdapter(yxListAdapter);
                } else if (resultSetBeanList == null && state == 0) {
                    resultSetBeanList = getYxjzBjHjwcqkList.getData().getResultset();
                    // Rows are removed from the reply's own list in place. For example, zt values
                    // "0","1","0" leave two rows under state 0.
                    for (Iterator<GetYxjzBjHjwcqkList.DataBean.ResultsetBean> iter = resultSetBeanList.iterator(); iter.hasNext(); ) {
                        GetYxjzBjHjwcqkList.DataBean.ResultsetBean resultsetBean = iter.next();
                        if (resultsetBean.getZt().equals("1")) {
                            iter.remove();
                        }
                    }
                    yxListAdapter = new YxListGrxxAdapter(mContext, resultSetBeanList, YinxingJzGrxxActivity.this, 0);
                    list_kc.setAdapter(yxListAdapter);
                } else if (resultSetBeanList == null && state == 1) {
                    resultSetBeanList = getYxjzBjHjwcqkList.getData().getResultset();
                    // Any zt other than "0" survives, so zt values "0","1","2" leave the "1" and
                    // "2" rows under state 1.
                    for (Iterator<GetYxjzBjHjwcqkList.DataBean.ResultsetBean> iter = resultSetBeanList.iterator(); iter.hasNext(); ) {
                        GetYxjzBjHjwcqkList.DataBean.ResultsetBean resultsetBean = iter.next();
                        if (resultsetBean.getZt().equals("0")) {
                            iter.remove();
                        }
                    }
                    yxListAdapter = new YxListGrxxAdapter(mContext, resultSetBeanList, YinxingJzGrxxActivity.this, 0);
                    list_kc.setAdapter(yxListAdapter);
                    // Only this branch installs a row click listener, and nothing removes it, so
                    // list_kc keeps it under later adapters in the other states. It opens
                    // StudentXxActivity without the "one" action that the adapter callback sets.
                    list_kc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(mContext, StudentXxActivity.class);
                            // resultSetBeanList is read at click time. Each branch sets it to the
                            // same list it gives the adapter, so position matches the row shown.
                            intent.putExtra("xh", resultSetBeanList.get(position).getXh());
                            intent.putExtra("xm", resultSetBeanList.get(position).getXm());
                            intent.putExtra("xb", resultSetBeanList.get(position).getXb());
                            intent.putExtra("ksh", resultSetBeanList.get(position).getKsh());
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }
}
