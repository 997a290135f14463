/*
 * Shows a paged list of registration rows filtered by 院系, 专业, 班级, status and an optional name.
 * Setup fetches the 院系 list. Picking a 院系 in the shared popup fetches its 专业 list, and picking a
 * 专业 fetches its 班级 list; each choice clears the ones below it. The 检索 button sends all current
 * codes and the name text to the server, and refresh either starts a new list or appends to it,
 * while the list view asks for further pages through loadNextPage. Every request sends the stored
 * API token, and every parsed reply whose flag is not "9" stores the token it returns, so each
 * call uses what the previous reply left; flag "9" sends the user to LoginActivity.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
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
import com.valvotor.zhangshangyingxin.Adapter.BdListAdapter;
import com.valvotor.zhangshangyingxin.Adapter.PupToastListAdapter;
import com.valvotor.zhangshangyingxin.Bean.Baodaobean;
import com.valvotor.zhangshangyingxin.Bean.HjDateBean;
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
import retrofit2.Retrofit;

/**
 * Serves as the click listener for the four filter rows and the 检索 button. It is the item callback
 * of both PupToastListAdapter (picker entries) and BdListAdapter (result rows), and the paging
 * listener of the result list.
 */
public class BaodaoMxActivity extends Activity implements View.OnClickListener, PupToastListAdapter.MyClickListener, BdListAdapter.MyClickListener, NewsReflshListView.OnLoadListener {
    private Context mContext;
    private RelativeLayout yx_lay;
    private RelativeLayout zy_lay;
    private RelativeLayout bj_lay;
    private RelativeLayout zt_lay;
    private TextView nr_yx;
    private TextView nr_zy;
    private TextView nr_bj;
    private TextView nr_zt;
    private TextView jiansuo;
    private PreferenceManager mPreferenceManager;
    public MyApplication MyApp;
    private EditText ed_name;
    private Toolbar mToolbar;
    private NewsReflshListView list_kc;
    private BdListAdapter bdListAdapter;

    /**
     * Fixed status choices built in initViews: code "0" is 未报到 and code "1" is 已报到. The type 4
     * picker indexes into this list.
     */
    private List<HjDateBean.DATABean.ResultSetBean> ztBean;
    private CustomPopup screen_tuihui_popup;
    private ListView thsmnr;
    private TextView thsm;
    private PupToastListAdapter pupToastListAdapter;
    /**
     * Last parsed 院系 reply. It stays null until getYxbBean succeeds, and while it is null a tap on
     * the 院系 row only sets the popup title and opens nothing.
     */
    private HjDateBean yxbDateBean;


    //院系名称
    private String yxbMc;
    //院系代码
    private String yxbDm;
    /**
     * Last parsed 专业 reply for the current 院系. It is set back to null whenever a new 院系 is picked,
     * so the 专业 row does nothing until the matching list arrives.
     */
    private HjDateBean zyDateBean;
    private String zyMc;
    private String zyDm;
    /**
     * Last parsed 班级 reply; the 班级 row opens nothing while it is null.
     */
    private HjDateBean bjDateBean;
    private String bjMc;
    private String bjDm;
    /**
     * Status defaults to code "0", the same as the first ztBean entry. A search before any status
     * pick therefore asks for 未报到 rows, and refresh shows the 未报到 count.
     */
    private String ztMc="未报到";
    private String ztDm="0";
    private RelativeLayout bl;
    private TextView wbl;
    private TextView wbl_rs;
    /**
     * Rows shown so far for the current search. Null means the next reply is treated as page one;
     * a non-null list means the reply is appended.
     */
    private List<Baodaobean.DATABean.BdrBean> resultSetBeanList;

