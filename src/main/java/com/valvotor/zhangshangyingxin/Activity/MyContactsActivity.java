/*
 * Shows the user's contacts on two swipeable pages, one for the data under "yybset" and one for
 * the class data under "bjset", with two tab labels and a sliding cursor underneath. onCreate
 * wires the views and listeners, places the cursor under the first tab without animation, then
 * calls listInit, which posts the stored user id, school code and token and builds both fragments
 * only when the reply parses with flag "0". Tab clicks, page swipes and the cursor stay in step
 * through cursorAnim, which uses the screen width saved in onCreate.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.valvotor.zhangshangyingxin.Adapter.MyContactsPagerAdapter;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Densityutils;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的联系人：含校办通讯信息+班级信息
 */

public class MyContactsActivity extends FragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private TextView yxbxx, bjxx;//校办通讯，班级信息
    /**
     * Holds the pages in ViewPager order: index 0 is the yybset fragment and index 1 is the bjset
     * fragment, matching the tab indices used in onClick.
     */
    private ArrayList<Fragment> list = new ArrayList<>();
    private YxbxxFragment mYxbxxFragment;
    private BjxxFragment mBjxxFragment;
    private Toolbar mToolbar;
    private int mScreenWidth;//屏幕宽度
    private ImageView cursor;
    private ViewPager mPager;
    private Context mContext;
    private MyContactsPagerAdapter mPagerAdapter;
    private PreferenceManager mPreferenceManager;
    public MyApplication MyApp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_contacts);
        this.mContext = this;
        mPreferenceManager = new PreferenceManager(this);
        MyApp = (MyApplication) getApplication();
        yxbxx = (TextView) findViewById(R.id.yxbxx);
        bjxx = (TextView) findViewById(R.id.bjxx);
        mToolbar = (Toolbar) findViewById(R.id.screen_wdlxr_toolbar);
        cursor = (ImageView) findViewById(R.id.cursor_btn);
        mPager = (ViewPager) findViewById(R.id.wdlxr_banner);
        // Must be read before cursorAnim, which derives the cursor position from this width.
        mScreenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // Duration 0 moves the cursor at once and highlights the first tab before any data
        // arrives.
        cursorAnim(0, false);
        cursor.setBackgroundColor(mContext.getResources().getColor(R.color.generay_titlebar_bg));
        yxbxx.setOnClickListener(this);
        bjxx.setOnClickListener(this);
        mPager.addOnPageChangeListener(this);
        mToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listInit();

    }

    private void listInit() {

        // Requests run asynchronously and the pager has no adapter until a good reply arrives;
        // each parameter goes through Escape.escape before sending.
        MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.xiqueer.com/")
                .create(MyTestApiService.class)
                .postTcxyDate(mPreferenceManager.getServiceUrl() + "/wap/getlxr.action", Escape.escape(mPreferenceManager.getUserId()),Escape.escape(mPreferenceManager.getXxdm()),Escape.escape(mPreferenceManager.getApiToken()))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.show(response.body().toString());
                            try {

                                // Reply text that still has fewer than 4 characters after HTML is
                                // stripped is not parsed; only the R.string.fwqzzwh toast is
                                // shown.
                                if(Html.fromHtml(response.body().toString()).length()<4){

                                    ToastUtil.show(mContext, R.string.fwqzzwh);

                                }else {

                                    String str = response.body().toString();
                                    JSONObject jo = new JSONObject(str);
                                    String flag = jo.getString("flag");
                                    // The token under "tocken" is saved before the flag is
                                    // checked, so a reply that reports an error still refreshes
                                    // the stored token.
                                    mPreferenceManager.setApiToken(jo.getString("tocken"));
                                    // Any flag other than "0" shows the server's "msg" text and
                                    // leaves the pager empty.
                                    if (!"0".equals(flag)) {
                                        ToastUtil.show(mContext, jo.getString("msg"));
                                    } else {
                                        JSONArray bjset = jo.getJSONArray("bjset"); //班级信息
                                        JSONArray yybset = jo.getJSONArray("yybset");//校办通讯信息
                                        mYxbxxFragment = new YxbxxFragment();
                                        mBjxxFragment = new BjxxFragment();
                                        // Each fragment gets its JSON array and the context before
                                        // it is added, so both are set up before the adapter can
                                        // show them.
                                        mYxbxxFragment.setData(yybset);
                                        mBjxxFragment.setData(bjset);
                                        mYxbxxFragment.setContext(mContext);
                                        mBjxxFragment.setContext(mContext);
                                        list.add(mYxbxxFragment);
                                        list.add(mBjxxFragment);
                                        mPagerAdapter = new MyContactsPagerAdapter(getSupportFragmentManager());
                                        mPagerAdapter.addAll(list);
                                        mPager.setAdapter(mPagerAdapter);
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
                        ToastUtil.show(mContext, "返回值有误");
                    }
                });
    }
    //恢复按钮为初始状态
    public void resetButtonColor() {
        yxbxx.setTextColor(mContext.getResources().getColor(R.color.text_hint_6));
        bjxx.setTextColor(mContext.getResources().getColor(R.color.text_hint_6));
    }

    /**
     * Highlights the chosen tab and moves the cursor to a quarter of the screen width for tab 0 or
     * three quarters for tab 1, shifted left by Densityutils.dp2px(mContext, 40).
     */
    public void cursorAnim(int curItem, boolean isAnim) {
        resetButtonColor();
        if (curItem == 0) {
            yxbxx.setTextColor(mContext.getResources().getColor(R.color.color_text_normal));
        } else {
            bjxx.setTextColor(mContext.getResources().getColor(R.color.color_text_normal));
        }

        // The division is integer division done before the multiply. For a width of 1080, tab 0
        // gives 270 * 1 and tab 1 gives 270 * 3 = 810, each minus the offset; for a width of 1083
        // the quarter is still 270.
        float x = mScreenWidth / 4 * (2 * curItem + 1) - Densityutils.dp2px(mContext, 40);
        ObjectAnimator anim = ObjectAnimator.ofFloat(cursor, "x", x);
        if (isAnim) {
            anim.setDuration(200).start();
        } else {
            anim.setDuration(0).start();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yxbxx:
                cursorAnim(0, true);
                // If the page changes, ViewPager also calls onPageSelected, which runs cursorAnim
                // again toward the same x.
                mPager.setCurrentItem(0);
                break;

            case R.id.bjxx:
                cursorAnim(1, true);
                mPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the cursor and tab colours in step when the user swipes instead of tapping a tab.
        cursorAnim(position, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
