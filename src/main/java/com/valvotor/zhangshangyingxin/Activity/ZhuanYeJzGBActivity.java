/*
 * Shows per-major statistics for one department chosen on an earlier screen. onCreate reads a
 * serialized department-statistics bean and an index string from the launching Intent, then
 * getZyjzBean asks the server for that department's major statistics. Only a reply with flag "0"
 * leads to initViews, which fills the header and builds a two-tab ViewPager. The department bean,
 * the parsed reply and the index are public static fields, so they keep the latest values across
 * instances and stay readable outside this activity.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Adapter.PupToastListAdapter;
import com.valvotor.zhangshangyingxin.Adapter.TabFragmentAdapter;
import com.valvotor.zhangshangyingxin.Adapter.YxListGBAdapter;
import com.valvotor.zhangshangyingxin.Bean.GetYxzjYxbTjBean;
import com.valvotor.zhangshangyingxin.Bean.GetYxzjZyTjBean;
import com.valvotor.zhangshangyingxin.Bean.HjDateBean;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.Widget.TabContainerView;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZhuanYeJzGBActivity extends FragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {


    private GetYxzjYxbTjBean.DataBean resultSetBeanList;
    private Context mContext;
    private Toolbar mToolbar;
    private HjDateBean zyDateBean;
    private HjDateBean yxbDateBean;
    private HjDateBean bjDateBean;
    private HjDateBean hjDateBean;
    private YxListGBAdapter yxListAdapter;
    private PupToastListAdapter pupToastListAdapter;
    private ViewPager mPager;
    public MyApplication MyApp;
    private PreferenceManager mPreferenceManager;
    /**
     * Overwritten on every onCreate from the "GetYxzjYxbTjBean" extra, so it always reflects the
     * most recently opened department list.
     */
    public static GetYxzjYxbTjBean yxjzBean;
    /**
     * Set only when a reply body has at least 4 visible characters and parses; stays null or stale
     * on failure.
     */
    public static GetYxzjZyTjBean yxzjZyTjBean;
    /**
     * Index into the department list (yxlist); parsed from the string extra "state" in onCreate.
     */
    public static int state;
    private TextView nr_yx;
    private TabContainerView mTabLayout;
    /**
     * 标签图标（每项：未选中、选中）
     */
    private final int[][] ICONS_RES = new int[][]{
            {R.mipmap.ic_home_normal, R.mipmap.ic_home_focus},

            {R.mipmap.ic_message_normal, R.mipmap.ic_message_focus}
    };

    /**
     * 标签颜色
     */
    private final int[] TAB_COLORS = new int[]{
            R.color.main_bottom_tab_textcolor_normal2,
            R.color.main_bottom_tab_textcolor_selected};

    /**
     * 选项标签
     */
    private Fragment[] fragments = new Fragment[]{
            new YxjzZyjzFragment(),
            new YxjzZyhjFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yingxin_jz_zy_gb);
        mContext = this;
        MyApp = (MyApplication) getApplication();
        mPreferenceManager = new PreferenceManager(this);
        mToolbar = (Toolbar) findViewById(R.id.screen_ssxx_toolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        yxjzBean = (GetYxzjYxbTjBean) getIntent().getSerializableExtra("GetYxzjYxbTjBean");
        // Integer.parseInt throws NumberFormatException if the extra is missing or non-numeric,
        // which ends onCreate before any request is made.
        state = Integer.parseInt(getIntent().getStringExtra("state"));

        // Views other than the toolbar are not set up here; initViews runs only from the network
        // callback, so the screen stays empty until a successful reply.
        getZyjzBean();
    }

    @Override
    public void onClick(View v) {
        // Hides the soft keyboard bound to the clicked view's window.
        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        nr_yx = (TextView) findViewById(R.id.nr_yx);
        mTabLayout = (TabContainerView) findViewById(R.id.ll_tab_container);
        mPager = (ViewPager) findViewById(R.id.tab_pager);

        // get(state) throws IndexOutOfBoundsException if state is outside yxlist, the same as in
        // the request built in getZyjzBean.
        Log.e("getYxbmc", "getYxbmc = " + yxjzBean.getData().getYxlist().get(state).getYxbmc() + " " + state);

        // Header shows the department name followed by its lqrs count in parentheses, e.g. a name
        // X with lqrs 120 gives "X(120)".
        nr_yx.setText(yxjzBean.getData().getYxlist().get(state).getYxbmc() + "(" + yxjzBean.getData().getYxlist().get(state).getLqrs() + ")");

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        // A limit of 2 is at least the two fragments' count, so neither tab page is destroyed
        // while swiping.
        mPager.setOffscreenPageLimit(2);
        mPager.setAdapter(adapter);
        mPager.setCurrentItem(0);//默认启动选中的项
        // The cast succeeds because this activity implements OnPageChangeListener; its page
        // callbacks below are empty.
        mTabLayout.setOnPageChangeListener((ViewPager.OnPageChangeListener) mContext);//监听是否切换界面
        //绑定标签数据
        mTabLayout.initContainer(getResources().getStringArray(R.array.tab_yxjz_title), ICONS_RES, TAB_COLORS, true);
        //自定义标签
        int iconWidth = getResources().getDimensionPixelSize(R.dimen.tab_icon_width);
        int iconHeight = getResources().getDimensionPixelSize(R.dimen.tab_icon_height);
        // Each tab is inflated from tab_container_bxcl_view, with the icon sized to the
        // tab_icon_width by tab_icon_height dimensions.
        mTabLayout.setContainerLayout(R.layout.tab_container_bxcl_view, R.id.iv_tab_icon, R.id.tv_tab_text, iconWidth, iconHeight);
        mTabLayout.setViewPager(mPager);
    }

    /*
      获取所选院系的专业统计数据
   */
    private void getZyjzBean() {
        // User id, school code and token are escaped before sending, while the department code
        // (yxbdm) of the selected entry is passed as-is.
        MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.service.example/").create(MyTestApiService.class)
                .getZyjzGBBean(mPreferenceManager.getServiceUrl()+"/wap/getYxzjZyTj.action",
                        Escape.escape(mPreferenceManager.getUserId()),
                        Escape.escape(mPreferenceManager.getXxdm()),
                        Escape.escape(mPreferenceManager.getApiToken()),
                        yxjzBean.getData().getYxlist().get(state).getYxbdm())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.body() != null) {
                            LogUtil.v("TEXT", response.body().toString());
                            LogUtil.v("TEXT", "Menu" + response.body().toString());
                        }
                        try {
                            if (response.isSuccessful()) {
                                LogUtil.show(response.body().toString());
                                // Html.fromHtml strips markup first, so a reply of only tags or
                                // fewer than 4 visible characters counts as unusable and shows the
                                // fwqzzwh message instead of being parsed.
                                if (Html.fromHtml(response.body().toString()).length() < 4) {
                                    ToastUtil.show(mContext, R.string.fwqzzwh);
                                } else {
                                    // Lenient parsing accepts loosely formatted JSON; a malformed
                                    // body still throws and lands in the catch below.
                                    yxzjZyTjBean = new GsonBuilder().setLenient().enableComplexMapKeySerialization().serializeNulls().setPrettyPrinting()
                                            .create().fromJson(response.body().toString(), GetYxzjZyTjBean.class);
                                    // Flag "9" sends the user to LoginActivity and closes this
                                    // screen without storing the returned token.
                                    if (yxzjZyTjBean.getFlag() != null && yxzjZyTjBean.getFlag().equals("9")) {
                                        ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                        Intent intent = new Intent(mContext, LoginActivity.class);
                                        startActivity(intent);
                                        finish();
                                    } else if (yxzjZyTjBean.getFlag() != null && yxzjZyTjBean.getFlag().equals("0")) {
                                        // The token from the reply replaces the stored one before
                                        // the views are built, so later requests send the new
                                        // value.
                                        mPreferenceManager.setApiToken(yxzjZyTjBean.getTocken());
                                        initViews();
                                    } else {
                                        // Any flag other than "9" or "0", including a null flag,
                                        // still stores the returned token and shows the server's
                                        // msg text.
                                        mPreferenceManager.setApiToken(yxzjZyTjBean.getTocken());
                                        ToastUtil.show(mContext, yxzjZyTjBean.getMsg());
                                    }
                                }
                            } else {
                                ToastUtil.show(mContext, R.string.fwqzzwh);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.show(mContext, "返回值有误");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Called for transport failures such as no connection or a timeout; no
                        // retry is made.
                        ToastUtil.show(mContext, R.string.wlljcw);
                    }
                });

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
