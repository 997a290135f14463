package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.Widget.CustomPopup;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeActivity extends Activity {

    Button mScreenHomeCustomPopupZxdlBtnQx;
    Button mScreenHomeCustomPopupZxdlBtnQr;
    CustomPopup mScreenHomeCustomPopupZxdl;
    TextView mFxxbb;
    ImageView mReddot;
    Toolbar mScreenMeToolbar;
    /**
     * Holds the same object as this; kept as a field so anonymous listeners and callbacks can
     * reach it as MeActivity.this.mContext.
     */
    private Context mContext;
    /**
     * Created in onCreate; every later read of the stored account, password, user type and code
     * goes through it, so onClick and startApp depend on onCreate having run.
     */
    private PreferenceManager mPreferenceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me);
        // Has to follow setContentView: the binder looks views up in the inflated layout and
        // throws on any missing id.
        ButterKnife.bind(this);

        mContext = this;
        mPreferenceManager = new PreferenceManager(mContext);

        if (mPreferenceManager.getIsbs()!=null&&mPreferenceManager.getIsbs().equals("1")){
            mMeXqe.setVisibility(View.VISIBLE);
        } else {
            mMeXqe.setVisibility(View.GONE);
        }
        mMeXqe.setVisibility(View.GONE);

        // The version label is a fixed string rather than a value read from the package, so it
        // changes only when this literal is edited.
        mFxxbb.setText("2.0.32");

        screen_home_overflow = (ImageView) findViewById(R.id.screen_home_overflow);

        screen_home_overflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assumes this activity is embedded in MyTabActivity. getParent returns null for a
                // standalone launch, and the cast fails for any other parent, so in either case
                // the tap would throw.
                MyTabActivity tma = (MyTabActivity) MeActivity.this.getParent();
                tma.QxSys();
            }
        });

        // Only the exact value "STU" shows the overflow icon and the student rows with their
        // divider lines. Any other user type hides all of them with GONE, so the layout collapses
        // instead of leaving gaps.
        if (mPreferenceManager.getUserType().equals("STU")) {
            screen_home_overflow.setVisibility(View.VISIBLE);
            mMeWdsy.setVisibility(View.VISIBLE);
            mMeWdxy.setVisibility(View.VISIBLE);
            mMeWdlxr.setVisibility(View.VISIBLE);
            mMeWdewm.setVisibility(View.VISIBLE);
            mMeLineWdewm.setVisibility(View.VISIBLE);
            mMeLineWdsy.setVisibility(View.VISIBLE);
            mMeLineTcxy.setVisibility(View.VISIBLE);
            mMeLineWdlxr.setVisibility(View.VISIBLE);
            mMeWjdc.setVisibility(View.VISIBLE);
            mMeJkqd.setVisibility(View.VISIBLE);
        } else {
            screen_home_overflow.setVisibility(View.GONE);
            mMeWdsy.setVisibility(View.GONE);
            mMeWdxy.setVisibility(View.GONE);
            mMeWdlxr.setVisibility(View.GONE);
            mMeWdewm.setVisibility(View.GONE);
            mMeLineWdewm.setVisibility(View.GONE);
            mMeLineWdsy.setVisibility(View.GONE);
            mMeLineTcxy.setVisibility(View.GONE);
            mMeLineWdlxr.setVisibility(View.GONE);
            mMeWjdc.setVisibility(View.GONE);
            mMeJkqd.setVisibility(View.GONE);
        }

        // When isyk is anything other than "1", the change-password and logout rows and their
        // dividers disappear; with "1" they keep the visibility set in the layout.
        if(!MyApplication.isyk.equals("1")){
            mMeXgmm.setVisibility(View.GONE);
            mMeZxdl.setVisibility(View.GONE);
            me_line_xgmm.setVisibility(View.GONE);
            me_line_zxdl.setVisibility(View.GONE);
        }

        wzbysxy = (TextView) findViewById(R.id.wzbysxy);
        wzbysxy.getPaint().setAntiAlias(true);//抗锯齿
        wzbysxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The try covers both building the intent and startActivity; a failure shows a
                // toast instead of crashing the screen.
                try{
                    Intent intent = new Intent(MeActivity.this.mContext, GenerayWebActivity.class);
                    // Passes the page title, the page address in ljdz and ljfs "1" as extras to
                    // GenerayWebActivity.
                    intent.putExtra("title", "隐私政策申明");
                    intent.putExtra("ljdz",  "http://api.campusapp.example/manager/_data/QgyxPrivacyPolicy.html");
                    intent.putExtra("ljfs",  "1");
                    MeActivity.this.mContext.startActivity(intent);
                }catch (Exception e){
                    ToastUtil.show(MeActivity.this.mContext,"连接异常");
                    e.printStackTrace();
                }
            }
        });

        wzbyhxy = (TextView) findViewById(R.id.wzbyhxy);
        wzbyhxy.getPaint().setAntiAlias(true);//抗锯齿
        wzbyhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Intent intent = new Intent(MeActivity.this.mContext, GenerayWebActivity.class);
                    intent.putExtra("title", "用户协议申明");
                    intent.putExtra("ljdz", "http://api.campusapp.example/manager/_data/QgyxUserAgreement.html");
                    intent.putExtra("ljfs", "1");
                    MeActivity.this.mContext.startActivity(intent);
                }catch (Exception e){
                    ToastUtil.show(MeActivity.this.mContext,"连接异常");
                    e.printStackTrace();
                }
            }
        });

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);//得到年
        // The end year comes from the device clock when onCreate runs, so the text reads 2016 to
        // the current year and updates only when the screen is recreated.
        mBb.setText("Copyright©2016-"+(year));

    }
    TextView mMeLineWdewm;
    LinearLayout mMeWdewm;
    TextView mMeLineWdsy;
    LinearLayout mMeWdsy;
    TextView mMeLineTcxy;
    LinearLayout mMeWdxy;
    TextView mMeLineWdlxr;
    LinearLayout mMeWdlxr;
    LinearLayout mMeXgmm;
    LinearLayout mMeBb;
    LinearLayout mMeZxdl;
    TextView mWzbysxy;
    TextView me_line_xgmm;
    TextView me_line_zxdl;
    TextView mWzbyhxy;
    LinearLayout mMeWjdc;
    LinearLayout mMeJkqd;
    TextView mMeXqe;
    TextView mBb;

    private TextView wzbysxy;
    private TextView wzbyhxy;
    private ImageView screen_home_overflow;

    /**
     * Shared by every listener installed in the binder; it has to stay public with a single View
     * parameter to match those calls.
     */
    public void onClick(View view) {
        // Acts as a gate for all rows: unless isyk equals "1", any click, including a click on the
        // logout popup buttons, opens LoginActivity and closes this screen without reaching the
        // switch.
        if (!MyApplication.isyk.equals("1")) {
            Intent intent = new Intent();
            intent.setClass(mContext, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent();
            switch (view.getId()) {
                case R.id.me_wdewm://我的二维码
                    intent.setClass(mContext, WdewmActivity.class);
                    startActivity(intent);
                    break;

                case R.id.me_wjdc://我的问卷
                    intent.setClass(mContext, WjdcActivity.class);
                    startActivity(intent);
                    break;

                case R.id.me_wdsy://我的受验
                    intent.setClass(mContext, WdsyActivity.class);
                    startActivity(intent);
                    break;

                case R.id.me_wdxy://套餐协议
                    intent.setClass(mContext, TcxyActivity.class);
                    startActivity(intent);

                    break;

                case R.id.me_wdlxr://我的联系人
                    intent.setClass(mContext, MyContactsActivity.class);
                    startActivity(intent);
                    break;

                case R.id.me_xgmm://修改密码
                    intent.setClass(mContext, XgmmActivity.class);
                    startActivity(intent);
                    break;

                case R.id.me_bb://版本
                    // Opens the app's store listing through ACTION_VIEW, using whatever browser or
                    // store handles the link.
                    Uri uri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.valvotor.zhangshangyingxin");
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    break;

                case R.id.me_zxdl://注销
                    // Guarded so that a repeat tap while the popup is visible does not call show
                    // again.
                    if (!mScreenHomeCustomPopupZxdl.isShown()){
                        mScreenHomeCustomPopupZxdl.show();
                    }
                    break;

                case R.id.screen_home_CustomPopup_zxdl_btn_Qr:
                    // Clears the stored password and user type before going to login; no account
                    // removal is called here, and finish removes this screen so that back does not
                    // return to it.
                    mPreferenceManager.removePassword();
                    mPreferenceManager.removeUserType();
                    startActivity(new Intent(mContext, LoginActivity.class));
                    finish();
                    break;

                case R.id.screen_home_CustomPopup_zxdl_btn_Qx:
                    mScreenHomeCustomPopupZxdl.dismiss();
                    break;

                // A tap on the popup's own area dismisses it, exactly like the cancel button.
                case R.id.screen_home_CustomPopup_zxdl:
                    mScreenHomeCustomPopupZxdl.dismiss();
                    break;

                case R.id.me_xqe:
                    startApp(mPreferenceManager.getAccount(), mPreferenceManager.getPassword());
                    break;

                case R.id.me_jkqd:
                    intent.setClass(mContext, JkqdXlActivity.class);
                    startActivity(intent);
                    break;

            }
            return;
        }
    }

    int number = 1;

    /**
     * Builds a MyTestApiService from the application's OkHttp client and Retrofit provider and
     * enqueues one call. The callbacks run later, and the body is logged only on a successful
     * response.
     */
    private void test() {

        MyApplication myapp = ((MyApplication) getApplication());
        MyTestApiService mMyTestApiService =
                myapp.providesRetrofit(myapp.providesOkHttpClient(), "http://www.campusapp.example/")
                        .create(com.valvotor.zhangshangyingxin.service.MyTestApiService.class);
        // The stored code from getXxdm is passed through Escape.escape before it is sent.
        Call<String> responseCall = mMyTestApiService.test("http://192.168.7.162:8080/manager/wap/ywbd","ywbd",Escape.escape(mPreferenceManager.getXxdm()), "aaaaa");
        responseCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // A successful response with a null body throws in toString, and the catch
                    // turns that into a toast.
                    if (response.isSuccessful()) {
                        LogUtil.show(response.body().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(MeActivity.this.mContext, "返回值有误");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.show(MeActivity.this.mContext, R.string.wlljcw);
            }
        });
    }

    /**
     * Hands the login to another app. If that app's package is installed, it launches the
     * package's LoginActivity with the account, password, stored code and loginmode "0" as extras;
     * otherwise it opens the app's download page.
     */
    private void startApp(final String account, final String pwd) {

        ComponentName name = new ComponentName("com.kingosoft.activity_kb_common",
                "com.kingosoft.activity_kb_common.LoginActivity");
        try {
            // Used only as an installed check; NameNotFoundException sends control to the download
            // branch below.
            getPackageManager().getPackageInfo(name.getPackageName(), 0);
            try {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(name);
                intent.putExtra("zh", account);
                intent.putExtra("mm", pwd);
                intent.putExtra("xxdm",mPreferenceManager.getXxdm());
                intent.putExtra("loginmode", "0");
                startActivity(intent);
            } catch (Exception e) {
                // If the launch fails while the package is present, for example because the
                // activity cannot be started from outside its app, a short toast is shown.
                Toast.makeText(this, "启动异常", Toast.LENGTH_SHORT).show();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The download-page fallback has its own try, so on a device with no browser the error
            // is only logged.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=com.kingosoft.activity_kb_common&ADTAG=mobile"));
                startActivity(intent);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
            e.printStackTrace();
        }

    }

}
