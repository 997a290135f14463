/*
 * Shows how far one class has got through each stage (环节). It makes no network call. It reads the
 * chosen department, major and class rows, the class-level DataBean and a state value from the
 * launching intent, puts each level's name and count in the header, and lists the stages through
 * BjListGBAdapter in mode 1. Tapping a stage row calls back into clickListener, which opens
 * YinxingJzGrxxActivity with the three level rows and that stage.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.valvotor.zhangshangyingxin.Adapter.BjListGBAdapter;
import com.valvotor.zhangshangyingxin.Adapter.PupToastListAdapter;
import com.valvotor.zhangshangyingxin.Bean.GetYxzjBjTjBean;
import com.valvotor.zhangshangyingxin.Bean.GetYxzjYxbTjBean;
import com.valvotor.zhangshangyingxin.Bean.GetYxzjZyTjBean;
import com.valvotor.zhangshangyingxin.Bean.HjDateBean;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Widget.CustomDialog;

public class YinxingJzBjHjGBActivity extends Activity implements View.OnClickListener, BjListGBAdapter.MyClickListener {

    public MyApplication MyApp;
    private Context mContext;
    private TextView name, number, date, nr_yx, nr_zy, nr_bj;
    private ListView list_kc;
    private PreferenceManager mPreferenceManager;
    private Toolbar mToolbar;
    private BjListGBAdapter yxListAdapter;
    private GetYxzjYxbTjBean.DataBean.YxlistBean yxlistBean;
    private GetYxzjZyTjBean.DataBean.ZylistBean zylistBean;
    private GetYxzjBjTjBean.DataBean.BjlistBean bjlistBean;
    private GetYxzjBjTjBean.DataBean dataBean;
    private PupToastListAdapter pupToastListAdapter;
    private GetYxzjYxbTjBean.DataBean resultSetBeanList;
    private HjDateBean hjDateBean, bjDateBean, zyDateBean, yxbDateBean;
    private int state;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yingxin_hj_bj_gb);
        mContext = this;
        MyApp = (MyApplication) this.getApplication();
        mPreferenceManager = new PreferenceManager(this);
        //view赋值
        mToolbar = (Toolbar) findViewById(R.id.screen_ssxx_toolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YinxingJzBjHjGBActivity.this.finish();
            }
        });

        // initViews must run after setContentView, because it looks up views in this layout and
        // then fills them.
        initViews();
    }
    @Override
    public void clickListener(View view, GetYxzjBjTjBean.DataBean.BjlistBean this_bjlistBean, GetYxzjBjTjBean.DataBean.HjdicBean hjdicBean, int position) {
        if(hjdicBean!=null){
            Intent intent = new Intent(this,YinxingJzGrxxActivity.class);
            intent.putExtra("ZylistBean",zylistBean);
            intent.putExtra("YxlistBean",yxlistBean);
            intent.putExtra("BjlistBean",bjlistBean);
            intent.putExtra("HjdicBean",hjdicBean);
            intent.putExtra("state",position);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        // Hides the soft keyboard for the window that holds the clicked view; flag 0 adds no extra
        // hide conditions.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

    private void initViews() {
        // All three level rows must be present, because the header lines below call methods on
        // each of them; they are also what clickListener forwards.
        yxlistBean = (GetYxzjYxbTjBean.DataBean.YxlistBean) getIntent().getSerializableExtra("YxlistBean");
        zylistBean = (GetYxzjZyTjBean.DataBean.ZylistBean) getIntent().getSerializableExtra("ZylistBean");
        bjlistBean = (GetYxzjBjTjBean.DataBean.BjlistBean) getIntent().getSerializableExtra("BjlistBean");
        dataBean = (GetYxzjBjTjBean.DataBean) getIntent().getSerializableExtra("DataBean");
        if (dataBean != null) dataBean.getBjlist().add(bjlistBean);//BjListGBAdapter reads the per-stage counts from the last row: the tapped class
        // The cast and auto-unboxing mean "state" must arrive as an Integer; a missing extra
        // throws here.
        state = (Integer) getIntent().getSerializableExtra("state");

        list_kc = findViewById(R.id.list_kc);
        nr_yx = findViewById(R.id.nr_yx);
        nr_zy = findViewById(R.id.nr_zy);
        nr_bj = findViewById(R.id.nr_bj);
        name = findViewById(R.id.name);
        number = findViewById(R.id.number);
        date = findViewById(R.id.date);

        // Each header reads name(count). For example, a class named A1 whose getLqrs() is 35 shows
        // "A1(35)".
        nr_yx.setText(yxlistBean.getYxbmc()+"("+yxlistBean.getLqrs()+")");
        nr_zy.setText(zylistBean.getZymc()+"("+zylistBean.getLqrs()+")");
        nr_bj.setText(bjlistBean.getBjmc()+"("+bjlistBean.getLqrs()+")");

        name.setText("环节");
        number.setText("办理人数");
        date.setText("进展(%)");

        refresh();
    }
    //刷新当前界面的数据
    private void refresh() {
        // refresh is only called from onCreate on the main thread, so runOnUiThread runs the block
        // at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no class data, or an empty stage dictionary, a non-cancelable "no data"
                // dialog appears and the list is hidden. Only the dialog's button closes it, and
                // the screen stays open behind it.
                if (dataBean == null||dataBean.getHjdic().size() == 0) {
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
                if (resultSetBeanList == null) {

                    // The adapter gets mode 1 and this activity as its MyClickListener, so stage
                    // taps reach clickListener; the empty item listener below leaves row handling
                    // to the adapter.
                    yxListAdapter = new BjListGBAdapter(mContext, dataBean, YinxingJzBjHjGBActivity.this,1);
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
