/*
 * Loads the menu info for the step named by the hiname extra, builds one radio group per item from
 * its dzset part, and posts the chosen codes back as a JSON object. getJxfz runs from onCreate
 * and, on flag 0, hands dzset to setJxfz, which fills the groups array. The submit button reads
 * that array, so nothing can be sent until every group exists and has a checked button. Both
 * requests store the token the server returns for the next call, and a flag of 9 sends the user
 * back to LoginActivity.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.valvotor.zhangshangyingxin.Bean.DzsetDateJxfz;
import com.valvotor.zhangshangyingxin.Bean.PassXg;
import com.valvotor.zhangshangyingxin.Bean.WuPing;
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
 * 军训服装 (step jxfz): one size to choose for each item (帽子 mz, 鞋子 zx, 身高 sg), the saved
 * choice checked, and saving the choice.
 */
public class JxfzActivity extends Activity {
    private PreferenceManager mPreferenceManager;
    private Context mContext;
    public MyApplication MyApp;
    Gson gson;
    private String hiname;
    private LinearLayout mMylayout;
    /**
     * keys, titles and groups are parallel by index: entry i of each describes the same item, and
     * setJxfz adds its lists in the same order.
     */
    private final String[] keys = {"mz", "zx", "sg"};
    private final int[] titles = {R.string.jxfz_mz, R.string.jxfz_zx, R.string.jxfz_sg};
    private final RadioGroup[] groups = new RadioGroup[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jxfz);
        Toolbar toolbar = (Toolbar) findViewById(R.id.screen_jxfz_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_fanhui);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.screen_jxfz_toolbar_text)).setText(getIntent().getStringExtra("menuname"));
        hiname = getIntent().getStringExtra("hiname");
        MyApp = (MyApplication) getApplication();
        mPreferenceManager = new PreferenceManager(this);
        mContext = this;
        gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
        mMylayout = (LinearLayout) findViewById(R.id.activity_jxfz_mylayout);
        findViewById(R.id.activity_jxfz_tj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonObject set = new JsonObject();
                for (int i = 0; i < keys.length; i++) {
                    // A null group means the menu info has not arrived yet; in either case the
                    // prompt is shown with that item's title appended, and nothing is sent.
                    if (groups[i] == null || groups[i].getCheckedRadioButtonId() == -1) {
                        ToastUtil.show(mContext, getString(R.string.jxfz_qxz) + getString(titles[i]));
                        return;
                    }
                    // The tag holds the code dm set in setJxfz, so the posted value is the code,
                    // not the shown name; with codes A1, B2 and C3 checked, the body is
                    // {"mz":"A1","zx":"B2","sg":"C3"}.
                    set.addProperty(keys[i], (String) findViewById(groups[i].getCheckedRadioButtonId()).getTag());
                }
                tjJxfz(set.toString());
            }
        });
        getJxfz();
    }

    private MyTestApiService api() {
        // A new service is built for every request from the application's Retrofit and OkHttp
        // providers.
        return MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus-app.example/").create(MyTestApiService.class);
    }

    private void getJxfz() {
        api().postMenuInfoDate(mPreferenceManager.getServiceUrl() + "/wap/getMenuInfo.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                Escape.escape(hiname)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // A body that is shorter than four characters once HTML is rendered to text
                    // counts as unusable, and parsing is not attempted.
                    if (Html.fromHtml(response.body().toString()).length() < 4) {
                        ToastUtil.show(mContext, R.string.fwqzzwh);
                        return;
                    }
                    JsonObject date = gson.fromJson(response.body().toString(), JsonObject.class);
                    // If flag, tocken or msg is missing, get returns null and the next call
                    // throws; this lands in the catch and shows its toast.
                    String flag = date.get("flag").getAsString();
                    if (flag.equals("9")) {
                        ToastUtil.show(mContext, R.string.dlsx);
                        startActivity(new Intent(mContext, LoginActivity.class));
                        finish();
                    } else if (flag.equals("0")) {
                        // The token is stored before setJxfz runs, so it is kept even if building
                        // the groups then fails.
                        mPreferenceManager.setApiToken(date.get("tocken").getAsString());
                        setJxfz(gson.fromJson(date.get("dzset"), DzsetDateJxfz.class));
                    } else {
                        // Any flag other than 0 or 9 still stores the new token and shows the
                        // server's msg.
                        mPreferenceManager.setApiToken(date.get("tocken").getAsString());
                        ToastUtil.show(mContext, date.get("msg").getAsString());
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

    /** One title and one row of sizes per item; the saved size (flag "1") is checked. */
    private void setJxfz(DzsetDateJxfz dzset) {
        ArrayList<ArrayList<WuPing>> lists = new ArrayList<>();
        lists.add(dzset.getMz());
        lists.add(dzset.getZx());
        lists.add(dzset.getSg());
        // Clearing first makes a repeated load replace the earlier titles and groups instead of
        // adding to them.
        mMylayout.removeAllViews();
        for (int i = 0; i < keys.length; i++) {
            TextView title = new TextView(mContext);
            title.setText(titles[i]);
            mMylayout.addView(title);
            // New groups overwrite the entries that the submit handler reads.
            groups[i] = new RadioGroup(mContext);
            groups[i].setOrientation(RadioGroup.HORIZONTAL);
            for (WuPing wuPing : lists.get(i)) {
                RadioButton button = new RadioButton(mContext);
                // Each button needs its own id, because RadioGroup.check and the findViewById call
                // in the submit handler both look buttons up by id.
                button.setId(View.generateViewId());
                button.setText(wuPing.getMc());
                button.setTag(wuPing.getDm());
                groups[i].addView(button);
                // If more than one size has flag 1, the last one stays checked, because a
                // RadioGroup keeps a single checked button.
                if ("1".equals(wuPing.getFlag())) {
                    groups[i].check(button.getId());
                }
            }
            mMylayout.addView(groups[i]);
        }
    }

    private void tjJxfz(String dataset) {
        api().doMenuInfoDate(mPreferenceManager.getServiceUrl() + "/wap/doMenuInfo.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                Escape.escape(hiname),
                Escape.escape(dataset), "").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // A null or unparsable body ends in the catch with its toast.
                    PassXg passXg = gson.fromJson(response.body().toString(), PassXg.class);
                    if (passXg.getFlag() != null && passXg.getFlag().equals("9")) {
                        ToastUtil.show(mContext, R.string.dlsx);
                        startActivity(new Intent(mContext, LoginActivity.class));
                        finish();
                        return;
                    }
                    // Every flag other than 9, success or not, stores the token, shows msg and
                    // posts the reply, so subscribers read the flag themselves.
                    mPreferenceManager.setApiToken(passXg.getTocken());
                    ToastUtil.show(mContext, passXg.getMsg());
                    // HomeActivity 收到 flag "0" 的 PassXg 后重新取菜单（完成标记）。
                    EventBus.getDefault().post(passXg);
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
