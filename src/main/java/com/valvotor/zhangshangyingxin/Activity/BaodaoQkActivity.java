/*
 * Loads three percentages with their head counts from getBdqkInfo and shows them as text and as
 * two-slice ring charts, and lets the user narrow the figures by choosing an entry from a popup
 * list. initViews wires the clicks and sends a first request with an empty code. A reply with flag
 * "0" stores the returned token, fills the views through resetView and then calls getYxbBean,
 * which builds yxbDateBean_reset with a leading "全部院系" entry. Choosing an entry in the popup sets
 * yxbMc and yxbDm and repeats getBdqkInfo with that code; the rows re1 to re3 open other screens
 * and pass the current pair along. Both requests send the token held in PreferenceManager and save
 * the token from any reply whose flag is not "9".
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Adapter.PupToastListAdapter;
import com.valvotor.zhangshangyingxin.Bean.BaodaoQkBean;
import com.valvotor.zhangshangyingxin.Bean.HjDateBean;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.Widget.CustomPopup;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 报到情况
 */

public class BaodaoQkActivity extends Activity implements View.OnClickListener, PupToastListAdapter.MyClickListener,OnChartValueSelectedListener {
    /**
     * resetView fills the nr_ views with counts plus a "人" suffix and bdl, rzl and jfl with
     * percentages plus "%"; thsm is the popup title, set each time the popup opens.
     */
    private TextView nr_yx,nr_rq,nr_bd,nr_rz,nr_wrz,nr_jq,nr_wjq,nr_wj,bdl,rzl,jfl,thsm; //初始化TextView控件
    private ListView thsmnr;//弹窗中的院系列表
    private PreferenceManager mPreferenceManager;

