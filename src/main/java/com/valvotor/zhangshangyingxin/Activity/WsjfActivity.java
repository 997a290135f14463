/*
 * Shows a fee-payment screen that fetches payable items and past payment records from the user's
 * configured service, renders each as a row, and starts payment for a chosen item. getDate and
 * getDate2 are fired as a pair after resetting isnodate by every caller: onCreate, the refresh
 * button, a WxPass event with flag "0", getSx and a finished payment. Their callbacks fill two row
 * containers and share isnodate so the empty-state view appears only when both lists come back
 * empty. Each request reads the stored API token, and each reply that is not flag "9" writes back
 * the token it returns. Item rows call getPay, whose dialog calls dopay.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Bean.JfjlList;
import com.valvotor.zhangshangyingxin.Bean.PassXg;
import com.valvotor.zhangshangyingxin.Bean.ReturnJfxxList;
import com.valvotor.zhangshangyingxin.Bean.WxPass;
import com.valvotor.zhangshangyingxin.Bean.ZszfBean;
import com.valvotor.zhangshangyingxin.Bean.ZszfPass;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.CaptureUtil;
import com.valvotor.zhangshangyingxin.Util.Densityutils;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.Widget.AlertView;
import com.valvotor.zhangshangyingxin.Widget.JfjlOption;
import com.valvotor.zhangshangyingxin.Widget.JfxmHjOption;
import com.valvotor.zhangshangyingxin.callback.OnWxItemClickListener;
import com.valvotor.zhangshangyingxin.callback.callback;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.net.URLDecoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WsjfActivity extends Activity {
    private Toolbar mToolbar;
    private AlertView mAlertViewWxpay;
    /**
     * Set to this activity in onCreate and used by every callback for toasts, new row views and
     * intents.
     */
    private Context m_context;
    /**
     * Supplies the OkHttp client and Retrofit instance that each request method builds afresh.
     */
    public MyApplication MyApp;
    private PreferenceManager mPreferenceManager;
    @Bind(R.id.sxjf)
    TextView sxjf;
    @Bind(R.id.line)
    TextView line;
    @Bind(R.id.layout_wsjf_mylayout)
    LinearLayout layout_wsjf_mylayout;
    @Bind(R.id.layout_wsjf_fylayout)
    LinearLayout layout_wsjf_fylayout;
    @Bind(R.id.layout_wsjf_fyjllayout)
    LinearLayout layout_wsjf_fyjllayout;
    /**
     * Empty-state view, made VISIBLE only by the second list response when both lists are empty.
     */
    @Bind(R.id.screen_wsjf_myTextview)
    LinearLayout screen_wsjf_myTextview;

    /**
     * Read from preferences in onCreate and prefixed to each item's order description before
     * payment.
     */
    private String xm = "";
    /**
     * Sent unchanged with the item, record and pay requests, and copied into each bean in
     * getchargeitem.
     */
    private String  Funcid = "0001" ;
    /**
     * Overwritten with a fixed mini program id just before each WeChat launch.
     */
    private String  ysid = "" ;
    /**
     * Handshake between getchargeitem and getchargedetail: reset to false before each paired
     * fetch, then set true by whichever list response arrives first if that list is empty.
     */
    private boolean isnodate = false;

    /**
     * Order matters: setContentView must precede ButterKnife.bind so the bound views exist, and
     * MyApp, mPreferenceManager and m_context must be set before the first getDate call because
     * the requests and their callbacks read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wsjf);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // android.widget.Toolbar exists only from API 21, so below that mToolbar stays null and
        // each toolbar call sits under the same version check.
        if (Build.VERSION.SDK_INT >= 21) {
            mToolbar = (Toolbar) findViewById(R.id.screen_wsjf_toolbar);
        }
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
        MyApp       = (MyApplication)getApplication();
        mPreferenceManager = new PreferenceManager(this);
        m_context=this;
        xm = mPreferenceManager.getXm();

        // Refresh button: repeats the paired fetch. The try only covers building and enqueuing the
        // calls, since reply errors are handled inside the callbacks.
        sxjf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    isnodate = false;
                    getDate();
                    getDate2();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        try {
            isnodate = false;
            getDate();
            getDate2();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Delivered on the main thread because the reload rebuilds views; a null or non-"0" flag is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(WxPass passwx) {
        if (passwx.getFlag()!=null&&passwx.getFlag().equals("0")){// 0表示成功
            try {
                isnodate = false;
                getDate();
                getDate2();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy stops EventBus from calling onEvent on a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Fetches payable items. The endpoint is the stored service URL plus a fixed path, and user
     * id, getXxdm value and token are escaped first. Retrofit on Android runs these callbacks on
     * the main thread, so views are touched directly.
     */
    private void getDate() {
        MyTestApiService request = MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus.example/").create(MyTestApiService.class);
        Call<String> call = request.getchargeitem(
                mPreferenceManager.getServiceUrl() + "/wap/getchargeitem.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                Funcid);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // A reply whose text after HTML parsing is under 4 characters only shows a
                    // toast and leaves old rows in place; an empty body gives length 0. A null
                    // body throws here and lands in the catch.
                    if (Html.fromHtml(response.body().toString()).length() < 4) {
                        ToastUtil.show(m_context, WsjfActivity.this.getResources().getString(R.string.fwqzzwh));
                    }else{
                        // Old item rows are cleared only once a usable reply arrives, so repeated
                        // refreshes do not stack rows.
                        layout_wsjf_fylayout.removeAllViews();
                        String result =  response.body().toString();
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                        ReturnJfxxList returnlist = gson.fromJson(result, ReturnJfxxList.class);
                        // Flag "0" stores the rotated token and builds rows. Flag "9" opens
                        // LoginActivity and finishes without storing a token. Any other flag
                        // stores the token and shows the server message.
                        if (returnlist.getFlag() != null && returnlist.getFlag().equals("0")) {
                            mPreferenceManager.setApiToken(returnlist.getTocken());
                            getchargeitem(returnlist);
                        } else if (returnlist.getFlag() != null && returnlist.getFlag().equals("9")) {
                            // 失效
                            ToastUtil.show(m_context, WsjfActivity.this.getResources().getString(R.string.dlsx));
                            Intent intent = new Intent(m_context, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            mPreferenceManager.setApiToken(returnlist.getTocken());
                            ToastUtil.show(m_context, returnlist.getMsg());
                        }
                    }
                } catch (Exception e) {
                    // Any parse failure or null body ends in a fixed toast; isnodate is left
                    // unchanged.
                    e.printStackTrace();
                    ToastUtil.show(m_context,"返回值有误");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures show a string-resource toast and leave rows and isnodate as
                // they were.
                ToastUtil.show(m_context, R.string.wlljcw);
            }
        });
    }
    /**
     * Queries the pay state. On flag "0" with state "1" it repeats the paired fetch, and with any
     * other state it shows the server message. Flags "9" and others are handled as in getDate.
     */
    private void getSx() {
        MyTestApiService request = MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus.example/").create(MyTestApiService.class);
        Call<String> call = request.getpatstate(
                mPreferenceManager.getServiceUrl() + "/wap/getpatstate.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (Html.fromHtml(response.body().toString()).length() < 4) {
                        ToastUtil.show(m_context, WsjfActivity.this.getResources().getString(R.string.fwqzzwh));
                    }else{
                        String result =  response.body().toString();
                        LogUtil.show(result);
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                        PassXg passData = gson.fromJson(result, PassXg.class);
                        if (passData.getFlag() != null && passData.getFlag().equals("0")) {
                            // getState() is compared directly, so a null state throws into the
                            // catch.
                            if (passData.getState().equals("1")){
                                isnodate = false;
                                getDate();
                                getDate2();
                            }else{
                                ToastUtil.show(m_context, passData.getMsg());
                            }
                        } else if (passData.getFlag() != null && passData.getFlag().equals("9")) {
                            // 失效
                            ToastUtil.show(m_context, WsjfActivity.this.getResources().getString(R.string.dlsx));
                            Intent intent = new Intent(m_context, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            mPreferenceManager.setApiToken(passData.getTocken());
                            ToastUtil.show(m_context, passData.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(m_context,"返回值有误");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.show(m_context, R.string.wlljcw);
            }
        });
    }
    /**
     * Builds the payment-record rows. The empty check after the loop is the second half of the
     * isnodate handshake with getchargeitem. Example: items arrive empty first, so the view stays
     * GONE and isnodate becomes true. Then records arrive empty, isnodate is already true, and the
     * view becomes VISIBLE. If the records are not empty, isnodate drops back to false and the
     * view is hidden.
     */
    private void getchargedetail(final JfjlList returnlist) {
        // Rows are appended one per record. getDate2 cleared the container before calling, so each
        // refresh starts empty.
        for (int i = 0; i < returnlist.getResultSet().size(); i++) {
            JfjlOption opcha = new JfjlOption(m_context);
            opcha.setUi(returnlist.getResultSet().get(i));
            layout_wsjf_fyjllayout.addView(opcha);
        }
        if (returnlist.getResultSet().isEmpty()) {
            if(isnodate){
                screen_wsjf_myTextview.setVisibility(View.VISIBLE);
            }else{
                screen_wsjf_myTextview.setVisibility(View.GONE);
            }
            isnodate = true;
        }else{
            screen_wsjf_myTextview.setVisibility(View.GONE);
            isnodate = false;
        }
    }
    /**
     * Builds one JfxmHjOption per payable item and wires its callback to start payment. Empty-list
     * handling mirrors getchargedetail, so the empty view shows only if the records were already
     * empty. An empty list also hides the refresh button and the divider. A non-empty list shows
     * the refresh button again, but line is only ever hidden here.
     */
    private void getchargeitem(final ReturnJfxxList returnlist) {
        for (int i = 0; i < returnlist.getResultSet().size(); i++) {
            JfxmHjOption opcha = new JfxmHjOption(m_context);
            opcha.setBean(returnlist.getResultSet().get(i));
            opcha.setmListener(new callback() {
                @Override
                public void itemcallback(Object o) {
                    // The row hands back its bean as Object and the cast requires a ZszfBean. The
                    // description gets the name and a space in front: xm "A" and ddms "Fee" give
                    // "A Fee".
                    ZszfBean theBean = (ZszfBean) o ;
                    theBean.setDdms(xm + " "+ theBean.getDdms());
                    theBean.setFuncid(Funcid);
                    getPay(theBean);
                }
            });
            layout_wsjf_fylayout.addView(opcha);
        }
        if (returnlist.getResultSet().isEmpty()) {
            sxjf.setVisibility(View.GONE);
            if(isnodate){
                screen_wsjf_myTextview.setVisibility(View.VISIBLE);
            }else{
                screen_wsjf_myTextview.setVisibility(View.GONE);
            }
            isnodate = true;
            line.setVisibility(View.GONE);
        }else{
            sxjf.setVisibility(View.VISIBLE);
            screen_wsjf_myTextview.setVisibility(View.GONE);
            isnodate = false;
        }
    }


    /**
     * Opens the pay dialog for one item, replacing any earlier dialog reference. Both dialog
     * callbacks lead to dopay; only the second passes the ImageView and TextView that the pcpay
     * branch needs.
     */
    public void getPay(ZszfBean bean) {
        mAlertViewWxpay = new AlertView(AlertView.Style.Wxpay, m_context,1,bean, new OnWxItemClickListener() {
            @Override
            public void onItemClick(ZszfBean bean) {
                LogUtil.show(bean.toString());
                dopay(bean,null,null);
            }

            @Override
            public void onItemClickImagew(ZszfBean bean,ImageView imageView,TextView text) {
                dopay(bean,imageView,text);

            }
        });
        mAlertViewWxpay.show();
    }
    /**
     * Sends group, item, total and pay method to the pay endpoint and acts on the returned URL by
     * pay method. wepay launches a WeChat mini program, alipay opens the URL in a browsable
     * activity, and pcpay draws a QR code. For wepay and alipay an empty URL leads to the paired
     * reload.
     */
    private void dopay(ZszfBean bean,ImageView imageView,TextView textView) {
        MyTestApiService request = MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus.example/").create(MyTestApiService.class);
        Call<String> call = request.dopay(
                mPreferenceManager.getServiceUrl() + "/wap/dopay.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                Funcid,bean.getGroupdm(),bean.getItemdm(),bean.getHjje(),bean.getPayway());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (Html.fromHtml(response.body().toString()).length() < 4) {
                        ToastUtil.show(m_context, WsjfActivity.this.getResources().getString(R.string.fwqzzwh));
                    }else{
                        String result =  response.body().toString();
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                        ZszfPass passData = gson.fromJson(result, ZszfPass.class);
                        if (passData.getFlag() != null && passData.getFlag().equals("0")) {
                            mPreferenceManager.setApiToken(passData.getTocken());
                            LogUtil.show("url="+passData.getUrl());
                            // The URL arrives encoded and is decoded as UTF-8 before use; a
                            // malformed escape throws into the catch.
                            String encodeStr = URLDecoder.decode(passData.getUrl(), "UTF-8");// 解码
                            String info =  passData.getInfo() ;
                            LogUtil.show("encodeStr="+encodeStr);
                            // getPayway() is compared directly, so a null pay method throws into
                            // the catch. An unknown one does nothing after the token is saved.
                            if (bean.getPayway().equals("wepay")) {
                                if (encodeStr != null && !encodeStr.isEmpty()) {
                                    ysid = "YOUR_MINI_PROGRAM_ID";
                                    // The decoded URL becomes the mini program path, and the
                                    // release build is requested. sendReq's result is not read
                                    // here, and the lists are not reloaded in this branch.
                                    IWXAPI api = WXAPIFactory.createWXAPI(m_context, "YOUR_WECHAT_APP_ID");
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = ysid; // 填小程序原始id
                                    req.path = encodeStr;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                    api.sendReq(req);
                                } else {//表示支付成功
                                    try {
                                        isnodate = false;
                                        getDate();
                                        getDate2();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }else if ( bean.getPayway().equals("alipay")){
                                if (encodeStr != null && !encodeStr.isEmpty()) {
                                    Uri uri = Uri.parse(encodeStr);
                                    // Opening the URL has its own try, so a device with no handler
                                    // for it only logs the error and skips the fixed toast.
                                    try {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_VIEW);
                                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                        intent.setData(uri);
                                        m_context.startActivity(intent);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }else{//表示支付成功
                                    try {
                                        isnodate = false;
                                        getDate();
                                        getDate2();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }else if ( bean.getPayway().equals("pcpay")){
                                // With the null views passed by onItemClick, this branch changes
                                // nothing. The QR code is drawn at 300 dp converted to pixels by
                                // Densityutils.dp2px.
                                if(imageView!=null&&encodeStr!=null){
                                    imageView.setVisibility(View.VISIBLE);
                                    Bitmap bitMap =   CaptureUtil.createQRCode(encodeStr,Densityutils.dp2px(m_context,300));
                                    imageView.setImageBitmap(bitMap);
                                }
                                // The server's info text is shown beside the QR code when both are
                                // present.
                                if (textView!=null&&info!=null){
                                    textView.setVisibility(View.VISIBLE);
                                    textView.setText(info);
                                }
                            }
                        } else if (passData.getFlag() != null && passData.getFlag().equals("9")) {
                            // 失效
                            ToastUtil.show(m_context, WsjfActivity.this.getResources().getString(R.string.dlsx));
                            Intent intent = new Intent(m_context, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            mPreferenceManager.setApiToken(passData.getTocken());
                            ToastUtil.show(m_context, passData.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(m_context,"返回值有误");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.show(m_context, R.string.wlljcw);
            }
        });
    }
    /**
     * Same request and reply handling as getDate, but for past payment records, which go to
     * getchargedetail and the record container.
     */
    private void getDate2() {
        MyTestApiService request = MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus.example/").create(MyTestApiService.class);
        Call<String> call = request.getchargedetail(
                mPreferenceManager.getServiceUrl() + "/wap/getchargedetail.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                Funcid);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (Html.fromHtml(response.body().toString()).length() < 4) {
                        ToastUtil.show(m_context, WsjfActivity.this.getResources().getString(R.string.fwqzzwh));
                    }else{
                        // Only the record container is cleared here; item rows belong to getDate.
                        layout_wsjf_fyjllayout.removeAllViews();
                        String result =  response.body().toString();
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                        JfjlList returnlist = gson.fromJson(result, JfjlList.class);
                        if (returnlist.getFlag() != null && returnlist.getFlag().equals("0")) {
                            mPreferenceManager.setApiToken(returnlist.getTocken());
                            // Token is stored before rows are built, so a failure inside
                            // getchargedetail still keeps the new token.
                            getchargedetail(returnlist);
                        } else if (returnlist.getFlag() != null && returnlist.getFlag().equals("9")) {
                            // 失效
                            ToastUtil.show(m_context, WsjfActivity.this.getResources().getString(R.string.dlsx));
                            Intent intent = new Intent(m_context, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            mPreferenceManager.setApiToken(returnlist.getTocken());
                            ToastUtil.show(m_context, returnlist.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(m_context,"返回值有误");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // As in getDate, a failed transport leaves isnodate unchanged, so the empty view
                // may not appear if the item list was empty.
                ToastUtil.show(m_context, R.string.wlljcw);
            }
        });
    }
}
