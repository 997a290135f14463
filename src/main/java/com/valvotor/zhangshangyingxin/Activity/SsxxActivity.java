/*
 * Fetches the dormitory data for the "hiname" step, shows each room's beds through ListAdapter,
 * and lets the student pick one free bed and submit it. mMySsXx is the shared state: setSsxx
 * resets it, itemSsxxonclick changes it along with the bed flags in the adapter's data, and the
 * submit button sends it as JSON to doMenuInfo.action. After any parsed submit reply the result is
 * posted on the EventBus and the screen reloads from getMenuInfo.action.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Adapter.ListAdapter;
import com.valvotor.zhangshangyingxin.Bean.MenuInfoDate;
import com.valvotor.zhangshangyingxin.Bean.MySsXx;
import com.valvotor.zhangshangyingxin.Bean.PassXg;
import com.valvotor.zhangshangyingxin.Bean.Pospos;
import com.valvotor.zhangshangyingxin.Bean.Ssinfo;
import com.valvotor.zhangshangyingxin.Bean.SsinfoDate;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 宿舍信息 (step yxss): the rooms open to the student with their beds, the student's own bed
 * (flag "2"), and picking a free bed (flag "0") to save it.
 */
public class SsxxActivity extends Activity implements ListAdapter.ListItemClickLish {
    private PreferenceManager mPreferenceManager;
    private Context mContext;
    public MyApplication MyApp;
    /**
     * Built in onCreate and used both to parse replies and to serialise mMySsXx for the submit
     * request.
     */
    Gson gson;
    /**
     * The step key from the intent, sent with both the fetch and the submit request.
     */
    private String hiname;
    private ListAdapter mListAdapter;
    private TextView mTextMy;
    private TextView mTextTj;
    /** The bed picked on this screen, "0" while none. */
    private MySsXx mMySsXx = new MySsXx("0", "0", "0");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssxx);
        Toolbar toolbar = (Toolbar) findViewById(R.id.screen_ssxx_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_fanhui);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle(getIntent().getStringExtra("menuname"));
        hiname = getIntent().getStringExtra("hiname");
        MyApp = (MyApplication) getApplication();
        mPreferenceManager = new PreferenceManager(this);
        mContext = this;
        gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();

        mTextMy = (TextView) findViewById(R.id.ssxx_text_my);
        mTextTj = (TextView) findViewById(R.id.ssxx_tj);
        mListAdapter = new ListAdapter(mContext);
        // Registers this activity for bed taps (itemSsxxonclick) and picture taps (TuPianClick).
        mListAdapter.addOnclick(this);
        ((ListView) findViewById(R.id.ssxx_list)).setAdapter(mListAdapter);
        mTextTj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A ch_dm of "0" marks "no pick"; setSsxx and a second tap on the current pick
                // both restore that value.
                if (mMySsXx.getCh_dm().equals("0")) {
                    ToastUtil.show(mContext, R.string.qxxzss);
                    return;
                }
                tjSsxx();
            }
        });
        getSsxx();
    }

    /**
     * A new Retrofit service is built for each request from the application's shared client
     * factory.
     */
    private MyTestApiService api() {
        return MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus-app.example/").create(MyTestApiService.class);
    }

    private void getSsxx() {
        api().postMenuInfoDate(mPreferenceManager.getServiceUrl() + "/wap/getMenuInfo.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                Escape.escape(hiname)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // Visible text shorter than four characters counts as maintenance; a null body
                    // throws into the catch.
                    if (Html.fromHtml(response.body().toString()).length() < 4) {
                        ToastUtil.show(mContext, R.string.fwqzzwh);
                        return;
                    }
                    MenuInfoDate date = gson.fromJson(response.body().toString(), MenuInfoDate.class);
                    if (date.getFlag() != null && date.getFlag().equals("9")) {
                        ToastUtil.show(mContext, R.string.dlsx);
                        startActivity(new Intent(mContext, LoginActivity.class));
                        finish();
                    } else if (date.getFlag() != null && date.getFlag().equals("0")) {
                        mPreferenceManager.setApiToken(date.getTocken());
                        // A missing dzset or ss_info throws here, so the failure shows as the
                        // generic toast from the catch.
                        setSsxx(date.getDzset().getSs_info());
                    } else {
                        mPreferenceManager.setApiToken(date.getTocken());
                        ToastUtil.show(mContext, date.getMsg());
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

    /** Shows the rooms; a bed with flag "2" is the student's own, and then nothing can be picked. */
    private void setSsxx(ArrayList<SsinfoDate> list) {
        // Every load starts from no pick and a visible submit button, so a reload after submitting
        // drops the old pick. The loop below hides the button again if the student already has a
        // bed.
        mMySsXx = new MySsXx("0", "0", "0");
        mListAdapter.setMySsXx(mMySsXx);
        mTextMy.setText(getString(R.string.ssxx_wfp));
        mTextTj.setVisibility(View.VISIBLE);
        for (SsinfoDate date : list) {
            for (Ssinfo ssinfo : date.getCh_info()) {
                // Flag "2" on any bed marks the student's own bed; if there are several, the last
                // one found sets the label.
                if (ssinfo.getFlag().equals("2")) {
                    mTextMy.setText(getString(R.string.ssxx_wdcw) + date.getSsl_mc() + " " + ssinfo.getCh_mc());
                    mTextTj.setVisibility(View.GONE);
                }
            }
        }
        // itemSsxxonclick later reads the beds back through mListAdapter.getDate() using the
        // positions from this list.
        mListAdapter.addDate(list);
    }

    /** A free bed becomes the pick (the earlier pick is freed); tapping the pick again drops it. */
    @Override
    public void itemSsxxonclick(Pospos items) {
        // Once setSsxx has found the student's own bed, the submit button is gone and taps are
        // ignored.
        if (mTextTj.getVisibility() != View.VISIBLE) {
            return;
        }
        // Pospos gives the room index (dpos) and the bed index within that room (xpos).
        Ssinfo ssinfo = mListAdapter.getDate().get(items.getDpos()).getCh_info().get(items.getXpos());
        // A bed is identified by room code and bed code together; both must match the current
        // pick.
        boolean same = ssinfo.getSs_dm().equals(mMySsXx.getSs_dm()) && ssinfo.getCh_dm().equals(mMySsXx.getCh_dm());
        // The bed of the previous pick goes back to flag "0"; every bed whose two codes match the
        // pick is reset.
        for (SsinfoDate date : mListAdapter.getDate()) {
            for (Ssinfo s : date.getCh_info()) {
                if (s.getSs_dm().equals(mMySsXx.getSs_dm()) && s.getCh_dm().equals(mMySsXx.getCh_dm())) {
                    s.setFlag("0");
                }
            }
        }
        // Example: pick bed A, then tap B, and A returns to "0", B becomes "1" and the pick is B.
        // Tap B again, and B returns to "0" and the pick is cleared.
        if (same) {
            mMySsXx = new MySsXx("0", "0", "0");
        } else {
            ssinfo.setFlag("1");
            mMySsXx = new MySsXx(ssinfo.getSs_dm(), ssinfo.getCh_dm(), "1");
        }
        // Each change creates a new MySsXx instead of editing the old one, so the adapter must be
        // handed the new object here.
        mListAdapter.setMySsXx(mMySsXx);
    }

    @Override
    public void TuPianClick(Integer position) {
        // The rooms carry no picture (path is empty), so ListAdapter never shows the link.
    }

    private void tjSsxx() {
        // The pick goes as the Gson JSON of mMySsXx, escaped like the other form values.
        api().doMenuInfoDate(mPreferenceManager.getServiceUrl() + "/wap/doMenuInfo.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                Escape.escape(hiname),
                Escape.escape(gson.toJson(mMySsXx)), "").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // There is no short-reply check here: an empty or null body fails while
                    // parsing or reading the flag and ends in the catch.
                    PassXg passXg = gson.fromJson(response.body().toString(), PassXg.class);
                    if (passXg.getFlag() != null && passXg.getFlag().equals("9")) {
                        ToastUtil.show(mContext, R.string.dlsx);
                        startActivity(new Intent(mContext, LoginActivity.class));
                        finish();
                        return;
                    }
                    // The token and the message are applied for every flag other than "9".
                    mPreferenceManager.setApiToken(passXg.getTocken());
                    ToastUtil.show(mContext, passXg.getMsg());
                    // HomeActivity 收到 flag "0" 的 PassXg 后重新取菜单（完成标记）。
                    EventBus.getDefault().post(passXg);
                    // Reload either way: on success the bed shows as mine, when taken meanwhile as taken.
                    getSsxx();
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
}