    public MyApplication MyApp;
    /**
     * Holds the raw parsed list reply; it is only read while the copy in yxbDateBean_reset is
     * built.
     */
    private HjDateBean yxbDateBean;//院系所数据
    /**
     * Stays null until the first getYxbBean reply with flag "0"; index 0 is always the added
     * "全部院系" entry with an empty code, and server entries follow in their order.
     */
    private HjDateBean yxbDateBean_reset;//重组院系所数据
    private PupToastListAdapter pupToastListAdapter;
    private Context mContext;
    private RelativeLayout yx_lay,re1,re2,re3;
    private CustomPopup screen_tuihui_popup;
    /**
     * Replaced by every parsed getBdqkInfo reply, including replies with a flag other than "0";
     * resetView reads it only after a flag "0" reply.
     */
    private BaodaoQkBean baodaoQkBean;
    private PieChart bdPieChart,rzPieChart,jfPieChart;
    private Toolbar mToolbar;
    /**
     * Both stay null until the user picks an entry, so the re1 to re3 launches pass null extras
     * before any choice.
     */
    private String yxbMc, yxbDm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdqk);
        mContext = this;
        MyApp = (MyApplication) getApplication();
        mPreferenceManager = new PreferenceManager(this);

        // android.widget.Toolbar exists only from API 21, so the toolbar is looked up, given its
        // icon and made to close the screen only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar = (Toolbar) findViewById(R.id.screen_ssxx_toolbar);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaodaoQkActivity.this.finish();
                }
            });
        }


        // Must run after setContentView, because it looks up views from that layout and also
        // starts the first network request.
        initViews();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.yx_lay:
                // The popup can open only once the list has loaded; a new adapter built with type
                // 1 each time makes row taps call clickListener with mytype 1.
                if (yxbDateBean_reset != null) {
                    thsm.setText("请选择院系");
                    pupToastListAdapter = new PupToastListAdapter(mContext, yxbDateBean_reset.getDATA().getResultSet(), this,1);
                    thsmnr.setAdapter(pupToastListAdapter);
                    pupToastListAdapter.notifyDataSetChanged();
                    screen_tuihui_popup.show();
                }
                break;
            // re1, re2 and re3 differ only in the target activity; each sends the action "one" and
            // the current selection.
            case  R.id.re1:
                intent = new Intent(this, BaodaoLvActivity.class);
                intent.setAction("one");
                intent.putExtra("yxbMc", yxbMc);
                intent.putExtra("yxbDm", yxbDm);
                startActivity(intent);
                break;
            case  R.id.re2:
                intent = new Intent(this, RzlYxActivity.class);
                intent.setAction("one");
                intent.putExtra("yxbMc", yxbMc);
                intent.putExtra("yxbDm", yxbDm);
                startActivity(intent);
                break;
            case  R.id.re3:
                intent = new Intent(this, JflYxActivity.class);
                intent.setAction("one");
                intent.putExtra("yxbMc", yxbMc);
                intent.putExtra("yxbDm", yxbDm);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void clickListener(View view, int mytype) {
        switch (mytype) {
            case 1://选择院系
                // Tag 0 gives "全部院系" with an empty code, so the refetch matches the first load;
                // tag 2 gives the server's second entry, because index 0 was added in front.
                yxbMc = yxbDateBean_reset.getDATA().getResultSet().get((int)view.getTag()).getMc();
                yxbDm = yxbDateBean_reset.getDATA().getResultSet().get((int)view.getTag()).getDm();
                nr_yx.setText(yxbMc);
                screen_tuihui_popup.dismiss();
                // A flag "0" reply to this request also calls getYxbBean again, so the list is
                // rebuilt after every choice.
                getBdqkInfo(yxbDm);
                break;
            default:
                break;
        }
    }

    private void initViews() {
        yx_lay = findViewById(R.id.yx_lay);
        nr_yx = findViewById(R.id.nr_yx);
        nr_rq = findViewById(R.id.nr_rq);
        nr_bd = findViewById(R.id.nr_bd);
        nr_rz = findViewById(R.id.nr_rz);
        nr_wrz = findViewById(R.id.nr_wrz);
        nr_jq = findViewById(R.id.nr_jq);
        nr_wjq = findViewById(R.id.nr_wjq);
        nr_wj = findViewById(R.id.nr_wj);
        bdPieChart = findViewById(R.id.bdPieChart);
        rzPieChart = findViewById(R.id.rzPieChart);
        jfPieChart = findViewById(R.id.jfPieChart);
        screen_tuihui_popup = findViewById(R.id.screen_tuihui_popup);
        thsm = findViewById(R.id.thsm);
        thsmnr = findViewById(R.id.thsmnr);
        bdl = findViewById(R.id.bdl);
        rzl = findViewById(R.id.rzl);
        jfl = findViewById(R.id.jfl);
        re1 = findViewById(R.id.re1);
        re2 = findViewById(R.id.re2);
        re3 = findViewById(R.id.re3);
        yx_lay.setOnClickListener(this);
        re1.setOnClickListener(this);
        re2.setOnClickListener(this);
        re3.setOnClickListener(this);
        // Tapping the popup itself, outside any row, closes it without changing the selection.
        screen_tuihui_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screen_tuihui_popup.dismiss();
            }
        });
        // The empty code matches the code of the leading "全部院系" entry, so the first load shows the
        // same figures as choosing that entry.
        getBdqkInfo("");
    }

    /**
     * mytype picks the colour pair: 0, 1 and 2 have their own pairs, and any other value leaves
     * the colour list empty; a null or empty entry list hides the chart, but its data is still
     * set.
     */
    private void showPieChart(com.github.mikephil.charting.charts.PieChart pieChart, List<PieEntry> pieEntryList, int mytype) {
        if (pieEntryList != null && pieEntryList.size() > 0){
            pieChart.setVisibility(View.VISIBLE);
        } else {
            pieChart.setVisibility(View.GONE);
        }
        PieDataSet pieDataSet = new PieDataSet(pieEntryList, "Label");
        ArrayList<Integer> colors = new ArrayList<>();
        //颜色
        if (mytype == 0){
            // Colours are applied in entry order, so the first colour fills the percentage slice
            // and the grey fills the remainder slice that resetView adds second.
            int[] bdcolor = {Color.rgb(42, 201, 200), Color.rgb(189, 190, 192)};
            for (int i : bdcolor) {
                colors.add(i);
            }
        } else if (mytype == 1){
            int[] rzcolor = {Color.rgb(255, 141, 19), Color.rgb(189, 190, 192)};
            for (int i : rzcolor) {
                colors.add(i);
            }
        } else if (mytype == 2){
            int[] jfcolor = {Color.rgb(123, 113, 223), Color.rgb(189, 190, 192)};
            for (int i : jfcolor) {
                colors.add(i);
            }
        }

        pieDataSet.setColors(colors);
        PieData pieData = new PieData(pieDataSet);
        Description description = new Description();
        description.setEnabled(false);
        pieChart.setDescription(description);//设置右下角文字
        // With the hole at 75 percent of the radius, only the outer quarter of the radius is
        // drawn, which gives a ring.
        pieChart.setTransparentCircleRadius(100f);//透明圈的半径
        pieChart.setHoleRadius(75f);//内圆半径
        pieDataSet.setSliceSpace(0.5f);
        pieDataSet.setHighlightEnabled(true);
        pieChart.getLegend().setEnabled(false); //设置是否显示图例，true为显示，false则不显示

        pieChart.setRotationEnabled(true); //饼状图是否可以旋转
        // Taps do not enlarge a slice; the rest of the setup hides labels, centre text, legend and
        // description, so only the coloured ring is shown.
        pieChart.setHighlightPerTapEnabled(false); //点击后区块是否放大
        pieChart.animateY(600, Easing.EasingOption.EaseInOutQuad);  //设置显示动画
        pieChart.setDrawEntryLabels(false); // 设置不在饼块上显示标签
        pieChart.setDrawCenterText(false);//设置中间文本的显示

        // Values are not drawn, so the percent formatter, text size and colour below take effect
        // only if value drawing is turned back on.
        pieData.setDrawValues(false);//设置是否显示数据在圆饼的外面
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(10);
        pieData.setValueTextColor(Color.DKGRAY);
        pieChart.setData(pieData);
        // Asks for a redraw after the new data is set; the animateY call above replays the 600 ms
        // animation each time.
        pieChart.postInvalidate(); //update

    }

    /**
     * Each ration string is parsed with Float.parseFloat; an empty or non-numeric value throws
     * NumberFormatException after the text views are already set, and the caller's catch turns it
     * into an error toast with the charts left unchanged.
     */
    private void resetView() {
        nr_rq.setText(baodaoQkBean.getData().getBdqk().getLqrs()+"人");
        nr_bd.setText(baodaoQkBean.getData().getBdqk().getBdrs()+"人");
        nr_rz.setText(baodaoQkBean.getData().getRzqk().getRzrs()+"人");
        nr_wrz.setText(baodaoQkBean.getData().getRzqk().getWrzrs()+"人");
        nr_jq.setText(baodaoQkBean.getData().getJfqk().getJqrs()+"人");
        nr_wjq.setText(baodaoQkBean.getData().getJfqk().getWjqrs()+"人");
        nr_wj.setText(baodaoQkBean.getData().getJfqk().getWjrs()+"人");
        bdl.setText(baodaoQkBean.getData().getBdqk().getRation()+"%");
        rzl.setText(baodaoQkBean.getData().getRzqk().getRation()+"%");
        jfl.setText(baodaoQkBean.getData().getJfqk().getRation()+"%");
        ArrayList<PieEntry> flags = new ArrayList<>();
        // For a ration of "62.5", the chart gets slices of 62.5 and 37.5, and the two always add
        // up to 100.
        flags.add(new PieEntry(Float.parseFloat(baodaoQkBean.getData().getBdqk().getRation())));
        flags.add(new PieEntry(100 - Float.parseFloat(baodaoQkBean.getData().getBdqk().getRation())));
        ArrayList<PieEntry> flags2 = new ArrayList<>();
        flags2.add(new PieEntry(Float.parseFloat(baodaoQkBean.getData().getRzqk().getRation())));
        flags2.add(new PieEntry(100 - Float.parseFloat(baodaoQkBean.getData().getRzqk().getRation())));
        ArrayList<PieEntry> flags3 = new ArrayList<>();
        flags3.add(new PieEntry(Float.parseFloat(baodaoQkBean.getData().getJfqk().getRation())));
        flags3.add(new PieEntry(100 -  Float.parseFloat(baodaoQkBean.getData().getJfqk().getRation())));
        showPieChart(bdPieChart, flags, 0);
        showPieChart(rzPieChart, flags2, 1);
        showPieChart(jfPieChart, flags3, 2);
    }

    /**
     * Required by OnChartValueSelectedListener; both methods are empty, and taps do nothing here.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
    /**
     * Builds Retrofit for every call and posts to the stored service URL plus the action path;
     * each parameter goes through Escape.escape, and the reply arrives as a raw String on the main
     * thread.
     */
    private void getBdqkInfo(String dm) {//获取报到情况
        Retrofit retrofit = MyApp.providesRetrofit(MyApp.providesOkHttpClient(),
                "http://www.xiqueer.com/");
        MyTestApiService userService = retrofit.create(MyTestApiService.class);
        Call<String> call=userService.getBdqkInfo(
                mPreferenceManager.getServiceUrl()+"/wap/getBdqkInfo.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                Escape.escape(dm));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Logging checks for a null body, but the lines inside the try do not; a
                // successful reply with no body throws there and ends in the catch toast.
                if (response.body() != null) {
                    LogUtil.v("TEXT", response.body().toString());
                    LogUtil.v("TEXT", "Menu" + response.body().toString());
                }
                try {
                    if (response.isSuccessful()) {
                        LogUtil.show(response.body().toString());
                        // A body whose text, once HTML markup is removed, is shorter than four
                        // characters is treated as the server being unavailable; an empty body,
                        // for example, gives length 0.
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            ToastUtil.show(mContext, R.string.fwqzzwh);
                        } else {
                            // The serialisation options on this builder only affect toJson output,
                            // so parsing here works like the simpler builder in getYxbBean.
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                                    .setLenient()
                                    .enableComplexMapKeySerialization()
                                    .serializeNulls()
                                    .setPrettyPrinting()
                                    .create();
                            baodaoQkBean = gson.fromJson(response.body().toString(), BaodaoQkBean.class);
                            // Flag "9" shows a string resource, opens LoginActivity and finishes
                            // without saving a token; flag "0" saves the token, refreshes the
                            // views and then loads the list; any other flag saves the token and
                            // shows the reply's msg.
                            if (baodaoQkBean.getFlag() != null && baodaoQkBean.getFlag().equals("9")) {
                                ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                Intent intent = new Intent(mContext,LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (baodaoQkBean.getFlag() != null && baodaoQkBean.getFlag().equals("0")) {
                                mPreferenceManager.setApiToken(baodaoQkBean.getTocken());
                                resetView();
                                // The list request starts only after resetView returns, so a parse
                                // error in resetView skips the list load for that round.
                                getYxbBean();
                            } else {
                                mPreferenceManager.setApiToken(baodaoQkBean.getTocken());
                                ToastUtil.show(mContext, baodaoQkBean.getMsg());
                            }
                        }
                    }

                } catch (Exception e) {
                    // Any exception in parsing, in a null body or in resetView ends here with a
                    // fixed toast; the previous figures stay on screen.
                    e.printStackTrace();
                    ToastUtil.show(mContext, "返回值有误$$$$$$$$$$$$");
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure only shows a toast and is not retried; the user triggers a new
                // request by picking an entry again.
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        });
    }
    /**
     * Uses the same flag handling and short-body check as getBdqkInfo, but with the token field
     * read through getToken and the message read through getMSG.
     */
    private void getYxbBean() {//获取院系列表
        Retrofit retrofit = MyApp.providesRetrofit(MyApp.providesOkHttpClient(),
                "http://www.xiqueer.com/");
        MyTestApiService userService = retrofit.create(MyTestApiService.class);
        Call<String> call=userService.getYxbBean(
                mPreferenceManager.getServiceUrl()+"/wap/getYxbList.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    LogUtil.v("TEXT", response.body().toString());
                    LogUtil.v("TEXT", "Menu" + response.body().toString());
                }
                try {
                    if (response.isSuccessful()) {
                        LogUtil.show(response.body().toString());
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            ToastUtil.show(mContext, R.string.fwqzzwh);
                        } else {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                                    .create();
                            yxbDateBean = gson.fromJson(response.body().toString(), HjDateBean.class);
                            if (yxbDateBean.getFlag() != null && yxbDateBean.getFlag().equals("9")) {
                                ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (yxbDateBean.getFlag() != null && yxbDateBean.getFlag().equals("0")) {
                                mPreferenceManager.setApiToken(yxbDateBean.getToken());
                                // For a server list of three entries, the result is four entries:
                                // "全部院系" with code "", followed by the three in server order.
                                List<HjDateBean.DATABean.ResultSetBean> list = new ArrayList<>();
                                list.add(new HjDateBean.DATABean.ResultSetBean("", "全部院系"));
                                // The new bean copies the header fields of the reply and takes the
                                // fresh list, so the appends below add to that list rather than to
                                // the one in yxbDateBean.
                                yxbDateBean_reset = new HjDateBean(yxbDateBean.getFlag(), yxbDateBean.getXxdm(), yxbDateBean.getToken(), yxbDateBean.getMSG(), new HjDateBean.DATABean(list));
                                for (int i = 0; i < yxbDateBean.getDATA().getResultSet().size(); i++) {
                                    yxbDateBean_reset.getDATA().getResultSet().add(yxbDateBean.getDATA().getResultSet().get(i));
                                }
                            } else {
                                // Any flag other than "9" or "0" leaves yxbDateBean_reset as it
                                // was, so the popup keeps showing the previous list, or stays
                                // closed if no list has loaded yet.
                                mPreferenceManager.setApiToken(yxbDateBean.getToken());
                                ToastUtil.show(mContext, yxbDateBean.getMSG());
                            }
                        }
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
}