    //当前页码
    public int page = 1;
    //每页条数
    public int NEWS_NUMBER = 200;
    /**
     * Most recent parsed detail reply, read by refresh. The 检索 button clears it together with
     * resultSetBeanList.
     */
    private Baodaobean baodaobean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_dao_mingxi);
        mContext = this;
        MyApp = (MyApplication) getApplication();
        mPreferenceManager = new PreferenceManager(this);
        // The Toolbar lookup and setup run only on API 21 and later, which android.widget.Toolbar
        // requires. Below that level mToolbar stays null, and every use of it sits behind the same
        // check.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {

            mToolbar=(Toolbar)findViewById(R.id.screen_ssxx_toolbar);
        }
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            //设置导航图标
            mToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        }
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            //设置导航图标单击事件
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The navigation icon closes the screen.
                    finish();
                }

            });
        }
        // Must run after setContentView, since initViews looks up views in that layout and
        // immediately starts the 院系 request.
        initViews();
    }

    @Override
    public void loadNextPage() {
        getBdmxBean();
    }

    @Override
    public void clickListener(View view, int type) {
        switch(type){
            case 1:
                yxbMc=yxbDateBean.getDATA().getResultSet().get((Integer)view.getTag()).getMc();
                yxbDm=yxbDateBean.getDATA().getResultSet().get((Integer)view.getTag()).getDm();
                nr_yx.setText(yxbMc);
                // Choosing a 院系 clears the 专业 and 班级 text, their codes and the 专业 reply, so no
                // stale lower choice goes out with the next search.
                nr_zy.setText("");
                nr_bj.setText("");
                zyMc="";
                zyDm="";
                zyDateBean=null;
                bjMc="";
                bjDm="";
                screen_tuihui_popup.dismiss();
                // Loads the 专业 list for the new code; getZyBean fills zyDateBean asynchronously.
                getZyBean(yxbDm);
                break;
            case 2:
                zyMc=zyDateBean.getDATA().getResultSet().get((Integer)view.getTag()).getMc();
                zyDm=zyDateBean.getDATA().getResultSet().get((Integer)view.getTag()).getDm();
                nr_zy.setText(zyMc);
                // A new 专业 clears only the 班级 choice; the 院系 stays.
                nr_bj.setText("");
                bjMc="";
                bjDm="";
                screen_tuihui_popup.dismiss();
                // The 班级 list is requested with both the current 院系 and 专业 codes.
                getBjBean(yxbDm,zyDm);
                break;
            case 3:
                //班级
                bjMc=bjDateBean.getDATA().getResultSet().get((Integer)view.getTag()).getMc();
                bjDm=bjDateBean.getDATA().getResultSet().get((Integer)view.getTag()).getDm();
                nr_bj.setText(bjMc);
                screen_tuihui_popup.dismiss();
                break;
            case 4:
                // Status entries come from the local ztBean, so picking one needs no request. The
                // new code takes effect only on the next search.
                ztMc=ztBean.get((Integer)view.getTag()).getMc();
                ztDm=ztBean.get((Integer)view.getTag()).getDm();
                nr_zt.setText(ztMc);
                screen_tuihui_popup.dismiss();
                break;
        }

    }

    @Override
    public void clickListener(View item, Baodaobean.DATABean.BdrBean resultSetBean, int position) {
        Intent intent = new Intent(this, StudentXxActivity.class);
        intent.setAction("one");
        //设置传递内容
        intent.putExtra("xh",resultSetBean.getXh());
        intent.putExtra("xm",resultSetBean.getName());
        intent.putExtra("xb",resultSetBean.getXb());
        intent.putExtra("ksh",resultSetBean.getKsh());
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Hides the soft keyboard from the name field before any row or button is handled, using
        // the window token of the tapped view.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        switch (view.getId()){
            case R.id.yx_lay://院系
                thsm.setText("请选择院系");
                if(yxbDateBean!=null){
                    // Each picker builds a fresh PupToastListAdapter over the shared thsmnr list.
                    // The popup therefore shows the list for the row just tapped, and the
                    // adapter's type value routes the choice in clickListener.
                    pupToastListAdapter = new PupToastListAdapter(mContext, yxbDateBean.getDATA().getResultSet(),this,1);
                    thsmnr.setAdapter(pupToastListAdapter);
                    pupToastListAdapter.notifyDataSetChanged();
                    screen_tuihui_popup.show();
                }
                break;
            case R.id.zy_lay://专业
                // The 专业 list is loaded only after a 院系 has been picked. Until a 院系 code is set
                // a tap asks for one; while the list is still loading it does nothing.
                if(zyDateBean!=null||yxbDm==null||yxbDm.equals("")){
                    if(yxbDm==null||yxbDm.equals("")){
                        ToastUtil.show(mContext,getResources().getString(R.string.qxzyx));
                        return;
                    }
                    thsm.setText("请选择专业");
                    pupToastListAdapter = new PupToastListAdapter(mContext, zyDateBean.getDATA().getResultSet(),this,2);
                    thsmnr.setAdapter(pupToastListAdapter);
                    pupToastListAdapter.notifyDataSetChanged();
                    screen_tuihui_popup.show();
                }
                break;
            case R.id.bj_lay:
                // The 班级 row acts only once a 班级 reply exists, and even then it asks for a 专业
                // while zyDm is empty.
                if(bjDateBean!=null){
                    if(zyDm==null||zyDm.equals("")){
                        ToastUtil.show(mContext,getResources().getString(R.string.qxzzy));
                        return;
                    }
                    thsm.setText("请选择班级");
                    pupToastListAdapter = new PupToastListAdapter(mContext, bjDateBean.getDATA().getResultSet(),this,3);
                    thsmnr.setAdapter(pupToastListAdapter);
                    pupToastListAdapter.notifyDataSetChanged();
                    screen_tuihui_popup.show();
                }
                break;
            case R.id.zt_lay://状态
                thsm.setText("请选择状态");
                // The status picker needs no server data and always opens.
                pupToastListAdapter = new PupToastListAdapter(mContext, ztBean,this,4);
                thsmnr.setAdapter(pupToastListAdapter);
                pupToastListAdapter.notifyDataSetChanged();
                screen_tuihui_popup.show();
                break;
            case R.id.jiansuo://检索
                // A new search drops the previous reply and rows and returns the list to page 1,
                // so refresh builds a new adapter instead of appending.
                baodaobean=null;
                resultSetBeanList=null;
                list_kc.setPage(1);
                getBdmxBean();
                break;
        }
    }
    /**
     * Binds the layout's views and routes the four filter rows and the 检索 button to onClick. It
     * then builds the fixed status list and starts loading the 院系 list; no detail search runs
     * until 检索 is tapped.
     */
    private void initViews() {
        yx_lay=(RelativeLayout)findViewById(R.id.yx_lay);
        zy_lay=(RelativeLayout)findViewById(R.id.zy_lay);
        bj_lay=(RelativeLayout)findViewById(R.id.bj_lay);
        zt_lay=(RelativeLayout)findViewById(R.id.zt_lay);
        nr_yx=(TextView)findViewById(R.id.nr_yx);
        nr_zy=(TextView)findViewById(R.id.nr_zy);
        nr_bj=(TextView)findViewById(R.id.nr_bj);
        nr_zt=(TextView)findViewById(R.id.nr_zt);
        ed_name=(EditText)findViewById(R.id.ed_name);
        jiansuo=(TextView)findViewById(R.id.jiansuo);
        list_kc=(NewsReflshListView)findViewById(R.id.list_kc);
        screen_tuihui_popup=(CustomPopup)findViewById(R.id.screen_tuihui_popup);
        thsm=(TextView)findViewById(R.id.thsm);
        thsmnr=(ListView)findViewById(R.id.thsmnr);
        bl=(RelativeLayout)findViewById(R.id.bl);
        wbl=(TextView)findViewById(R.id.wbl);
        wbl_rs=(TextView)findViewById(R.id.wbl_rs);

        yx_lay.setOnClickListener(this);
        zy_lay.setOnClickListener(this);
        bj_lay.setOnClickListener(this);
        zt_lay.setOnClickListener(this);
        jiansuo.setOnClickListener(this);

        list_kc.setContext(this);
        // Tapping the popup itself closes it, so the user can leave a picker without choosing.
        screen_tuihui_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screen_tuihui_popup.dismiss();
            }
        });
        ztBean=new ArrayList<>();
        HjDateBean.DATABean.ResultSetBean bean1=new HjDateBean.DATABean.ResultSetBean("0","未报到");
        HjDateBean.DATABean.ResultSetBean bean2=new HjDateBean.DATABean.ResultSetBean("1","已报到");
        ztBean.add(bean1);
        ztBean.add(bean2);
        // Only the 院系 list is fetched at start; the 专业 and 班级 lists load as choices are made.
        getYxbBean();
    }

    //院系信息
    private void getYxbBean() {
        // Requests the 院系 list and stores it in yxbDateBean for the 院系 row. The user id, xxdm and
        // current API token from PreferenceManager each pass through Escape.escape, and the path
        // is the stored service URL plus the action name.
        MyApplication app = (MyApplication) getApplication();
        Retrofit retrofit = app.providesRetrofit(app.providesOkHttpClient(),"http://www.campus-service.example/"); //获取 Retrofit 对象
        MyTestApiService orgService = retrofit.create(MyTestApiService.class);
        Call<String> call = orgService.getYxbBean(mPreferenceManager.getServiceUrl()+"/wap/getYxbList.action",
                Escape.escape(mPreferenceManager.getUserId()),Escape.escape(mPreferenceManager.getXxdm()),Escape.escape(mPreferenceManager.getApiToken()));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if(response.isSuccessful()){
                        LogUtil.show(response.body().toString());
                        // Html.fromHtml strips markup, so a reply whose visible text is shorter
                        // than 4 characters gets the fwqzzwh message and is not parsed as JSON.
                        if(Html.fromHtml(response.body().toString()).length()<4){
                            ToastUtil.show(mContext,R.string.fwqzzwh);
                        }else{
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                            String status = response.body().toString();
                            yxbDateBean = gson.fromJson(status,HjDateBean.class);
                            // Flag "9" shows the dlsx message, opens LoginActivity and finishes
                            // this screen. Any other flag, including a missing one, stores the
                            // token from the reply so the next request sends it.
                            if (yxbDateBean.getFlag()!=null&&yxbDateBean.getFlag().equals("9")) {
                                ToastUtil.show(mContext,getResources().getString(R.string.dlsx));
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }else if (yxbDateBean.getFlag()!=null&&yxbDateBean.getFlag().equals("0")) {

                                mPreferenceManager.setApiToken(yxbDateBean.getToken());

                                if(!yxbDateBean.getFlag().equals("0")){
                                    ToastUtil.show(mContext,yxbDateBean.getMSG());

                                }

                            }else {
                                // Flags other than "0" and "9" also show the server's MSG text.
                                mPreferenceManager.setApiToken(yxbDateBean.getToken());
                                ToastUtil.show(mContext,yxbDateBean.getMSG());
                            }

                        }

                    }
                }catch (Exception e){
                    // Any parse or access error in the reply, including a null body, ends in the
                    // 返回值有误 toast rather than a crash.
                    e.printStackTrace();
                    ToastUtil.show(mContext,"返回值有误");
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network or conversion failures reach onFailure and only show the wlljcw message;
                // no field changes.
                ToastUtil.show(mContext,R.string.wlljcw);
            }
        });
    }
    //专业信息
    private void getZyBean(String yxbDm) {
        // Requests the 专业 list for the given 院系 code, added after the common user, xxdm and token
        // values. The reply goes into zyDateBean, with the same text-length check and flag
        // handling as getYxbBean.
        MyApplication app = (MyApplication) getApplication();
        Retrofit retrofit = app.providesRetrofit(app.providesOkHttpClient(),"http://www.campus-service.example/"); //获取 Retrofit 对象
        MyTestApiService orgService = retrofit.create(MyTestApiService.class);
        Call<String> call = orgService.getZyBean(mPreferenceManager.getServiceUrl()+"/wap/getZyList.action",
                Escape.escape(mPreferenceManager.getUserId()),Escape.escape(mPreferenceManager.getXxdm()),Escape.escape(mPreferenceManager.getApiToken()),Escape.escape(yxbDm));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtil.v("TEXT", String.valueOf(response.body()));
                LogUtil.v("TEXT", "Menu" + response.body());
                try {
                    if(response.isSuccessful()){
                        LogUtil.show(response.body().toString());
                        if(Html.fromHtml(response.body().toString()).length()<4){
                            ToastUtil.show(mContext,R.string.fwqzzwh);
                        }else {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                            String status = response.body().toString();
                            // zyDateBean is assigned as soon as the reply parses, before the flag
                            // is checked.
                            zyDateBean = gson.fromJson(status,HjDateBean.class);
                            if (zyDateBean.getFlag()!=null&&zyDateBean.getFlag().equals("9")) {
                                ToastUtil.show(mContext,getResources().getString(R.string.dlsx));
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }else if (zyDateBean.getFlag()!=null&&zyDateBean.getFlag().equals("0")) {

                                mPreferenceManager.setApiToken(zyDateBean.getToken());
                            }else {
                                mPreferenceManager.setApiToken(zyDateBean.getToken());
                                ToastUtil.show(mContext,zyDateBean.getMSG());
                            }
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.show(mContext,"返回值有误");
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.show(mContext,R.string.wlljcw);
            }
        });
    }
    //班级信息
    private void getBjBean(String yxbDm,String zyDm) {
        // Requests the 班级 list for the given 院系 and 专业 codes and stores the reply in bjDateBean,
        // with the same checks and flag handling as the other list requests.
        MyApplication app = (MyApplication) getApplication();
        Retrofit retrofit = app.providesRetrofit(app.providesOkHttpClient(),"http://www.campus-service.example/"); //获取 Retrofit 对象
        MyTestApiService orgService = retrofit.create(MyTestApiService.class);
        Call<String> call = orgService.getBjBean(mPreferenceManager.getServiceUrl()+"/wap/getBjList.action",
                Escape.escape(mPreferenceManager.getUserId()),Escape.escape(mPreferenceManager.getXxdm()),Escape.escape(mPreferenceManager.getApiToken()),Escape.escape(yxbDm),Escape.escape(zyDm));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtil.v("TEXT", String.valueOf(response.body()));
                LogUtil.v("TEXT", "Menu" + response.body());
                try {
                    if(response.isSuccessful()){
                        LogUtil.show(response.body().toString());
                        if(Html.fromHtml(response.body().toString()).length()<4){
                            ToastUtil.show(mContext,R.string.fwqzzwh);
                        }else {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                            String status = response.body().toString();
                            bjDateBean = gson.fromJson(status,HjDateBean.class);
                            if (bjDateBean.getFlag()!=null&&bjDateBean.getFlag().equals("9")) {
                                ToastUtil.show(mContext,getResources().getString(R.string.dlsx));
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                finish();

                            }else if (bjDateBean.getFlag()!=null&&bjDateBean.getFlag().equals("0")) {

                                mPreferenceManager.setApiToken(bjDateBean.getToken());

                            }else {
                                mPreferenceManager.setApiToken(bjDateBean.getToken());
                                ToastUtil.show(mContext,bjDateBean.getMSG());
                            }
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.show(mContext,"返回值有误");
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.show(mContext,R.string.wlljcw);
            }
        });
    }
    //报到明细信息
    private void getBdmxBean() {
        // Requests one page of registration rows using whatever 院系, 专业, 班级 and status codes are
        // set at call time. The reply reaches refresh only when its flag is "0".
        MyApplication app = (MyApplication) getApplication();
        Retrofit retrofit = app.providesRetrofit(app.providesOkHttpClient(),"http://www.campus-service.example/"); //获取 Retrofit 对象
        MyTestApiService orgService = retrofit.create(MyTestApiService.class);
        // After the common user, xxdm and token values come the 院系, 专业, 班级 and status codes, the
        // name typed in ed_name, NEWS_NUMBER (200) as the page size and list_kc.getPage() as the
        // page number. Each value is escaped as a string.
        Call<String> call = orgService.getBdmxBean(mPreferenceManager.getServiceUrl()+"/wap/getBdqkList.action",
                Escape.escape(mPreferenceManager.getUserId()),Escape.escape(mPreferenceManager.getXxdm()),Escape.escape(mPreferenceManager.getApiToken()),Escape.escape(yxbDm),Escape.escape(zyDm),Escape.escape(bjDm),Escape.escape(ztDm),Escape.escape(ed_name.getText().toString()),Escape.escape(""+NEWS_NUMBER),
                Escape.escape(""+list_kc.getPage()));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtil.v("TEXT", String.valueOf(response.body()));
                LogUtil.v("TEXT", "Menu" + response.body());
                try {
                    if(response.isSuccessful()){
                        LogUtil.show(response.body().toString());
                        if(Html.fromHtml(response.body().toString()).length()<4){
                            ToastUtil.show(mContext,R.string.fwqzzwh);
                        }else {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                            String status = response.body().toString();
                            baodaobean = gson.fromJson(status, Baodaobean.class);
                            if (baodaobean.getFlag() != null && baodaobean.getFlag().equals("9")) {
                                ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (baodaobean.getFlag() != null && baodaobean.getFlag().equals("0")) {
                                mPreferenceManager.setApiToken(baodaobean.getToken());
                                // Only a flag "0" reply updates the list; refresh reads it from
                                // baodaobean.
                                refresh();
                            } else {
                                mPreferenceManager.setApiToken(baodaobean.getToken());
                                ToastUtil.show(mContext, baodaobean.getMSG());
                            }
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.show(mContext,"返回值有误");
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.show(mContext,R.string.wlljcw);
            }
        });
    }
    /**
     * Applies baodaobean to the list on the UI thread. It updates the count header and handles an
     * empty first page, then either starts a new adapter (when resultSetBeanList is null) or
     * appends the page to the existing rows.
     */
    private void refresh() {
        runOnUiThread(new Runnable() {
            @Override
            public void run () {
                // With rows present the header shows the count for the chosen status: the 未报到
                // count in red for code "0", or the 已报到 count in blue for code "1".
                if (baodaobean.getDATA() != null && baodaobean.getDATA().getBdr().size() != 0) {
                    list_kc.setVisibility(View.VISIBLE);
                    if (ztDm!=null&&ztDm.equals("0")) {
                        bl.setVisibility(View.VISIBLE);
                        wbl.setText("未报到：");
                        wbl_rs.setText(baodaobean.getDATA().getWbdrs());
                        wbl_rs.setTextColor(Color.parseColor("#FF4242"));
                    }else if (ztDm!=null&&ztDm.equals("1")) {
                        bl.setVisibility(View.VISIBLE);
                        wbl.setText("已报到：");
                        wbl_rs.setText(baodaobean.getDATA().getYbdrs());
                        wbl_rs.setTextColor(Color.parseColor("#1caced"));
                    }
                } else if (resultSetBeanList == null) {
                    // An empty first reply shows a dialog that must be closed with its button, then
                    // hides the list and the count header.
                    CustomDialog customDialog=new CustomDialog.Builder(mContext)
                            .setTitle( "暂无数据")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener()  {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.cancel();
                                }
                            }).create();
                    customDialog.setCancelable(false);
                    customDialog.show();
                    list_kc.setVisibility(View.GONE);
                    bl.setVisibility(View.GONE);
                }
                // With no DATA block there is nothing to add, but loadSuccess still ends the
                // list's loading state.
                if (baodaobean.getDATA() == null) {
                    list_kc.loadSuccess();
                    return;
                }
                // First page of a search: the reply's rows become resultSetBeanList, and a new
                // BdListAdapter, built with type 1 and this activity as its click callback,
                // replaces the old one.
                if (null == resultSetBeanList) {
                    resultSetBeanList = baodaobean.getDATA().getBdr();
                    //新建一个Adapter类
                    bdListAdapter = new BdListAdapter(mContext, resultSetBeanList,BaodaoMxActivity.this,1);
                    //绑定Adapter
                    list_kc.setAdapter(bdListAdapter);
                    //添加点击事件
                    list_kc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        }
                    });
                    //启用分页
                    list_kc.setOnLoadListener(BaodaoMxActivity.this);


                    //重新部署Adapter
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bdListAdapter.notifyDataSetChanged();
                            //关闭分页动画
                            if (resultSetBeanList.size() == NEWS_NUMBER) {
                                Log.i("total小于:进来了", "11*********************************");
                                page = list_kc.getPage();
                                Log.i("page=================", "" + page);
                                list_kc.loadSuccess();
                            } else {
                                Log.i("total大于:进来了", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
                                Log.i("getCount的条目：", "12*********************************" + bdListAdapter.getCount());

                                list_kc.loadSuccess();
                                //设置分页 动画 为false；显示"没有更多数据"
                                list_kc.loadEnd();

                                // When the first page is empty, the footer is also hidden through
                                // FooterViewGone.
                                if (resultSetBeanList != null && resultSetBeanList.size() > 0) {
                                } else {
                                    //隐藏底部加载布局
                                    list_kc.FooterViewGone();
                                }
                            }
                        }
                    });
                } else {
                    //加载下一页数据
                    final List<Baodaobean.DATABean.BdrBean> newsList1 = new ArrayList<>();
                    final List<Baodaobean.DATABean.BdrBean> newsList2 = baodaobean.getDATA().getBdr();
                    newsList1.addAll(resultSetBeanList);
                    newsList1.addAll(newsList2);
                    resultSetBeanList = newsList1;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bdListAdapter.setData(newsList1);
                            bdListAdapter.notifyDataSetChanged();
                            // The end test uses only the new page's size. 37 is not 200, so
                            // loadEnd stops further paging. An empty later page also ends here
                            // with 0 rows and no dialog, since resultSetBeanList is not null.
                            if (newsList2.size() == NEWS_NUMBER) {
                                Log.i("total小于:进来了", "21*********************************");
                                list_kc.loadSuccess();
                            } else {
                                Log.i("total大于:进来了", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");

                                Log.i("getCount的条目：", "22*********************************" + bdListAdapter.getCount());

                                list_kc.loadSuccess();
                                //设置分页 动画 为false；显示"没有更多数据"
                                list_kc.loadEnd();

                                if (newsList1 != null && newsList1.size() > 0) {
                                } else {
                                    //隐藏底部加载布局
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
