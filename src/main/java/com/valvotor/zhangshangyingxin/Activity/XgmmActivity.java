/*
 * Changes the user's password. onCreate binds the views and builds the validator; when the
 * launching intent carries "ismrzh" equal to "true", it also shows three extra rows filled with
 * the stored Xxmc and account. A click validates that all three edit texts are non-empty, and
 * onValidationSucceeded then checks locally that the current password matches the stored one, that
 * both new entries agree, and that the new password differs from the old. Only then does postxgmm
 * send the change. Reply flag "0" removes the stored password and user type and opens
 * LoginActivity, flag "9" also opens LoginActivity, and any other flag keeps this screen and shows
 * the server message.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Bean.PassXg;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class XgmmActivity extends Activity implements Validator.ValidationListener {

    @Bind(R.id.screen_xgmm_toolbar)
    Toolbar mScreenXgmmToolbar;

    @NotEmpty(messageResId = R.string.ymmbnwk)
    @Bind(R.id.screen_xgmm_edit_dqmm)
    @Order(1)
    EditText mScreenXgmmEditDqmm;
    @Bind(R.id.screen_xgmm_edit_xmm)
    @NotEmpty(messageResId = R.string.xmmbnwk)
    @Order(2)
    EditText mScreenXgmmEditXmm;
    @NotEmpty(messageResId = R.string.qrmmbnwk)
    @Bind(R.id.screen_xgmm_edit_qrmm)
    @Order(3)
    EditText mScreenXgmmEditQrmm;
    @Bind(R.id.screen_xgmm_text_qr)
    TextView mTextView;


    private Context mContext;
    private Intent mIntent;
    /**
     * Defaults to an empty string, so the visibility check below takes the GONE branch when the
     * intent has no such extra.
     */
    private String ismrzh = "";
    private PreferenceManager mPreferenceManager;
    private Validator mValidator;
    public MyApplication MyApp;

    @Bind(R.id.layout_mrmm)
    LinearLayout mLayout_mrmm;
    @Bind(R.id.layout_xx)
    LinearLayout mLayout_xx;
    @Bind(R.id.layout_zh)
    LinearLayout mLayout_zh;
    @Bind(R.id.text_xx)
    TextView mTextViewXx;

    @Bind(R.id.text_zh)
    TextView mTextViewZh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_xgmm);
        ButterKnife.bind(this);
        mContext = (Context) this;
        mPreferenceManager = new PreferenceManager(this);
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        MyApp = (MyApplication)getApplication();
        // android.widget.Toolbar exists only from API 21, so the navigation icon and the back
        // handler are set only under this version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            mScreenXgmmToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            mScreenXgmmToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        mIntent = getIntent();
        // hasExtra guards the read; if the extra is not a string, getStringExtra can still return
        // null, and the later "true".equals copes with that.
        if (mIntent != null && mIntent.hasExtra("ismrzh")){
           ismrzh = mIntent.getStringExtra("ismrzh");
        }
        // When no Xxmc is stored, text_xx keeps the text it has from the layout; the account line
        // below falls back to an empty string instead.
        if (mPreferenceManager.getXxmc()!=null){
            mTextViewXx.setText(mPreferenceManager.getXxmc());
        }
        mTextViewZh.setText(mPreferenceManager.getAccount()!=null?mPreferenceManager.getAccount():"");

        // The three rows are shown only for the exact string "true"; any other value, or null,
        // hides them with GONE so they take no space.
        if ("true".equals(ismrzh)){
            mLayout_mrmm.setVisibility(View.VISIBLE);
            mLayout_xx.setVisibility(View.VISIBLE);
            mLayout_zh.setVisibility(View.VISIBLE);
        }else{
            mLayout_mrmm.setVisibility(View.GONE);
            mLayout_xx.setVisibility(View.GONE);
            mLayout_zh.setVisibility(View.GONE);
        }

        }

    @OnClick(R.id.screen_xgmm_text_qr)
    public void onClick() {
        mValidator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        // The entered current password is checked against the one kept in PreferenceManager before
        // any request is made. For example, stored "abc" and entered "abd" gives the
        // text_password_error toast and nothing is sent.
        if (!mScreenXgmmEditDqmm.getText().toString().equals(mPreferenceManager.getPassword())){
            Toast.makeText(mContext,R.string.text_password_error,Toast.LENGTH_SHORT).show();
        }else {
            // Both new entries must be identical, and the new password must then differ from the
            // stored one. For example, stored "abc" with "abc" typed in both new fields gives the
            // text_password_like toast.
            if (mScreenXgmmEditXmm.getText().toString().equals(mScreenXgmmEditQrmm.getText().toString())){
                if (mScreenXgmmEditXmm.getText().toString().equals(mPreferenceManager.getPassword())){
                    Toast.makeText(mContext, R.string.text_password_like,Toast.LENGTH_SHORT).show();
                }else {
                    postxgmm(mScreenXgmmEditDqmm.getText().toString(),mScreenXgmmEditXmm.getText().toString());
                }

            }else{
                Toast.makeText(mContext, R.string.text_password_unlike,Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failed rule gives one error: edit texts show it inline through setError, and any
        // other view gets a long toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sends the old and new passwords, the user id, Xxdm and API token, each passed through
     * Escape.escape, to /wap/changepwd.action under the stored service URL. The arguments must
     * match the parameter order of postxgmm in the service interface.
     */
    private void postxgmm(String oesspwd,String newpwd){
        MyTestApiService service = MyApp.providesRetrofit(MyApp.providesOkHttpClient(),
                "http://www.campus-service.example/").create(MyTestApiService.class);
        Call<String> call = service.postxgmm(mPreferenceManager.getServiceUrl() + "/wap/changepwd.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(oesspwd),
                Escape.escape(newpwd),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()));
        // Retrofit on Android delivers these callbacks on the main thread, so they can show toasts
        // and start LoginActivity.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful()){
                    try {
                        // A body whose HTML-stripped text is shorter than four characters is not
                        // parsed; it shows the fwqzzwh message instead.
                        if ((Html.fromHtml(response.body().toString())).length() < 4){
                            ToastUtil.show(mContext,getResources().getString(R.string.fwqzzwh));

                        }else {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(
                                    new NullStringToEmptyAdapterFactory()).create();
                            PassXg mPassXg = gson.fromJson(response.body().toString(),PassXg.class);
                            LogUtil.show(mPassXg.toString());
                            // Flag "9" is checked first. It goes straight to LoginActivity without
                            // storing a token, and finish removes this screen from the back stack.
                            if (mPassXg.getFlag() != null && mPassXg.getFlag().equals("9")){
                                ToastUtil.show(mContext,getResources().getString(R.string.dlsx));
                                Intent mIntent = new Intent(mContext,LoginActivity.class);
                                startActivity(mIntent);
                                finish();
                            }else if(mPassXg.getFlag() != null && mPassXg.getFlag().equals("0")){
                                // After a successful change, the new token is saved and the stored
                                // password and user type are removed, so the old password no
                                // longer stays in preferences. Then the login screen opens and
                                // this one finishes.
                                mPreferenceManager.setApiToken(mPassXg.getTocken());
                                ToastUtil.show(mContext,mPassXg.getMsg());
                                mPreferenceManager.removePassword();
                                mPreferenceManager.removeUserType();
                                Intent mIntent = new Intent(mContext,LoginActivity.class);
                                startActivity(mIntent);
                                finish();

                            }else {
                                // For any other flag, the returned token is still stored and the
                                // server message is shown, and the screen stays open so the user
                                // can try again.
                                mPreferenceManager.setApiToken(mPassXg.getTocken());
                                ToastUtil.show(mContext, mPassXg.getMsg());
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        ToastUtil.show(mContext,"返回值有误");
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // onFailure covers requests that never got an HTTP response, such as a network
                // error.
                ToastUtil.show(mContext,R.string.wlljcw);
            }
        });

    }


}
