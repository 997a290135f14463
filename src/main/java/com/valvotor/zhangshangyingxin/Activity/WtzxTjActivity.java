/*
 * Lets the user type a question and submit it to the server. A click on the submit view runs the
 * Saripaar validator over the annotated edit text; on success Wttj posts the escaped text together
 * with the user id, Xxdm and API token from PreferenceManager. The asynchronous reply decides what
 * happens next: flag "0" stores the new token, posts the parsed result on EventBus and closes the
 * screen, flag "9" opens LoginActivity, and any other flag stores the token and shows the server
 * message. onCreate has to run first because it creates the validator and the references that the
 * submit path uses.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Bean.WtzxTjDate;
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

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 问题中心提交问题截面
 */
public class WtzxTjActivity extends Activity implements Validator.ValidationListener{

    @Bind(R.id.screen_wtzx_tj_edit)
    @NotEmpty(messageResId = R.string.bnwk)
    @Order(1)
    EditText mWtzxTjEdit;

    @Bind(R.id.screen_wtzx_tj_toolbar)
    Toolbar mScreenWtzxTjToolbar;

    @Bind(R.id.screen_wtzx_tj_btn_text_djtj)
    TextView mScreenWtzxTjBtnTextDjtj;
    @Bind(R.id.screen_wtzx_tj_text_count)
    TextView mScreenWtzxTjTextCount;



    /**
     * These are set once in onCreate and then read by the click, validation and network callbacks.
     */
    public MyApplication MyApp;
    private Context mContext;
    private Validator mValidator;
    private PreferenceManager mPreferenceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_wtzx_tj);
        // Binding must come after setContentView so the required views can be found; the toolbar
        // and edit text calls below would otherwise hit null fields.
        ButterKnife.bind(this);
        mContext = (Context) this;
        // The validator scans this activity's annotated fields and reports back to
        // onValidationSucceeded or onValidationFailed on this same object.
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        MyApp = (MyApplication)getApplication();
        mPreferenceManager = new PreferenceManager(this);
        mScreenWtzxTjToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenWtzxTjToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mWtzxTjEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 100, for example typing "hello" gives "5/100";
                // the 100 is display text only and this class does not cap the input.
                mScreenWtzxTjTextCount.setText(s.toString().length() + "/100");
            }
        });
    }

    @Override
    public void onValidationSucceeded() {
        // This runs only after the NotEmpty rule has passed, so Wttj receives a non-empty string.
        Wttj(mWtzxTjEdit.getText().toString());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failed rule produces one error: an edit text shows it inline through setError, and
        // any other view gets a long toast.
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

    @OnClick(R.id.screen_wtzx_tj_btn_text_djtj)
    public void onClick() {
        // validate checks the annotated fields and then calls exactly one of the two listener
        // methods above.
        mValidator.validate();
    }

    public void Wttj(String mData){
        // A new Retrofit service is created on each submission, using the application's OkHttp
        // client.
        MyTestApiService service = MyApp.providesRetrofit(MyApp.providesOkHttpClient(),
                "http://www.campus-service.example/").create(MyTestApiService.class);

        // The request goes to the stored service URL with /wap/doQuestion.action appended, and
        // every value is passed through Escape.escape before it is sent.
        Call<String> call = service.postWtzxQuestionTijiao(mPreferenceManager.getServiceUrl() + "/wap/doQuestion.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                Escape.escape(mData));
        // enqueue sends the request in the background, and Retrofit on Android delivers the
        // callbacks on the main thread, so they can update views and start activities.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.isSuccessful()){
                    try {
                        // A body whose HTML-stripped text is shorter than four characters is not
                        // parsed; it shows the fwqzzwh message instead. An empty body, for
                        // example, gives length 0.
                        if ((Html.fromHtml(response.body().toString())).length() < 4){
                            ToastUtil.show(mContext,R.string.fwqzzwh);
                        }else {
                            // The reply is parsed with Gson, using the project's
                            // NullStringToEmptyAdapterFactory registered as a type adapter
                            // factory.
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(
                                    new NullStringToEmptyAdapterFactory())
                                    .create();
                            WtzxTjDate mWtzxTjDate = gson.fromJson(response.body().toString(),WtzxTjDate.class);
                            LogUtil.show(mWtzxTjDate.toString());
                            // The null check comes before equals, so a reply with no flag falls
                            // through to the final branch and does not throw.
                            if (mWtzxTjDate.getFlag() != null && mWtzxTjDate.getFlag().equals("0")){
                                // The token returned in the reply replaces the stored one, so the
                                // next request sends it.
                                mPreferenceManager.setApiToken(mWtzxTjDate.getTocken());
                                ToastUtil.show(mContext,R.string.tjcg);
                                // The parsed result is posted so that EventBus subscribers
                                // elsewhere can react to the submission; this screen then closes
                                // through onBackPressed.
                                EventBus.getDefault().post(mWtzxTjDate);
                                onBackPressed();
                            }else if(mWtzxTjDate.getFlag() != null && mWtzxTjDate.getFlag().equals("9")){
                                ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                Intent mIntent = new Intent(mContext, LoginActivity.class);
                                startActivity(mIntent);
                                // finish removes this screen from the back stack, so pressing back
                                // on the login screen does not return here.
                                finish();
                            }else{
                                mPreferenceManager.setApiToken(mWtzxTjDate.getTocken());
                                ToastUtil.show(mContext,mWtzxTjDate.getMsg());
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        ToastUtil.show(mContext,R.string.ffzyw);
                    }
                }else {
                    // Reached when the HTTP status is not in the success range.
                    ToastUtil.show(mContext,R.string.fwqzzwh);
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
