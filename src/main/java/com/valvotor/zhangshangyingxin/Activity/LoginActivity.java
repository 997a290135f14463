/*
 * Collects a school, an account and a password, sends them with device details to the school's
 * login action, and on success stores the session and profile in PreferenceManager before opening
 * the main tabs or the password change screen. The school arrives as a Schoolinfo event. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy, and the school code
 * and service URL from the event are what postLogin reads later. The school and account fields are
 * filled in from the last saved values.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Bean.LoginDate;
import com.valvotor.zhangshangyingxin.Bean.PersonDate;
import com.valvotor.zhangshangyingxin.Bean.Schoolinfo;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.InterfaceTools;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.Util.Version;
import com.valvotor.zhangshangyingxin.Widget.LoadDialog;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录：选择学校（RegisteActivity 通过 EventBus 送回 Schoolinfo），输入账号密码，成功后进入 MyTabActivity。
 */
public class LoginActivity extends Activity implements View.OnClickListener {

    private Context mContext;
    private PreferenceManager mPreferenceManager;
    public MyApplication MyApp;
    private TextView mTextSchool;
    private EditText mEditAccount;
    private EditText mEditPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mContext = this;
        mPreferenceManager = new PreferenceManager(this);
        MyApp = (MyApplication) getApplication();
        // Registering here and unregistering only in onDestroy lets the Schoolinfo event arrive
        // while RegisteActivity is on top of this screen.
        EventBus.getDefault().register(this);
        mTextSchool = (TextView) findViewById(R.id.screen_login_text_school);
        mEditAccount = (EditText) findViewById(R.id.screen_login_edit_account);
        mEditPassword = (EditText) findViewById(R.id.screen_login_edit_password);
        mTextSchool.setOnClickListener(this);
        findViewById(R.id.screen_login_text_login).setOnClickListener(this);
        findViewById(R.id.screen_login_text_guest).setOnClickListener(this);
        // The null checks keep the layout's defaults when nothing has been saved yet.
        if (mPreferenceManager.getXxmc() != null) {
            mTextSchool.setText(mPreferenceManager.getXxmc());
        }
        if (mPreferenceManager.getAccount() != null) {
            mEditAccount.setText(mPreferenceManager.getAccount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(Schoolinfo schoolinfo) {
        // The code and URL are saved at once, so a login sent afterwards goes to the chosen school
        // even before any login has succeeded.
        mPreferenceManager.setXxdm(schoolinfo.getXxdm());
        mPreferenceManager.setXxmc(schoolinfo.getXxmc());
        mPreferenceManager.setServiceUrl(schoolinfo.getServiceUrl());
        mTextSchool.setText(schoolinfo.getXxmc());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.screen_login_text_school:
                startActivity(new Intent(mContext, RegisteActivity.class));
                break;
            case R.id.screen_login_text_guest:
                // 游客浏览：未登录进入主界面，首页显示内置菜单，点击任一项回到登录
                MyApplication.isyk = "0";
                startActivity(new Intent(mContext, MyTabActivity.class));
                break;
            case R.id.screen_login_text_login:
                // The account is trimmed but the password is not, so spaces around a password are
                // sent exactly as typed.
                String account = mEditAccount.getText().toString().trim();
                String password = mEditPassword.getText().toString();
                // The checks run in the order school, account, password, and only the first
                // failure is reported.
                if (TextUtils.isEmpty(mPreferenceManager.getXxdm())) {
                    ToastUtil.show(mContext, "请选择学校");
                } else if (account.isEmpty()) {
                    ToastUtil.show(mContext, "账号不能为空");
                } else if (password.isEmpty()) {
                    ToastUtil.show(mContext, "密码不能为空");
                } else {
                    postLogin(account, password);
                }
                break;
        }
    }

    private void postLogin(final String account, final String password) {
        LoadDialog.show(mContext);
        String appver;
        // If the version name cannot be read, an empty string is sent instead of stopping the
        // login.
        try {
            appver = Version.getVersionName(mContext);
        } catch (Exception e) {
            appver = "";
        }
        MyTestApiService service = MyApp.providesRetrofit(MyApp.providesOkHttpClient(),
                "http://www.campus-service.example/").create(MyTestApiService.class);
        // Every user-supplied or device value is passed through Escape.escape; the literal strings
        // and the version name are sent as they are.
        Call<String> call = service.postlogin(mPreferenceManager.getServiceUrl() + "/wap/login.action",
                Escape.escape(account), Escape.escape(password), Escape.escape(mPreferenceManager.getXxdm()),
                "login",
                Escape.escape(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)),
                "", Escape.escape(Build.MODEL), "android", Escape.escape(Build.VERSION.RELEASE), appver);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The dialog is dismissed first, so it closes on every outcome of the reply.
                LoadDialog.dismiss(mContext);
                // A non-2xx status, or a body shorter than four characters once HTML is rendered
                // to text, stops here with the same toast.
                if (!response.isSuccessful() || Html.fromHtml(response.body()).length() < 4) {
                    ToastUtil.show(mContext, getResources().getString(R.string.fwqzzwh));
                    return;
                }
                try {
                    JSONObject jo = new JSONObject(response.body());
                    InterfaceTools.getIdentityOfLogin(jo);
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(
                            new NullStringToEmptyAdapterFactory()).create();
                    LoginDate login = gson.fromJson(jo.toString(), LoginDate.class);
                    // Success needs flag 0 and at least one resultSet entry, because saveLogin
                    // reads entry 0; otherwise the server's msg is shown and nothing is saved.
                    if (!"0".equals(login.getFlag()) || login.getResultSet() == null
                            || login.getResultSet().isEmpty()) {
                        ToastUtil.show(mContext, login.getMsg());
                        return;
                    }
                    // optString gives an empty string when serviceurl is missing, and saveLogin
                    // then keeps the URL chosen with the school.
                    saveLogin(login, jo.optString("serviceurl"), account, password);
                    MyApplication.isyk = "1";
                    if ("1".equals(login.getInitpwd())) {
                        // 初始密码：先修改密码（XgmmActivity 修改成功后回到登录）
                        startActivity(new Intent(mContext, XgmmActivity.class).putExtra("ismrzh", "true"));
                    } else {
                        startActivity(new Intent(mContext, MyTabActivity.class));
                    }
                    // finish runs in both branches, so back does not return to the login screen.
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(mContext, "返回值有误");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoadDialog.dismiss(mContext);
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        });
    }

    private void saveLogin(LoginDate login, String serviceurl, String account, String password) {
        // Only the first resultSet entry supplies the personal fields.
        PersonDate person = login.getResultSet().get(0);
        mPreferenceManager.setUserId(login.getUserid());
        mPreferenceManager.setUserType(login.getType());
        mPreferenceManager.setXxdm(login.getXxdm());
        mPreferenceManager.setXxmc(login.getXxmc());
        mPreferenceManager.setApiToken(login.getTocken());
        if (!TextUtils.isEmpty(serviceurl)) {
            mPreferenceManager.setServiceUrl(serviceurl);
        }
        mPreferenceManager.setAccount(account);
        mPreferenceManager.setPassword(password);
        mPreferenceManager.setIfck(login.getIfck());
        mPreferenceManager.setBdzp(login.getBdzp());
        mPreferenceManager.setXm(person.getXm());
        mPreferenceManager.setXb(person.getXb());
        mPreferenceManager.setYxbmc(person.getYxbmc());
        mPreferenceManager.setZymc(person.getZymc());
        mPreferenceManager.setBjmc(person.getBjmc());
        mPreferenceManager.setMzmc(person.getMz());
        mPreferenceManager.setGkksh(person.getGkksh());
        mPreferenceManager.setZp(person.getZp());
        mPreferenceManager.setJfzt(person.getJfzt());
        // ISURL is reset to 0 on every successful login.
        mPreferenceManager.setISURL("0");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check means unregister is only called for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
