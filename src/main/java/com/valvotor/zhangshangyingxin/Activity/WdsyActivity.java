/*
 * Shows the current user's roommates in a ListView fed by WdsyDateAdapter. onCreate wires the
 * toolbar back button and the adapter, then calls getWdsyDate once. The Retrofit callback parses
 * the reply, refreshes the stored API token and hands the rows to the adapter. The adapter reports
 * a tapped row's position to onItemTextClick, which looks that row up in the same adapter's list
 * and dials its number.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Adapter.WdsyDateAdapter;
import com.valvotor.zhangshangyingxin.Bean.ReturnWdsyDate;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的室友: the students in the other beds of my room; a tap on a phone number opens the dialer.
 */
public class WdsyActivity extends Activity implements WdsyDateAdapter.OnItemClick {
    private Context mContext;
    /**
     * Supplies the user id, Xxdm, token and service URL for the request, and stores the token
     * returned by each reply whose flag is not "9".
     */
    private PreferenceManager mPreferenceManager;
    private WdsyDateAdapter mWdsyDateAdapter;
    private ListView mList;
    /**
     * Becomes the list's empty view only after a successful reply, so the empty text is not shown
     * while the request is still pending.
     */
    private TextView mEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdsy);
        mContext = this;
        mPreferenceManager = new PreferenceManager(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.screen_wdsy_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_fanhui);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mList = (ListView) findViewById(R.id.screen_wdsy_list);
        mEmpty = (TextView) findViewById(R.id.screen_wdsy_empty);
        mWdsyDateAdapter = new WdsyDateAdapter(this, this);
        mList.setAdapter(mWdsyDateAdapter);
        getWdsyDate();
    }

    @Override
    public void onItemTextClick(int position) {
        // ACTION_DIAL only opens the dialer with the number filled in. The position indexes the
        // adapter's current list; for example, a tap on the third row dials
        // getDate().get(2).getSjhm().
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mWdsyDateAdapter.getDate().get(position).getSjhm()));
        startActivity(intent);
    }

    private void getWdsyDate() {
        MyApplication myApp = (MyApplication) getApplication();
        MyTestApiService service = myApp.providesRetrofit(myApp.providesOkHttpClient(), "http://www.app-server.example/").create(MyTestApiService.class);
        // The endpoint path is appended to the stored service URL, and each of the three identity
        // values passes through Escape.escape before it is sent.
        service.postWdsyDate(mPreferenceManager.getServiceUrl() + "/wap/postWdsyDate.action",
                Escape.escape(mPreferenceManager.getUserId()), Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken())).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx reply is dropped silently, with no toast and no list change.
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    // Reply text shorter than four characters after HTML parsing counts as the
                    // server being unavailable, and JSON parsing is not attempted.
                    if (Html.fromHtml(response.body()).length() < 4) {
                        ToastUtil.show(mContext, R.string.fwqzzwh);
                        return;
                    }
                    ReturnWdsyDate ret = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create().fromJson(response.body(), ReturnWdsyDate.class);
                    // Flag "9" sends the user to LoginActivity and closes this screen without
                    // saving a token. Flag "0" saves the token and adds the rows. Any other flag
                    // saves the token and shows the server's message.
                    if ("9".equals(ret.getFlag())) {
                        ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                        startActivity(new Intent(mContext, LoginActivity.class));
                        finish();
                    } else if ("0".equals(ret.getFlag())) {
                        mPreferenceManager.setApiToken(ret.getTocken());
                        mWdsyDateAdapter.add(ret.getResultSet());
                        mList.setEmptyView(mEmpty);
                    } else {
                        mPreferenceManager.setApiToken(ret.getTocken());
                        ToastUtil.show(mContext, ret.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(mContext, R.string.ffzyw);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        });
    }
}
