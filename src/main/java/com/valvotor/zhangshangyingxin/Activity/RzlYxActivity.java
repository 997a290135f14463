/*
 * Shows the department level of the occupancy drill-down. onCreate and initViews start
 * getYxRzList, which sends only the stored user credentials. A flag "0" reply with a non-empty
 * yxlist fills RzlListAdapter's first list with type 1, and an empty or missing list opens a
 * "暂无数据" dialog instead. Tapping a department row calls clickListener, which reads that row from
 * rzlYxBean and opens RzlZyActivity with its name and code. rzlYxBean is shared between the reply
 * callback and the click handler.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Adapter.BdlListAdapter;
import com.valvotor.zhangshangyingxin.Adapter.RzlListAdapter;
import com.valvotor.zhangshangyingxin.Bean.RzlYxBean;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.Widget.CustomDialog;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RzlYxActivity extends Activity implements BdlListAdapter.MyClickListener,RzlListAdapter.MyClickListener {


    public MyApplication MyApp;
    /**
     * Activity上下文
     */
    private Context mContext;
    private PreferenceManager mPreferenceManager;
    private Toolbar mToolbar;


    private ListView rv_content_message_1;

    /**
     * Holds the last parsed reply. clickListener reads rows from it; this works because clickable
     * rows exist only after the adapter is built from this same object.
     */
    private RzlYxBean rzlYxBean ;

    private RzlListAdapter rzlListAdapter;

    /**
     * Filled from the Intent in onCreate, then overwritten with the clicked row's values before
     * being forwarded.
     */
    private String yxbMc;
    private String yxbDm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rzl);
        mContext = this;
        MyApp = (MyApplication) this.getApplication();
        /**
         * 取得mPreferenceManager实例
         */

        mPreferenceManager = new PreferenceManager(this);

        // The department request sends no filter codes, so missing extras here (null from
        // getStringExtra) do not change what is fetched.
        Intent itent = getIntent();
        yxbMc = itent.getStringExtra("yxbMc");
        yxbDm = itent.getStringExtra("yxbDm");

        mToolbar = (Toolbar) findViewById(R.id.screen_ssxx_toolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initViews();

    }

    @Override
    public void clickListener(View view, int type) {

       // Type 1 is the value given to RzlListAdapter for department rows; other types are ignored
       // here.
       if (type==1){
           // The clicked view's tag, read as an Integer, is used as the row index. For example,
           // tag 2 selects the third entry of yxlist for both the name and the code.
           yxbMc=rzlYxBean.getData().getYxlist().get((Integer) view.getTag()).getYxbmc();
           yxbDm=rzlYxBean.getData().getYxlist().get((Integer) view.getTag()).getYxbdm();

           // The row named "合计" is the totals row and opens no detail screen.
           if (!yxbMc.equals("合计")){
               Intent intent = new Intent(RzlYxActivity.this, com.valvotor.zhangshangyingxin.Activity.RzlZyActivity.class);
               // RzlZyActivity reads only the yxbMc and yxbDm extras, not this action.
               intent.setAction("one");
               intent.putExtra("yxbMc",yxbMc);
               intent.putExtra("yxbDm",yxbDm);
               startActivity(intent);
           }

       }

    }

    /**
     * Unlike the other two screens, no title or column header is set here, so the layout's own
     * text shows.
     */
    private void initViews() {
        rv_content_message_1 = (ListView) findViewById(R.id.rv_content_message_1);
        getYxRzList();
    }


    /**
     * 获取院系入住率
     */
    private void getYxRzList() {
        // The endpoint is the stored service URL plus "/wap/getYxRzList.action". It sends only the
        // escaped user id, Xxdm value and API token.
        Call<String> loginCall = MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.app-service.example/").
                create(MyTestApiService.class).getYxRzList(
                mPreferenceManager.getServiceUrl() + "/wap/getYxRzList.action",
                Escape.escape(mPreferenceManager.getUserId()), Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()));


        loginCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                LogUtil.v("TEXT", String.valueOf(response.body()));
                LogUtil.v("TEXT", "Menu" + response.body());
                try {
                    if (response.isSuccessful()) {
                        LogUtil.show("" + response.body().toString());
                        // A body with fewer than 4 characters after HTML stripping skips parsing
                        // and shows the fwqzzwh toast.
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            ToastUtil.show(mContext, R.string.fwqzzwh);
                        } else {

                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                                    .create();
                            rzlYxBean = gson.fromJson(response.body().toString(), RzlYxBean.class);
                            // Flag "9" opens LoginActivity and finishes this screen, so back does
                            // not return here.
                            if (rzlYxBean.getFlag() != null && rzlYxBean.getFlag().equals("9")) {
                                ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                Intent intent = new Intent(mContext, com.valvotor.zhangshangyingxin.Activity.LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                if (rzlYxBean.getFlag() != null && rzlYxBean.getFlag().equals("0")) {
                                    // Both a null and an empty yxlist take this branch. The token
                                    // is not saved on this path, and no adapter is set, so the
                                    // list stays empty.
                                    if (rzlYxBean.getData().getYxlist()==null||rzlYxBean.getData().getYxlist().size()==0){

                                        CustomDialog dialog = new CustomDialog.Builder(mContext)
                                                .setTitle("暂无数据").setPositiveButton("确定",
                                                        new android.content.DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {

                                                                dialog.cancel();
                                                            }
                                                        }).create();
                                        // Not cancelable, so only the 确定 button closes the dialog.
                                        dialog.setCancelable(false);
                                        dialog.show();
                                    }else {
                                        // Stores the fresh token before building the list, so the
                                        // next screen's request uses it.
                                        mPreferenceManager.setApiToken(rzlYxBean.getTocken());

                                        // The department list goes in the first of
                                        // RzlListAdapter's three slots, with type 1; the same type
                                        // comes back in clickListener.
                                        rzlListAdapter = new RzlListAdapter(mContext, rzlYxBean.getData().getYxlist(), null, null, RzlYxActivity.this,1);
                                        rv_content_message_1.setAdapter(rzlListAdapter);
                                        rzlListAdapter.notifyDataSetChanged();
                                    }


                                } else {
                                    // Flags other than "0" and "9" still replace the stored token,
                                    // then show the server's msg.
                                    mPreferenceManager.setApiToken(rzlYxBean.getTocken());
                                    ToastUtil.show(mContext, rzlYxBean.getMsg());
                                }
                            }
                        }

                    }

                } catch (Exception e) {
                    // Parse errors and null fields in the reply land here and show a generic error
                    // toast.
                    e.printStackTrace();
                    ToastUtil.show(mContext, "返回值有误");
                }


            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                // Reached on transport failure; a non-2xx reply goes to onResponse and is silently
                // skipped by the isSuccessful check.
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        });
    }

}
