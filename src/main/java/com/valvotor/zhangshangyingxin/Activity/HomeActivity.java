/*
 * Shows the home menu grid and routes each tapped entry to its screen. onCreate binds the views
 * and registers for EventBus. It then either fetches the menu from the server, when
 * MyApplication.isyk is "1", or parses a fixed JSON menu. getHomeDate and getEwmXX post through
 * Retrofit and handle the replies in callbacks: flag "0" saves the returned token and uses the
 * data, "9" sends the user to LoginActivity, and other flags toast the message. PassXg events and
 * onResume trigger refetches, coordinated through mCount, isNocount and the ISURL preference. A
 * scan result returns through onActivityResult and is looked up with getEwmXX.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Adapter.NewHomeDateAdapter;
import com.valvotor.zhangshangyingxin.Bean.HomeDate;
import com.valvotor.zhangshangyingxin.Bean.PassXg;
import com.valvotor.zhangshangyingxin.Bean.ReturnHomeDate;
import com.valvotor.zhangshangyingxin.Bean.ReturnSmxx;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.CheckPermissionUtil;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.PermissionPageUtils;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.Widget.CustomPopup;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;
import com.valvotor.zhangshangyingxin.zxing.activity.CaptureActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

public class HomeActivity extends Activity implements NewHomeDateAdapter.OnItemClick {


    /**
     * Set by ButterKnife.bind in onCreate, so none of the bound fields may be used before that
     * call.
     */
    Toolbar mScreenHomeToolbar;
    TextView mScreenHomeCustomPopupTextBb;
    CustomPopup mScreenHomeCustomPopupBb;
    GridView mScreenHomeList;
    Button mScreenHomeCustomPopupZxdlBtnQx;
    Button mScreenHomeCustomPopupZxdlBtnQr;
    CustomPopup mScreenHomeCustomPopupZxdl;
    private Context mContext;

    private PreferenceManager mPreferenceManager;
    private ArrayList<HomeDate> mHomeDates;
    private ImageButton screen_home_overflow;
    private NewHomeDateAdapter mHomeDateAdapter;


    private int mPosition = 0;
    public MyApplication MyApp;
    private boolean IsOnClick = false;
    /**
     * True while no menu entries are loaded. getHomeDate clears it when a request starts; a reply
     * sets it back to true and clears it again only if the result set is non-empty. onResume
     * refetches only while it is true.
     */
    private boolean isNocount = true;
    /**
     * Extra key under which the scanner result read in onActivityResult carries the decoded text.
     */
    public static final String DECODED_CONTENT_KEY = "codedContent";
    /**
     * Counts the PassXg events received. onResume refetches only once it is above zero, and
     * onCreate's check always sees 0 because the field starts at 0.
     */
    private Integer mCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must come before any use of the bound fields, such as the setAdapter call below.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; from here on, PassXg events reach onEvent on
        // the main thread.
        EventBus.getDefault().register(this);

        mContext = this;
        mPreferenceManager = new PreferenceManager(this);
        // MyApp supplies the Retrofit and OkHttp instances that both requests in this class are
        // built from.
        MyApp = (MyApplication) getApplication();
        DisplayMetrics metric = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metric);
        // The adapter gets this activity as its OnItemClick listener, so taps come back to
        // onItemTextClick, and the screen width in pixels.
        mHomeDateAdapter = new NewHomeDateAdapter(HomeActivity.this,HomeActivity.this,metric.widthPixels);
        mHomeDates = new ArrayList<HomeDate>();
        mScreenHomeList.setAdapter(mHomeDateAdapter);

        screen_home_overflow = (ImageButton) findViewById(R.id.screen_home_overflow);
        screen_home_overflow.setVisibility(View.GONE);
        // Set after ButterKnife.bind, this listener replaces the one the binder attached, so taps
        // call the parent's QxSys and not onClickOverflowBtn. getParent must return a
        // MyTabActivity, or the cast throws.
        screen_home_overflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((MyTabActivity) (HomeActivity.this.getParent())).QxSys();
            }
        });

        // isyk "1" takes the online path. mCount is still 0 here, so the fetch always runs on that
        // path.
        if (MyApplication.isyk.equals("1")) {
            if (mCount < 1)
                getHomeDate();
        } else {
            // Without isyk "1", the grid is filled from this fixed menu, where each entry has dqzt
            // "0". Tapping any entry of it leads to LoginActivity (see onItemTextClick).
            String rc = "{\"tocken\":\"TOKEN_PLACEHOLDER\",\"msg\":\"操作成功！\",\"xxdm\":\"14045\",\"flag\":\"0\",\"resultSet\":[{\"menuname\":\"欢迎辞\",\"menucode\":\"hyc\",\"dqzt\":\"0\",\"hjname\":\"hyc\"},{\"menuname\":\"安全须知\",\"menucode\":\"aqxz\",\"dqzt\":\"0\",\"hjname\":\"aqxz\"},{\"menuname\":\"新生须知\",\"menucode\":\"rxxz\",\"dqzt\":\"0\",\"hjname\":\"rxxz\"},{\"menuname\":\"个人信息\",\"menucode\":\"grxx\",\"dqzt\":\"0\",\"hjname\":\"grxx\"},{\"menuname\":\"来校信息\",\"menucode\":\"lxxx\",\"dqzt\":\"0\",\"hjname\":\"lxxx\"},{\"menuname\":\"交费须知\",\"menucode\":\"jfxz\",\"dqzt\":\"0\",\"hjname\":\"jfxz\"},{\"menuname\":\"在线交费\",\"menucode\":\"zxjf\",\"dqzt\":\"0\",\"hjname\":\"zxjf\"},{\"menuname\":\"绿色通道\",\"menucode\":\"lstd\",\"dqzt\":\"0\",\"hjname\":\"lstd\"},{\"menuname\":\"宿舍信息\",\"menucode\":\"yxss\",\"dqzt\":\"0\",\"hjname\":\"yxss\"},{\"menuname\":\"床上用品\",\"menucode\":\"csyp\",\"dqzt\":\"0\",\"hjname\":\"csyp\"},{\"menuname\":\"环节确认\",\"menucode\":\"cwjf\",\"dqzt\":\"0\",\"hjname\":\"cwjf\"}]}";
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                    .create();
            ReturnHomeDate homeJpson = gson.fromJson(rc, ReturnHomeDate.class);

            mHomeDates = homeJpson.getResultSet();
            // Clearing isNocount for a non-empty fixed menu keeps onResume from fetching over it.
            if (mHomeDates.size() > 0) {
                isNocount = false;
            } else {
                isNocount = true;
            }
            mHomeDateAdapter.add(mHomeDates);
        }
    }





    /**
     * Every PassXg event raises mCount, even one whose flag is not "0", and that arms the onResume
     * refetch. Only flag "0" fetches at once.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(PassXg mPassXg) {
        mCount = mCount + 1;
        if (mPassXg.getFlag() != null && mPassXg.getFlag().equals("0")) {
             getHomeDate();
        }
    }

    /**
     * Fetches the menu. ISURL "1" marks a request in progress; it goes back to "0" as soon as the
     * request ends, whatever its outcome.
     */
    private void getHomeDate() {
        mPreferenceManager.setISURL("1");
        // Cleared before the call so that onResume cannot start a second fetch while this one is
        // pending.
        isNocount = false;
        MyTestApiService service = MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus-service.example/").create(MyTestApiService.class);
        // The user id, user type, xxdm and token from PreferenceManager are each passed through
        // Escape.escape, and the endpoint path is appended to the stored service URL.
        retrofit2.Call<String> call = service.postHomeDate(mPreferenceManager.getServiceUrl() + "/wap/getZsyxMenuInfo.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getUserType()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()));
        call.enqueue(new retrofit2.Callback<String>() {
                         @Override
                         public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                             mPreferenceManager.setISURL("0");
                             // Reset to true first, so a non-successful HTTP reply or a thrown
                             // parse error leaves the grid marked empty for onResume to retry.
                             isNocount = true;
                             try {
                                 if (response.isSuccessful()) {
                                     LogUtil.show(response.body().toString());
                                     // The length test runs on the body with HTML markup removed,
                                     // while Gson parses the raw body. For example, a body of "ok"
                                     // (2 characters) shows R.string.fwqzzwh and nothing is
                                     // parsed.
                                     String chuliqian = Html.fromHtml(response.body().toString()).toString();

                                     if (chuliqian.length() < 4) {
                                         ToastUtil.show(mContext, R.string.fwqzzwh);
                                     } else {

                                         Gson gson = new GsonBuilder()
                                                 .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                                                 .create();
                                         ReturnHomeDate homeJpson = gson.fromJson(response.body().toString(), ReturnHomeDate.class);
                                         LogUtil.show(homeJpson.toString());

                                         // Flag "9" returns to LoginActivity and closes this
                                         // screen. A null flag matches neither the "9" nor the "0"
                                         // branch and lands in the last else.
                                         if (homeJpson.getFlag() != null && homeJpson.getFlag().equals("9")) {
                                             ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                             Intent intent = new Intent(mContext, LoginActivity.class);
                                             startActivity(intent);
                                             finish();


                                         } else if (homeJpson.getFlag() != null && homeJpson.getFlag().equals("0")) {
                                             // Every reply that reaches the "0" branch or the
                                             // final else replaces the stored token with the
                                             // returned tocken; the "9" branch does not.
                                             mPreferenceManager.setApiToken(homeJpson.getTocken());
                                             mPreferenceManager.setISURL("0");
                                             mHomeDates = homeJpson.getResultSet();
                                             // Only a non-empty result set clears isNocount, so an
                                             // empty menu stays eligible for a refetch on the next
                                             // onResume.
                                             if (mHomeDates.size() > 0) {
                                                 isNocount = false;
                                             } else {
                                                 isNocount = true;
                                             }
                                             mHomeDateAdapter.add(mHomeDates);
                                             LogUtil.show(mHomeDates.toString());
                                         } else {
                                             mPreferenceManager.setApiToken(homeJpson.getTocken());
                                             mPreferenceManager.setISURL("0");
                                             ToastUtil.show(mContext, homeJpson.getMsg());
                                         }
                                     }
                                 }
                             } catch (Exception e) {
                                 e.printStackTrace();
                                 ToastUtil.show(mContext, "返回值有误");
                             }
                         }

                         @Override
                         public void onFailure(retrofit2.Call<String> call, Throwable t) {
                             // Marks the menu as missing, so a later onResume can refetch.
                             mPreferenceManager.setISURL("0");
                             isNocount = true;
                             ToastUtil.show(mContext, R.string.wlljcw);

                         }
                     }
        );
    }



    /**
     * Dismisses the bb popup if it is on screen. The binder routes the overflow button here, but
     * onCreate replaces that listener.
     */
    protected void onClickOverflowBtn(View v) {
        if (mScreenHomeCustomPopupBb.isShown()) mScreenHomeCustomPopupBb.dismiss();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // 68 is the request code for the scanner permission. Every requested permission must be
        // granted.
        if (requestCode == 68) {

            // When every permission for code 68 is granted, CaptureActivity opens with type "1"
            // under request code 6, which onActivityResult matches. A refusal shows dialog 0, and
            // other request codes go to the default handling.
            if (CheckPermissionUtil.allGranted(grantResults)) {
                Intent mintent = new Intent(mContext,
                        CaptureActivity.class);
                mintent.putExtra("type", "1");
                startActivityForResult(mintent, 6);
            } else {
                showDialogQx(0);
            }

        } else {

            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }


    }


    /**
     * Cases 1 and 0 differ only in their title text, and both open the system permission page
     * through PermissionPageUtils when confirmed. Any other value shows nothing.
     */
    private void showDialogQx(int i) {
        switch (i) {
            case 1:
                new AlertDialog.Builder(this).setTitle("请前往应用权限界面设置手动开启读写存储卡权限。").setMessage("设置->应用管理->喜鹊儿->应用权限->读取、写入或删除存储空间/使用摄像头")
                        .setPositiveButton("确定!", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PermissionPageUtils mPermissionPageUtils = new PermissionPageUtils(mContext);
                                mPermissionPageUtils.jumpPermissionPage();
                            }
                        }).show();
                break;
            case 0:

                new AlertDialog.Builder(this).setTitle("请前往应用权限界面设置手动开启读写存储卡与相机权限。").setMessage("设置->应用管理->喜鹊儿->应用权限->读取、写入或删除存储空间/使用摄像头")
                        .setPositiveButton("确定!", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PermissionPageUtils mPermissionPageUtils = new PermissionPageUtils(mContext);
                                mPermissionPageUtils.jumpPermissionPage();
                            }
                        })
                        .show();
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        LogUtil.show("requestCode" + requestCode);

        // Request code 6 is the scanner started in onRequestPermissionsResult. Only text starting
        // with the 9-character prefix "zsyxSmbd:" is looked up. For example, "  zsyxSmbd: 2021001
        // " trims to "zsyxSmbd: 2021001", substring(9) gives " 2021001", and the final trim passes
        // "2021001" to getEwmXX. Other content is ignored.
        if ((requestCode == 6) && (data != null)) {
            String rc = data.getStringExtra(DECODED_CONTENT_KEY);
            if (rc.trim().startsWith("zsyxSmbd:")) {
                getEwmXX(rc.trim().substring(9).trim());
            }

        }

    }

    /**
     * Looks up the scanned value xh. On flag "0" it opens QrbdActivity, passing the returned data
     * re-serialized to JSON under "Json" and xh under "xh". Unlike getHomeDate, it leaves ISURL
     * and mCount untouched.
     */
    private void getEwmXX(final String xh) {

        // The last argument is sent as an empty string; the user id, xxdm, token and xh are
        // escaped as in getHomeDate.
        retrofit2.Call<String> call = MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus-service.example/").create(MyTestApiService.class)
                .getXsxx(mPreferenceManager.getServiceUrl() + "/wap/getEnrollmentStatus.action",
                        Escape.escape(mPreferenceManager.getUserId()),
                        Escape.escape(mPreferenceManager.getXxdm()),
                        Escape.escape(mPreferenceManager.getApiToken()),
                        Escape.escape(xh),
                        "");
        call.enqueue(new retrofit2.Callback<String>() {

            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {


                // A non-successful HTTP status is dropped without any message.
                if (response.isSuccessful()) {

                    LogUtil.show(response.body().toString());
                    try {
                        String chuliqian = Html.fromHtml(response.body().toString()).toString();

                        // Same markup-stripped length test as getHomeDate: replies shorter than 4
                        // characters show R.string.fwqzzwh.
                        if (chuliqian.length() < 4) {
                            ToastUtil.show(mContext, R.string.fwqzzwh);
                        } else {
                            Gson gson = new GsonBuilder()
                                    .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                                    .create();
                            ReturnSmxx smxxJpson = gson.fromJson(response.body().toString(), ReturnSmxx.class);
                            if (smxxJpson.getFlag() != null && smxxJpson.getFlag().equals("0")) {
                                mPreferenceManager.setApiToken(smxxJpson.getTocken());

                                Intent intent = new Intent(mContext, QrbdActivity.class);
                                intent.putExtra("Json", gson.toJson(smxxJpson.getData()));
                                intent.putExtra("xh", xh);
                                startActivity(intent);
                            } else if (smxxJpson.getFlag() != null && smxxJpson.getFlag().equals("9")) {
                                ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                Intent mintent = new Intent(mContext, LoginActivity.class);
                                startActivity(mintent);
                                finish();
                            }  else {
                                mPreferenceManager.setApiToken(smxxJpson.getTocken());
                                ToastUtil.show(mContext, smxxJpson.getMsg());
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(mContext, R.string.ffzyw);
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                // Setting isNocount here lets the next onResume refetch the menu, provided mCount
                // is above zero and ISURL is "0".
                isNocount = true;
                ToastUtil.show(mContext, R.string.wlljcw);

            }
        });
    }


    @Override
    public void onItemTextClick(int position) {

        // Outside isyk "1", the grid holds the fixed menu, so any tap opens LoginActivity and
        // closes this screen.
        if (!MyApplication.isyk.equals("1")) {
            Intent r = new Intent();
            r.setClass(mContext, LoginActivity.class);
            startActivity(r);
            finish();

        } else {
            Intent r = new Intent();

            // Entries are matched on hjname. Any name not listed falls through to
            // MenuInfoActivity; for example, "grxx" does.
            if (mHomeDateAdapter.getDate().get(position).getHjname().equals("yxss")) {
                r.setClass(mContext, SsxxActivity.class);
            } else if (mHomeDateAdapter.getDate().get(position).getHjname().equals("jxfz")) {
                r.setClass(mContext, JxfzActivity.class);
            } else if (mHomeDateAdapter.getDate().get(position).getHjname().equals("syddk")) {
                r.setClass(mContext, SyddkActivity.class);
            } else if (mHomeDateAdapter.getDate().get(position).getHjname().equals("wszf")) {
                r.setClass(mContext, WsjfActivity.class);
            } else if (mHomeDateAdapter.getDate().get(position).getHjname().equals("wjdc")) {
                r.setClass(mContext, WjdcActivity.class);
            } else if (mHomeDateAdapter.getDate().get(position).getHjname().equals("wxts")) {
                r.setClass(mContext, WxtsActivity.class);
            } else if (mHomeDateAdapter.getDate().get(position).getHjname().equals("wdjf")) {
                r.setClass(mContext, PtjfActivity.class);
            } else {
                r.setClass(mContext, MenuInfoActivity.class);
            }
            // The extra keys are used as written: "hiname" carries hjname and "dpzt" carries dqzt.
            r.putExtra("hiname", mHomeDateAdapter.getDate().get(position).getHjname());
            r.putExtra("menucode", mHomeDateAdapter.getDate().get(position).getMenucode());
            r.putExtra("menuname", mHomeDateAdapter.getDate().get(position).getMenuname());
            r.putExtra("dpzt", mHomeDateAdapter.getDate().get(position).getDqzt());
            // Both branches put "0", so positionlast is "0" for the last entry as well.
            if (position != mHomeDateAdapter.getDate().size() - 1) {
                r.putExtra("positionlast", "0");
            } else {
                r.putExtra("positionlast", "0");
            }
            startActivity(r);
        }
    }


    /**
     * Shared by the four views wired in HomeActivity$$ViewBinder and told apart by id. A click on
     * the zxdl popup itself matches no case and does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.screen_home_CustomPopup_bb:
                mScreenHomeCustomPopupBb.dismiss();
                break;
            case R.id.screen_home_CustomPopup_zxdl_btn_Qr:
                mScreenHomeCustomPopupZxdl.dismiss();
                // Confirming in the zxdl popup removes the saved password before opening
                // LoginActivity and closing this screen.
                mPreferenceManager.removePassword();
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
                finish();
                break;
            case R.id.screen_home_CustomPopup_zxdl_btn_Qx:
                mScreenHomeCustomPopupZxdl.dismiss();
                break;

        }
    }


    @Override
    protected void onStop() {
        LogUtil.show("Stop");

        super.onStop();
    }

    @Override
    protected void onResume() {

        // Refetches only when no menu is loaded, at least one PassXg event has arrived, and ISURL
        // shows no request in flight. For example, after one event whose fetch failed, mCount is
        // 1, isNocount is true and ISURL is "0", so the menu is requested again.
        if(isNocount){
            if(mCount>0&&mPreferenceManager.getISURL().equals("0")){

                getHomeDate();
            }
        }


        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate, so the bus no longer delivers PassXg events to this
        // destroyed activity.
        if(EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);

        }
    }



}
