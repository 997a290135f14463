/*
 * Loads a task questionnaire from the server, renders it as a generated form in layout_zdy and
 * submits the answers. onCreate reads the task data from the launching Intent and, depending on
 * lx, calls getDate (blank answers, editflag 1) or getDateCk (answers pre-filled from the server,
 * editflag 0). Both turn the resultSet array into ZdyViewBean rows and add a new ZdyKjView built
 * from them. Tapping text_tj asks that view for its answer map, turns it into JSON and passes it
 * to getTj together with wjid, which the load step stored. A reply with flag 9 sends the user to
 * LoginActivity.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valvotor.zhangshangyingxin.Bean.zdy.FdyKpPassBean;
import com.valvotor.zhangshangyingxin.Bean.zdy.KpFieldOptionsBean;
import com.valvotor.zhangshangyingxin.Bean.zdy.ZdyViewBean;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.Widget.LoadDialog;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;
import com.valvotor.zhangshangyingxin.zdyView.view.ZdyKjView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JkqdTjActivity extends Activity {

    @Bind(R.id.screen_qdjl_toolbar)
    Toolbar mScreenQdjlToolbar;
    @Bind(R.id.layout_zdy)
    LinearLayout layout_zdy;
    /**
     * Null until a load reply has been parsed; the submit click checks for null, so taps before
     * then do nothing.
     */
    ZdyKjView myZdyKjView;
    @Bind(R.id.text_tj)
    TextView text_tj;


    /**
     * These strings default to empty so that the equals and isEmpty calls in onCreate and the
     * callbacks do not fail when an Intent extra is absent.
     */
    String lx = "";
    String taskid = "";
    String sj = "";

    Gson mGson = new Gson();
    /**
     * Filled from the load reply and sent unchanged with the submission. getDate copies it only
     * when present, while getDateCk aborts parsing without it.
     */
    String wjid = "";

    private Context m_context;
    private PreferenceManager mPreferenceManager;
    private Intent mIntent;

    public MyApplication MyApp;


    String rwid = "";
    String qdrq = "";
    String kssj = "";
    String jssj = "";

    String qdzt="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jkqd_tj);
        // Must run before any use of the @Bind fields, which stay null until this call.
        ButterKnife.bind(this);
        m_context = JkqdTjActivity.this;

        MyApp = (MyApplication)getApplication();
        mPreferenceManager = new PreferenceManager(this);

        // The toolbar's back icon behaves like the system back button.
        mScreenQdjlToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenQdjlToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each extra is read behind a hasExtra check, so a missing key keeps the empty default.
        mIntent = getIntent();
        if (mIntent.hasExtra("qdzt"))
            qdzt = mIntent.getStringExtra("qdzt");

        if (mIntent.hasExtra("taskid"))
            taskid = mIntent.getStringExtra("taskid");
        if (mIntent.hasExtra("sj"))
            sj = mIntent.getStringExtra("sj");
        if (mIntent.hasExtra("qdrq"))
            qdrq = mIntent.getStringExtra("qdrq");
        if (mIntent.hasExtra("kssj"))
            kssj = mIntent.getStringExtra("kssj");
        if (mIntent.hasExtra("jssj"))
            jssj = mIntent.getStringExtra("jssj");


        if (mIntent.hasExtra("lx"))
        lx = mIntent.getStringExtra("lx");

        // Only the literal qd picks getDate; an absent lx stays empty and falls through to
        // getDateCk.
        if(lx.equals("qd")) {
            getDate();
        }else{
            getDateCk();
        }


        // The listener is attached before any form exists. The load callbacks, which Retrofit
        // delivers on the main thread on Android, set myZdyKjView later.
        text_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (myZdyKjView != null) {
                    // When isVauleXzBtx returns false, nothing is sent.
                    if (myZdyKjView.isVauleXzBtx()) {

                        myZdyKjView.getTjValueMap(new ZdyKjView.OnCallbackMap() {
                            @Override
                            public void OnCallbackFjscMap(Map<String, String> dataMap) {
                                Map<String, String> map = new HashMap<>();
                                List<Map<String, String>> listdetail = new ArrayList<>();
                                // Each answer becomes its own {tmid, da} object, and the synthetic
                                // sjd time-period row is left out because it is not a question.
                                // Example: dataMap {sjd=8-10, q1=A, q2=B@C} yields
                                // [{"tmid":"q1","da":"A"},{"tmid":"q2","da":"B@C"}], in dataMap's
                                // iteration order.
                                for (Map.Entry<String, String> entry : dataMap.entrySet()) {
                                    System.out.println(entry.getKey() + entry.getValue());
                                    if (!entry.getKey().equals("sjd")) {
                                        // A fresh map is needed for each entry; reusing one would
                                        // add the same object repeatedly, and every element would
                                        // then hold the last answer.
                                        map = new HashMap<>();
                                        map.put("tmid", entry.getKey());
                                        map.put("da", entry.getValue());
                                        listdetail.add(map);
                                    }
                                }
                                String param = mGson.toJson(listdetail);

                                getTj(param);
                            }
                        });
                    }
                }

            }
        });


    }

    /**
     * Submits the answers JSON together with wjid, taskid, qdrq, kssj and jssj. On flag 0 it saves
     * the returned token, posts FdyKpPassBean("CqQdActivity", "1") on the default EventBus and
     * closes the screen. On flag 9 it goes to login, and any other flag shows the server's msg.
     */
    private void getTj(String param) {
        LoadDialog.show(m_context);
        // The endpoint is the stored service URL plus the action path. The user id, getXxdm() and
        // the answers go through Escape.escape, while the token and the joined getXxdm()_userId
        // value are sent as they are.
        MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus-app.example/")
                .create(MyTestApiService.class)
                .getRwpzCqQdTj_jkqd(mPreferenceManager.getServiceUrl() + "wap/getRwpzCqQdTj_jkqd.action",
                        Escape.escape(mPreferenceManager.getUserId()),
                        Escape.escape(mPreferenceManager.getXxdm()),
                        mPreferenceManager.getApiToken(),
                        "STU",
                        mPreferenceManager.getXxdm()
                                + "_"
                                + mPreferenceManager.getUserId(),
                        "jkqd",
                        "xz",
                        Escape.escape(param),
                        wjid,
                        taskid,
                        qdrq,
                        kssj,
                        jssj
                )
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Dismissing before parsing closes the dialog even when parsing throws.
                        LoadDialog.dismiss(m_context);
                        // A null body, malformed JSON or a missing key throws into the catch
                        // below, which shows the same server-fault message as a too-short body.
                        try {

                            //判断返回是否为HTML代码
                            if (Html.fromHtml(response.body().toString()).length() < 4) {
                                ToastUtil.show(m_context, getResources().getString(R.string.fwqzzwh));
                            } else {
                                String data = response.body().toString();

                                LogUtil.show(data);

                                JSONObject jObject = new JSONObject(data);
                                if (jObject.has("flag") && (jObject.getString("flag")).equals("0")) {
                                    // Success and error replies both carry a fresh token under
                                    // tocken. It is saved so the next request uses it.
                                    mPreferenceManager.setApiToken(jObject.getString("tocken"));
                                    // Subscribers elsewhere receive the event before this screen
                                    // finishes.
                                    EventBus.getDefault().post(new FdyKpPassBean("CqQdActivity", "1"));
                                    finish();
                                } else if (jObject.has("flag") && (jObject.getString("flag")).equals("9")) {
                                    // Flag 9 saves no token. This activity finishes, so back from
                                    // the login screen does not return here.
                                    ToastUtil.show(m_context, getResources().getString(R.string.dlsx));
                                    Intent intent = new Intent(m_context, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // Any other flag keeps the screen open with the server's msg.
                                    // If tocken or msg is missing, getString throws into the
                                    // catch.
                                    mPreferenceManager.setApiToken(jObject.getString("tocken"));
                                    ToastUtil.show(m_context, jObject.getString("msg"));
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.show(m_context, getResources().getString(R.string.fwqzzwh));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A transport failure only shows the network error. The screen stays open,
                        // so the user can tap submit again.
                        LoadDialog.dismiss(m_context);
                        ToastUtil.show(m_context, R.string.wlljcw);
                    }
                });
    }


    /**
     * Loads the blank questionnaire for taskid. On flag 0 it saves the token, shows text_tj when
     * resultSet has entries, keeps wjid and optionally prepends a time-period row taken from sj.
     * It then maps each question by its wtlx type to a ZdyViewBean with an empty value and adds a
     * new ZdyKjView to layout_zdy.
     */
    private void getDate() {
        LoadDialog.show(m_context);
        MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus-app.example/")
                .create(MyTestApiService.class)
                .getRwpz_wjtm_jkqd(mPreferenceManager.getServiceUrl() + "wap/getRwpz_wjtm_jkqd.action",
                        Escape.escape(mPreferenceManager.getUserId()),
                        Escape.escape(mPreferenceManager.getXxdm()),
                        mPreferenceManager.getApiToken(),
                        "STU",
                        taskid,
                        mPreferenceManager.getXxdm()
                                + "_"
                                + mPreferenceManager.getUserId()
                )
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LoadDialog.dismiss(m_context);
                        // Unlike getTj, an exception here is only printed, so a malformed reply
                        // leaves the form empty without a message.
                        try {

                            //判断返回是否为HTML代码
                            if (Html.fromHtml(response.body().toString()).length() < 4) {
                                ToastUtil.show(m_context, getResources().getString(R.string.fwqzzwh));
                            } else {
                                String data = response.body().toString();
                                List<ZdyViewBean> mList = new ArrayList<>();
                                JSONObject jObject = new JSONObject(data);
                                if (jObject.has("flag") && (jObject.getString("flag")).equals("0")) {
                                    mPreferenceManager.setApiToken(jObject.getString("tocken"));
                                    // getJSONArray throws if resultSet is missing, which ends
                                    // parsing in the catch before any view is built.
                                    JSONArray jsonArray = jObject.getJSONArray("resultSet");
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                         text_tj.setVisibility(View.VISIBLE);
                                    }

                                    if (jObject.has("wjid"))
                                        wjid = jObject.getString("wjid");

                                    // The time-period row uses key sjd so the submit click can
                                    // drop it again. It is added to mList before every question.
                                    if (!sj.isEmpty()) {
                                        ZdyViewBean mViewBeanT = new ZdyViewBean();
                                        mViewBeanT.setField_ctr("1");
                                        mViewBeanT.setField_value(sj);
                                        mViewBeanT.setField_lable("时间段");
                                        mViewBeanT.setField_ywid("sjd");
                                        mViewBeanT.setField_need("0");
                                        mViewBeanT.setField_editflag("0");
                                        mList.add(mViewBeanT);
                                    }


                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject zidongObject = jsonArray.getJSONObject(i);

                                        ZdyViewBean mViewBean = new ZdyViewBean();

                                        // wtlx selects the control code passed to ZdyKjView: 0
                                        // gives 25 and 1 gives 55, both carrying their options as
                                        // (dm, mc) pairs; 2 gives 11; 3 gives 14 with format 0 and
                                        // the shown gl string; 4 gives 10_3 with u 2; 5 gives 9.
                                        // Any other type is skipped by continue and never reaches
                                        // mList.
                                        if (zidongObject.getString("wtlx").equals("0")) {
                                            mViewBean.setField_ctr("25");
                                            mViewBean.setField_gl("单选题");
                                            List<KpFieldOptionsBean> mOptionsList = new ArrayList<>();
                                            JSONArray jsonArrayOption = zidongObject.getJSONArray("options");
                                            for (int j = 0; j < jsonArrayOption.length(); j++) {
                                                JSONObject op = jsonArrayOption.getJSONObject(j);
                                                KpFieldOptionsBean mKpFieldOptionsBean = new KpFieldOptionsBean(op.getString("dm"), op.getString("mc"));
                                                mOptionsList.add(mKpFieldOptionsBean);
                                            }
                                            mViewBean.setField_options(mOptionsList);

                                        } else if (zidongObject.getString("wtlx").equals("1")) {

                                            mViewBean.setField_ctr("55");
                                            mViewBean.setField_gl("多选题");
                                            List<KpFieldOptionsBean> mOptionsList = new ArrayList<>();
                                            JSONArray jsonArrayOption = zidongObject.getJSONArray("options");
                                            for (int j = 0; j < jsonArrayOption.length(); j++) {
                                                JSONObject op = jsonArrayOption.getJSONObject(j);
                                                KpFieldOptionsBean mKpFieldOptionsBean = new KpFieldOptionsBean(op.getString("dm"), op.getString("mc"));
                                                mOptionsList.add(mKpFieldOptionsBean);
                                            }
                                            mViewBean.setField_options(mOptionsList);

                                        } else if (zidongObject.getString("wtlx").equals("2")) {
                                            mViewBean.setField_ctr("11");
                                        } else if (zidongObject.getString("wtlx").equals("3")) {
                                            mViewBean.setField_ctr("14");
                                            mViewBean.setField_format("0");
                                            mViewBean.setField_gl("15:2:请输入");
                                        } else if (zidongObject.getString("wtlx").equals("4")) {
                                            mViewBean.setField_ctr("10_3");
                                            mViewBean.setField_u("2");
                                        } else if (zidongObject.getString("wtlx").equals("5")) {
                                            mViewBean.setField_ctr("9");
                                        } else {
                                            continue;
                                        }
                                        // Every accepted question gets an empty value, label wtbt,
                                        // key wtdm, the need flag from the server and editflag 1.
                                        // A missing wtbt, wtdm or need throws and aborts the whole
                                        // form.
                                        mViewBean.setField_value("");
                                        mViewBean.setField_lable(zidongObject.getString("wtbt"));
                                        mViewBean.setField_ywid(zidongObject.getString("wtdm"));
                                        mViewBean.setField_need(zidongObject.getString("need"));
                                        mViewBean.setField_editflag("1");


                                        mList.add(mViewBean);

                                    }
                                    // The @ passed here is the same separator getDateCk uses to
                                    // join multiple-choice answers. Each successful load adds
                                    // another view to layout_zdy, and nothing here removes an
                                    // earlier one.
                                    myZdyKjView = new ZdyKjView(m_context, mList, "@");
                                    myZdyKjView.setLcid("jkqd");
                                    myZdyKjView.setSystemsource("xz");
                                    layout_zdy.addView(myZdyKjView);
                                } else if (jObject.has("flag") && (jObject.getString("flag")).equals("9")) {
                                    // Flag 9 leaves the form unbuilt and switches to the login
                                    // screen.
                                    ToastUtil.show(m_context, getResources().getString(R.string.dlsx));
                                    Intent intent = new Intent(m_context, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // Any other flag saves the token and shows msg, and no form is
                                    // built.
                                    mPreferenceManager.setApiToken(jObject.getString("tocken"));
                                    ToastUtil.show(m_context, jObject.getString("msg"));
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LoadDialog.dismiss(m_context);
                        ToastUtil.show(m_context, R.string.wlljcw);
                    }
                });
    }


    /**
     * Loads the questionnaire for taskid and qdrq with the earlier answers filled in. Unlike
     * getDate, it checks neither the HTML length nor the flag, saves no token and leaves text_tj's
     * visibility unchanged. It reads resultSet and wjid directly, so a reply missing either throws
     * into the catch and nothing is shown.
     */
    private void getDateCk() {
        LoadDialog.show(m_context);
        MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus-app.example/")
                .create(MyTestApiService.class)
                .getRwpzQdCk_jkqd(mPreferenceManager.getServiceUrl() + "wap/getRwpzQdCk_jkqd.action",
                        Escape.escape(mPreferenceManager.getUserId()),
                        Escape.escape(mPreferenceManager.getXxdm()),
                        mPreferenceManager.getApiToken(),
                        "STU",
                        taskid,
                        mPreferenceManager.getXxdm()
                                + "_"
                                + mPreferenceManager.getUserId(),
                        qdrq
                )
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LoadDialog.dismiss(m_context);
                        try {
                            // A null body throws here, and the catch only prints it.
                            String data = response.body().toString();
                            List<ZdyViewBean> mList = new ArrayList<>();
                            JSONObject jObject = new JSONObject(data);
                            JSONArray jsonArray = jObject.getJSONArray("resultSet");
                            wjid = jObject.getString("wjid");

                            if (!sj.isEmpty()) {
                                ZdyViewBean mViewBeanT = new ZdyViewBean();
                                mViewBeanT.setField_ctr("1");
                                mViewBeanT.setField_value(sj);
                                mViewBeanT.setField_lable("时间段");
                                mViewBeanT.setField_ywid("sjd");
                                mViewBeanT.setField_need("0");
                                mViewBeanT.setField_editflag("0");
                                mList.add(mViewBeanT);
                            }


                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject zidongObject = jsonArray.getJSONObject(i);

                                ZdyViewBean mViewBean = new ZdyViewBean();

                                // For single choice, the dm of every option marked checked is
                                // concatenated with no separator. A checked A gives A, and if the
                                // server marked both A and B the value would be AB.
                                if (zidongObject.getString("wtlx").equals("0")) {
                                    mViewBean.setField_ctr("25");
                                    mViewBean.setField_gl("单选题");
                                    List<KpFieldOptionsBean> mOptionsList = new ArrayList<>();
                                    JSONArray jsonArrayOption = zidongObject.getJSONArray("options");
                                    String da = "";
                                    for (int j = 0; j < jsonArrayOption.length(); j++) {
                                        JSONObject op = jsonArrayOption.getJSONObject(j);
                                        KpFieldOptionsBean mKpFieldOptionsBean = new KpFieldOptionsBean(op.getString("dm"), op.getString("mc"));
                                        mOptionsList.add(mKpFieldOptionsBean);
                                        if (op.has("checked") && op.getString("checked").equals("1"))
                                            da += op.getString("dm");
                                    }
                                    mViewBean.setField_value(da);
                                    mViewBean.setField_options(mOptionsList);
                                } else if (zidongObject.getString("wtlx").equals("1")) {
                                    mViewBean.setField_ctr("55");
                                    mViewBean.setField_gl("多选题");
                                    List<KpFieldOptionsBean> mOptionsList = new ArrayList<>();
                                    JSONArray jsonArrayOption = zidongObject.getJSONArray("options");
                                    String da = "";
                                    for (int j = 0; j < jsonArrayOption.length(); j++) {
                                        JSONObject op = jsonArrayOption.getJSONObject(j);
                                        KpFieldOptionsBean mKpFieldOptionsBean = new KpFieldOptionsBean(op.getString("dm"), op.getString("mc"));
                                        mOptionsList.add(mKpFieldOptionsBean);
                                        // Multiple-choice answers are joined with @: checked A and
                                        // C give A@C, and a single checked B gives B.
                                        if (op.has("checked") && op.getString("checked").equals("1")) {
                                            if (!da.isEmpty())
                                                da += "@";
                                            da += op.getString("dm");
                                        }
                                    }
                                    mViewBean.setField_value(da);
                                    mViewBean.setField_options(mOptionsList);
                                } else if (zidongObject.getString("wtlx").equals("2")) {
                                    mViewBean.setField_ctr("11");
                                    if (zidongObject.has("da")) {
                                        mViewBean.setField_value(zidongObject.getString("da"));
                                    }
                                } else if (zidongObject.getString("wtlx").equals("3")) {
                                    mViewBean.setField_ctr("14");
                                    mViewBean.setField_format("0");
                                    mViewBean.setField_gl("15:2:请输入");

                                    if (zidongObject.has("da")) {
                                        mViewBean.setField_value(zidongObject.getString("da"));
                                    }
                                } else if (zidongObject.getString("wtlx").equals("5")) {
                                    // Here type 5 uses control 1 rather than getDate's 9, and type
                                    // 4 below uses 10_5 rather than 10_3; type 4 keeps u 2.
                                    mViewBean.setField_ctr("1");
                                    if (zidongObject.has("da")) {
                                        mViewBean.setField_value(zidongObject.getString("da"));
                                    }
                                } else if (zidongObject.getString("wtlx").equals("4")) {
                                    mViewBean.setField_ctr("10_5");
                                    mViewBean.setField_u("2");
                                    if (zidongObject.has("da")) {
                                        // Each #-separated path is prefixed with the service URL.
                                        // With service URL S, da a.jpg#b.jpg becomes
                                        // Sa.jpg#Sb.jpg, and a single path p becomes Sp. split
                                        // drops trailing empty pieces, so a.jpg# yields only
                                        // Sa.jpg.
                                        String da = zidongObject.getString("da");
                                        if (da.contains("#")) {
                                            String[] mydata = da.split("#");
                                            da = "";
                                            for (int j = 0; j < mydata.length; j++) {
                                                if (!da.isEmpty())
                                                    da += "#";
                                                da += mPreferenceManager.getServiceUrl() + mydata[j];
                                            }
                                        } else {
                                            da = mPreferenceManager.getServiceUrl() + da;
                                        }

                                        mViewBean.setField_value(da);
                                    }

                                } else {
                                    continue;
                                }

                                mViewBean.setField_lable(zidongObject.getString("wtbt"));
                                // Without wtdm the loop index becomes the key, counting skipped
                                // entries too; the third resultSet entry gets 2.
                                if (zidongObject.has("wtdm")) {
                                    mViewBean.setField_ywid(zidongObject.getString("wtdm"));
                                } else {
                                    mViewBean.setField_ywid("" + i);
                                }
                                // Unlike getDate, every row here gets need 0 and editflag 0,
                                // whatever the server sends.
                                mViewBean.setField_need("0");
                                mViewBean.setField_editflag("0");


                                mList.add(mViewBean);

                            }
                            // The view is built even when resultSet is empty, in which case it
                            // holds at most the time-period row.
                            myZdyKjView = new ZdyKjView(m_context, mList, "@");
                            myZdyKjView.setLcid("jkqd");
                            myZdyKjView.setSystemsource("xz");
                            layout_zdy.addView(myZdyKjView);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LoadDialog.dismiss(m_context);
                        // A transport failure leaves layout_zdy empty and only shows the network
                        // error.
                        ToastUtil.show(m_context, R.string.wlljcw);
                    }
                });
    }

}
