/*
 * Shows stage-by-stage progress across all departments, reached from the total row of
 * YinxingJzGBActivity. It makes no request. It takes the full GetYxzjYxbTjBean from the
 * "GetYxzjYxbTjBean" extra, sets the title and column headings, and lists the same data through
 * YxListGBAdapter in mode 1 instead of the list screen's mode 0. Row taps reach clickListener,
 * which is empty, so nothing opens from here.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.valvotor.zhangshangyingxin.Adapter.PupToastListAdapter;
import com.valvotor.zhangshangyingxin.Adapter.YxListGBAdapter;
import com.valvotor.zhangshangyingxin.Bean.GetYxzjYxbTjBean;
import com.valvotor.zhangshangyingxin.Bean.HjDateBean;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Widget.CustomDialog;
import com.valvotor.zhangshangyingxin.Widget.CustomPopup;

public class YinxingJzHjGBActivity extends Activity implements View.OnClickListener, YxListGBAdapter.MyClickListener {

    public int page = 1;
    public int NEWS_NUMBER = 200;
    public MyApplication MyApp;
    private Context mContext;
    private TextView date, screen_ssxx_toolbar_text;
    private TextView name;
    private TextView number;
    private TextView thsm;
    private ListView list_kc;
    private ListView thsmnr;
    private CustomPopup screen_tuihui_popup;
    private PreferenceManager mPreferenceManager;
    private Toolbar mToolbar;
    private YxListGBAdapter yxListAdapter;
    private PupToastListAdapter pupToastListAdapter;
    private GetYxzjYxbTjBean.DataBean resultSetBeanList;
    private HjDateBean hjDateBean, bjDateBean, zyDateBean, yxbDateBean;
    private GetYxzjYxbTjBean yxjzBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yingxin_jz_gb);
        mContext = this;
        MyApp = (MyApplication) this.getApplication();
        mPreferenceManager = new PreferenceManager(this);
        //view赋值
        mToolbar = (Toolbar) findViewById(R.id.screen_ssxx_toolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YinxingJzHjGBActivity.this.finish();
            }
        });

        initViews();
    }

    @Override
    public void clickListener(View view, GetYxzjYxbTjBean.DataBean.YxlistBean this_yxlistBean,int position) {

    }
    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

    private void initViews() {
        // The extra must be present; a null bean makes the getData() call in refresh throw.
        yxjzBean = (GetYxzjYxbTjBean) getIntent().getSerializableExtra("GetYxzjYxbTjBean");
        screen_ssxx_toolbar_text = findViewById(R.id.screen_ssxx_toolbar_text);
        list_kc = findViewById(R.id.list_kc);
        screen_tuihui_popup = findViewById(R.id.screen_tuihui_popup);
        thsm = findViewById(R.id.thsm);
        thsmnr = findViewById(R.id.thsmnr);
        name = findViewById(R.id.name);
        number = findViewById(R.id.number);
        date = findViewById(R.id.date);

        screen_ssxx_toolbar_text.setText("院系环节进展");
        name.setText("环节");
        number.setText("办理人数");
        date.setText("进展(%)");

        // Any tap on the popup closes it.
        screen_tuihui_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screen_tuihui_popup.dismiss();
            }
        });

        refresh();
    }

    //刷新当前界面的数据
    private void refresh() {
        // refresh runs only from onCreate on the main thread, so runOnUiThread executes the block
        // immediately.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // No data, or an empty department list, shows the non-cancelable no-data dialog
                // and hides the list behind it.
                if (yxjzBean.getData() == null||yxjzBean.getData().getYxlist().size() == 0) {
                    CustomDialog customDialog = new CustomDialog.Builder(mContext)
                            .setTitle("暂无数据")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).create();
                    customDialog.setCancelable(false);
                    customDialog.show();
                    list_kc.setVisibility(View.GONE);
                }else {
                    list_kc.setVisibility(View.VISIBLE);
                }
                // resultSetBeanList starts null, so the adapter is built on this single refresh.
                // Unlike the list screen, it is built even when the department list is empty.
                if (resultSetBeanList == null) {
                    resultSetBeanList = yxjzBean.getData();
                    // The adapter gets mode 1 and this activity as its listener; taps end in the
                    // empty clickListener.
                    yxListAdapter = new YxListGBAdapter(mContext, resultSetBeanList, YinxingJzHjGBActivity.this,1);
                    list_kc.setAdapter(yxListAdapter);


                    list_kc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        }
                    });
                }
            }
        });

    }
}
