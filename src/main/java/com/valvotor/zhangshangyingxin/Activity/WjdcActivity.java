/*
 * Loads a set of items from the server, shows each item as a TmOption row, and submits the
 * collected answers as JSON. onCreate binds the views, wires up the toolbar and the submit button,
 * builds the shared Gson and calls getWjdcDate. That callback stores wjdcBean and the refreshed
 * token, then hands the bean to setWjdczt, which fills tmOptionList and the option layout. A
 * submit click reads one answer from each TmOption into WjjgBeanList. After a confirmation dialog,
 * tjWjdcDate posts those answers with the setupid from wjdcBean. Both requests treat flag "0" as
 * success and flag "9" as a trip back to LoginActivity.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Bean.PassXg;
import com.valvotor.zhangshangyingxin.Bean.WjdcBean;
import com.valvotor.zhangshangyingxin.Bean.WjjgBean;
import com.valvotor.zhangshangyingxin.Bean.XxSetBean;
import com.valvotor.zhangshangyingxin.Bean.ZspjEjzbSetBean;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.Widget.CustomDialog;
import com.valvotor.zhangshangyingxin.Widget.TmOption;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WjdcActivity extends Activity {

    /**
     * bind component with id
     */
    @Bind(R.id.screen_wjdc_myTextview)
    LinearLayout mScreen_wjdc_myTextview;
    @Bind(R.id.wjdc_text_wjbt)
    TextView mWjdc_text_wjbt;
    @Bind(R.id.wjdc_text_wjsm)
    TextView mWjdc_text_wjsm;
    @Bind(R.id.activity_wjdc_oplayout)
    LinearLayout mActivity_wjdc_oplayout;

    @Bind(R.id.activity_wjdc_tj)
    TextView mActivity_wjdc_tj;
    /**
     * toolbar
     */
    private Toolbar mToolbar;
    private PreferenceManager mPreferenceManager;
    private Context mContext;
    public MyApplication MyApp;
    /**
     * Built in onCreate before getWjdcDate is called. The load callback, the submit dialog and the
     * submit callback all parse or serialize with it.
     */
    Gson gson;

    /**
     * Set only when a load response has been parsed. tjWjdcDate reads its setupid, so a submit
     * depends on a completed load.
     */
    WjdcBean wjdcBean;
    /**
     * Holds one TmOption per item, in the same order as they were added to the option layout. The
     * submit click reads the answers from this list.
     */
    List<TmOption> tmOptionList = new ArrayList<>();
    /**
     * A reused answer buffer. It is cleared at the start of every submit click, so repeated taps
     * don't append duplicates.
     */
    List<WjjgBean> WjjgBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wjdc);
        //bind views
        ButterKnife.bind(this);

        // mToolbar is looked up only on Lollipop and later. The two blocks below use the same
        // guard, so they never touch it while it is unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mToolbar = (Toolbar) findViewById(R.id.screen_wjdc_toolbar);


        //support the version of android.os.Build.VERSION_CODES.LOLLIPOP
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mToolbar.setNavigationIcon(R.drawable.ic_fanhui);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        MyApp = (MyApplication) getApplication();
        mPreferenceManager = new PreferenceManager(this);
        mContext = this;
        // Stays hidden unless a successful load returns no items. In that case getWjdcDate makes
        // it visible.
        mScreen_wjdc_myTextview.setVisibility(View.GONE);

        mActivity_wjdc_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否都已经答题
                WjjgBeanList.clear();
                // An item with no answer yet ends the click here, before any dialog, so nothing is
                // sent until every TmOption returns a non-null getDa. With an empty tmOptionList
                // the loop does nothing, and an empty list goes on to the dialog.
                for (TmOption tmOption : tmOptionList) {
                    if (tmOption.getDa() != null) {
                        WjjgBeanList.add(tmOption.getDa());
                    } else {
                        return;
                    }
                }
                LogUtil.show(WjjgBeanList.size() + "");


                // setCancelable(false) below means the dialog closes only through one of its two
                // buttons, both of which cancel it.
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setTitle("提交后，不能再修改，您是否确认提交？");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The answers are serialized at confirm time. For example, three collected
                        // answers become a three-element JSON array that is passed as key.
                        String jaon = gson.toJson(WjjgBeanList);
                        tjWjdcDate(jaon);
                        dialog.cancel();
                    }
                });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                            }
                        });
                CustomDialog customDialog = builder.create();
                customDialog.setCancelable(false);
                customDialog.show();

            }
        });
        // Created after the listeners are set but before getWjdcDate, whose callback parses with
        // it.
        gson = new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                .create();
        getWjdcDate();

    }

    /**
     * Posts the answer JSON to doyxwj.action under the stored service URL. It sends the stored
     * user id, xxdm and token, each passed through Escape.escape, along with the setupid of the
     * loaded wjdcBean.
     */
    private void tjWjdcDate(String key) {
        MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus-app.example/").create(MyTestApiService.class).setWjdc(mPreferenceManager.getServiceUrl() + "/wap/doyxwj.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                wjdcBean.getSetupid(), key).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // A body that comes to fewer than four characters once parsed as HTML only
                    // shows the fwqzzwh message, and it is not parsed.
                    if (Html.fromHtml(response.body().toString()).length() < 4) {
                        ToastUtil.show(mContext, getResources().getString(R.string
                                .fwqzzwh));
                    } else {
                        PassXg passXg = gson.fromJson(response.body().toString(), PassXg.class);
                        LogUtil.show(passXg.toString());
                        // Flag "0" keeps the returned token, shows its message, posts the PassXg
                        // on EventBus and then leaves the screen.
                        if (passXg.getFlag() != null && passXg.getFlag().equals("0")) {
                            mPreferenceManager.setApiToken(passXg.getTocken());
                            ToastUtil.show(mContext, passXg.getMsg());
                            // HomeActivity 收到 flag "0" 的 PassXg 后重新取菜单（完成标记）。
                            EventBus.getDefault().post(passXg);
                            onBackPressed();
                            finish();
                        } else if (passXg.getFlag() != null && passXg.getFlag().equals("9")) {
                            ToastUtil.show(mContext, getResources().getString(R.string
                                    .dlsx));
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            // Any other flag, including a null one, still stores the returned
                            // token and shows the message. The answers stay on screen.
                            mPreferenceManager.setApiToken(passXg.getTocken());
                            ToastUtil.show(mContext, passXg.getMsg());
                        }

                    }
                } catch (Exception e) {
                    // Any exception while reading, parsing or updating the UI in this callback
                    // ends here with a fixed toast.
                    e.printStackTrace();
                    ToastUtil.show(mContext, "返回值有误");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A transport failure only shows the wlljcw message. The screen and its answers
                // stay in place.
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        });

    }

    /**
     * Requests the item set from getyxwj.action using the same escaped user id, xxdm and token.
     * Only a successful HTTP response is read, and any other response shows nothing.
     */
    private void getWjdcDate() {
        MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus-app.example/").create(MyTestApiService.class).getWjdc(mPreferenceManager.getServiceUrl() + "/wap/getyxwj.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken())).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.isSuccessful()) {
                        LogUtil.show(response.body().toString());
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            ToastUtil.show(mContext, R.string.fwqzzwh);
                        } else {
                            // Kept in the field so that a later submit can read its setupid.
                            wjdcBean = gson.fromJson(response.body().toString(), WjdcBean.class);
                            if (wjdcBean.getFlag() != null && wjdcBean.getFlag().equals("9")) {
                                ToastUtil.show(mContext, getResources().getString(R.string
                                        .dlsx));
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (wjdcBean.getFlag() != null && wjdcBean.getFlag().equals
                                    ("0")) {
                                // On flag "0" the token is refreshed first. Then the title and
                                // items are shown, or the placeholder layout is revealed if the
                                // item list is null or empty.
                                mPreferenceManager.setApiToken(wjdcBean.getTocken());
                                if (wjdcBean.getWjdc() != null && wjdcBean.getWjdc().size() > 0) {
                                    mWjdc_text_wjbt.setText(wjdcBean.getWjbt());
                                    mWjdc_text_wjsm.setText(wjdcBean.getWjsm());
                                    setWjdczt(wjdcBean);
                                } else {
                                    mScreen_wjdc_myTextview.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mPreferenceManager.setApiToken(wjdcBean.getTocken());
                                ToastUtil.show(mContext, wjdcBean.getMsg());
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
     * Turns each item into a ZspjEjzbSetBean, wraps it in a TmOption and appends it to both
     * tmOptionList and the option layout. Titles are numbered from 1, so the second item reads
     * "2、" followed by its wtms.
     */
    private void setWjdczt(WjdcBean wjdcBean) {
        int num = 0;
        for (WjdcBean.WjdcDTO wjdc : wjdcBean.getWjdc()) {
            num++;
            ZspjEjzbSetBean bean = new ZspjEjzbSetBean();
            bean.setEjzbmc(num + "、" + wjdc.getWtms());
            bean.setEjzbtx(wjdc.getWtlx());
            bean.setEjzbdm(wjdc.getId());
            // Type "2" keeps dajg as a single value in wdjg. Every other type splits dajg and xx
            // on the literal "||" into parallel option lists, after trimming both strings.
            if (wjdc.getWtlx().equals("2")) {
                bean.setWdjg(wjdc.getDajg());
            } else {
                ArrayList<XxSetBean> xxSetBeans = new ArrayList<>();
                String[] strings1 = wjdc.getDajg().trim().split("\\|\\|");
                String[] strings2 = wjdc.getXx().trim().split("\\|\\|");
                // Options are built only when both splits have the same count. For example, xx
                // "A||B||C" with dajg "0||1||0" gives three XxSetBeans with codes "0", "1" and
                // "2", names A, B and C, and isxz values 0, 1 and 0. A count mismatch leaves the
                // option list empty.
                if (strings1.length == strings2.length) {
                    for (int i = 0; i < strings2.length; i++) {
                        XxSetBean xxSetBean = new XxSetBean();
                        xxSetBean.setIsxz(strings1[i]);
                        xxSetBean.setXuanxdm(i + "");
                        xxSetBean.setXuanxmc(strings2[i]);
                        xxSetBeans.add(xxSetBean);
                    }
                }
                bean.setXxSet(xxSetBeans);
            }
            // Every TmOption receives the same reply value from the bean.
            TmOption tmOption = new TmOption(mContext, wjdcBean.getReply());
            tmOption.setKtlxAddXxBean(bean);
            tmOptionList.add(tmOption);
            mActivity_wjdc_oplayout.addView(tmOption);
        }


        // Runs after all rows are added. A reply of "0" shows the submit button and any other
        // value hides it, so the rows then have no submit path.
        if (wjdcBean.getReply().equals("0")) {
            mActivity_wjdc_tj.setVisibility(View.VISIBLE);
        } else {
            mActivity_wjdc_tj.setVisibility(View.GONE);
        }
    }

}
