/*
 * Shows one student's record to staff. onCreate adds HomeFragment and then requests
 * getStudentMessage.action for the "xh" extra. On a "0" reply the parsed bean is posted on the
 * EventBus, and its enrolment-step and fee arrays fill the two lists through YxJzListAdapter and
 * JfListAdapter. A "9" reply sends the user to login; any other flag shows the server's message.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Adapter.JfListAdapter;
import com.valvotor.zhangshangyingxin.Adapter.YxJzListAdapter;
import com.valvotor.zhangshangyingxin.Bean.StudentMessageBean;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import de.greenrobot.event.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * One student's record for staff (extras xh, xm, xb, ksh): HomeFragment shows the record, the
 * lists below it the student's enrolment steps and fees.
 */
public class StudentXxActivity extends FragmentActivity {
    private Context mContext;
    private PreferenceManager mPreferenceManager;
    private ListView yxjzList, jfList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_xx);
        mContext = this;
        mPreferenceManager = new PreferenceManager(this);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.screen_ssxx_toolbar);
        // The toolbar title is the student's name from the "xm" extra.
        mToolbar.setTitle(getIntent().getStringExtra("xm"));
        mToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        yxjzList = (ListView) findViewById(R.id.student_xx_yxjz);
        jfList = (ListView) findViewById(R.id.student_xx_jf);
        // The fragment is added before the request starts, because it takes the record from the
        // event posted when the reply arrives.
        getSupportFragmentManager().beginTransaction().add(R.id.student_xx_info, new HomeFragment()).commit();
        getStudentMessage(getIntent().getStringExtra("xh"));
    }

    private void getStudentMessage(String xh) {
        MyApplication app = (MyApplication) getApplication();
        // A fresh Retrofit instance and service are built for this single call.
        Retrofit retrofit = app.providesRetrofit(app.providesOkHttpClient(), "http://www.campus-service.example/");
        MyTestApiService service = retrofit.create(MyTestApiService.class);
        Call<String> call = service.getStudentMessage(mPreferenceManager.getServiceUrl() + "/wap/getStudentMessage.action",
                Escape.escape(mPreferenceManager.getUserId()), Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()), Escape.escape(xh));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // Only a successful HTTP status is handled; any other status leaves the screen
                    // empty with no message.
                    if (response.isSuccessful()) {
                        // Visible text shorter than four characters counts as server maintenance.
                        if (Html.fromHtml(response.body()).length() < 4) {
                            ToastUtil.show(mContext, R.string.fwqzzwh);
                            return;
                        }
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                        StudentMessageBean bean = gson.fromJson(response.body(), StudentMessageBean.class);
                        // Calling "9".equals keeps a null flag from throwing.
                        if ("9".equals(bean.getFlag())) {
                            ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                            return;
                        }
                        // The token is stored before branching, so every reply except "9"
                        // refreshes it, including error replies.
                        mPreferenceManager.setApiToken(bean.getTocken());
                        if ("0".equals(bean.getFlag())) {
                            // HomeFragment fills the record from this event.
                            EventBus.getDefault().post(bean);
                            // A missing data object throws here into the catch after the event has
                            // already gone out, so the fragment can be filled while both lists
                            // stay empty.
                            yxjzList.setAdapter(new YxJzListAdapter(mContext, bean.getData().getYxjzArray(), null, 0));
                            jfList.setAdapter(new JfListAdapter(mContext, bean.getData().getJfArray(), null, 0));
                        } else {
                            ToastUtil.show(mContext, bean.getMsg());
                        }
                    }
                } catch (Exception e) {
                    // Parse errors and missing fields end here with a generic toast.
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
}
