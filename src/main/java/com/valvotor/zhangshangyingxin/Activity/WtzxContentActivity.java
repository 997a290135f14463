/*
 * Shows one question and loads its answer. onCreate reads Questionid and Title from the starting
 * intent, which WtzxActivity.onItemTextClick fills, shows the title straight away and posts the id
 * to getAnswer.action. The response uses the same flag scheme as the list screen: "0" shows the
 * answer, "9" sends the user to login, and any other flag shows an error. Leaving through back
 * posts a WtzxTjDate event so the list screen clears its search and reloads.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Bean.WtzxDateContent;
import com.valvotor.zhangshangyingxin.Bean.WtzxTjDate;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WtzxContentActivity extends Activity {
    private Context mContext;
    Toolbar mScreenWtzxContentToolbar;
    TextView mScreenWtzxContentTitle;
    TextView mScreenWtzxContentText;

    private String mQuestionid;
    private String mTitle;

    private PreferenceManager mPreferenceManager;
    public MyApplication MyApp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wtzx_content);

        ButterKnife.bind(this);
        mContext = this;
        mPreferenceManager = new PreferenceManager(WtzxContentActivity.this);
        MyApp = (MyApplication) getApplication();
        // The toolbar's back arrow calls onBackPressed, so the event is posted on this path as
        // well.
        mScreenWtzxContentToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenWtzxContentToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        // If the intent lacks an extra, it reads as null; a missing title then shows as the prefix
        // followed by "null", because string concatenation turns null into that text.
        mQuestionid = intent.getStringExtra("Questionid");
        mTitle = intent.getStringExtra("Title");

        mScreenWtzxContentTitle.setText(getResources().getString(R.string.wen) + mTitle);
        getContentDate(mQuestionid);
    }


    /**
     * Unlike WtzxActivity.getWtzxDate, this method leaves ISURL untouched, so it runs even while a
     * list request is pending.
     */
    private void getContentDate(final String wtzx){
        final MyTestApiService myTestApiService = MyApp.providesRetrofit(MyApp.providesOkHttpClient(),
                "http://www.campus-app.example/").create(MyTestApiService.class);
        Call<String> postCall = myTestApiService.postWtzxContentDate(mPreferenceManager.getServiceUrl()+"/wap/getAnswer.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                Escape.escape(wtzx));

        postCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // String.valueOf prints "null" for a missing body instead of throwing.
                LogUtil.v("TEXT", String.valueOf(response.body()));
                if (response.isSuccessful()) {
                    LogUtil.show(response.body().toString());
                    try {
                        String htmlstring = response.body().toString();
                        // As on the list screen, a rendered body shorter than four characters only
                        // shows the fwqzzwh message.
                        if ((Html.fromHtml(htmlstring).length()) < 4) {
                            ToastUtil.show(mContext, R.string.fwqzzwh);
                        } else {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                            WtzxDateContent c = gson.fromJson(response.body().toString(), WtzxDateContent.class);

                            if (c.getFlag() != null && c.getFlag().equals("0")) {

                                mPreferenceManager.setApiToken(c.getTocken());
                                // An empty answer leaves the text view as the layout set it.
                                // Joining the Spanned result to a String keeps only its plain
                                // text, so any HTML styling is lost after the da prefix.
                                if (c.getAnswer().length() > 0){
                                    mScreenWtzxContentText.setText(getResources().getString(R.string.da)+Html.fromHtml(Escape.unescape(c.getAnswer())));
                                }
                            } else if (c.getFlag() != null && c.getFlag().equals("9")) {
                                ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                // Finishing here means going back from the login screen does not
                                // return to this answer.
                                finish();
                            } else {
                                mPreferenceManager.setApiToken(c.getTocken());
                                ToastUtil.show(mContext, R.string.fwsb);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(mContext, R.string.ffzyw);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure only shows the wlljcw message; the request is not retried.
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Posted before super.onBackPressed finishes the activity; WtzxActivity.onEvent receives
        // it on the main thread.
        EventBus.getDefault().post(new WtzxTjDate());
        LogUtil.show("AAAA");
        super.onBackPressed();
    }
}
