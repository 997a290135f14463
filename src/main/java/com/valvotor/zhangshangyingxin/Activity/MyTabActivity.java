/*
 * Builds the four-tab main screen, with each tab hosting a child activity under its tag. It also
 * lets a child request camera and image-reading permissions through the activity on the "home"
 * tab, so that activity receives the grant result.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.Manifest;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TabHost;

import androidx.core.app.ActivityCompat;

import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;

/**
 * 主界面：以子 Activity 承载各个标签页。学生与游客：首页、资讯、问答、我的；其他用户类型的首页为 TeaHomeActivity。
 */
public class MyTabActivity extends TabActivity {

    private PreferenceManager mPreferenceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tab);
        mPreferenceManager = new PreferenceManager(this);
        TabHost tabHost = getTabHost();
        // True when the stored user type is "STU" or when MyApplication.isyk is anything other
        // than "1". Only a non-"STU" user with isyk "1" gets TeaHomeActivity; for example, type
        // "TEA" with isyk "0" still gets HomeActivity.
        boolean stu = "STU".equals(mPreferenceManager.getUserType()) || !"1".equals(MyApplication.isyk);
        addTab(tabHost, "home", getString(stu ? R.string.tab_home : R.string.tab_tea_home),
                stu ? HomeActivity.class : TeaHomeActivity.class);
        addTab(tabHost, "xxzx", getString(R.string.tab_xxzx), XxzxActivity.class);
        addTab(tabHost, "wtzx", getString(R.string.tab_wtzx), WtzxActivity.class);
        addTab(tabHost, "me", getString(R.string.tab_me), MeActivity.class);
    }

    /**
     * The tag given here is the key that getLocalActivityManager().getActivity looks up later, so
     * "home" must stay in step with QxSys.
     */
    private void addTab(TabHost tabHost, String tag, String title, Class<?> cls) {
        tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(title).setContent(new Intent(this, cls)));
    }

    /**
     * 扫一扫（我的页）：由首页标签 HomeActivity 申请相机与读图权限（请求码 68）；其 onRequestPermissionsResult 在授权后打开扫码界面。
     */
    public void QxSys() {
        // API level 33 and above reads images through READ_MEDIA_IMAGES; older levels use
        // READ_EXTERNAL_STORAGE.
        String[] checks = Build.VERSION.SDK_INT >= 33
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // The request is made on the home tab's child activity, not on this one, so the result
        // with request code 68 arrives in that activity's callback.
        ActivityCompat.requestPermissions(getLocalActivityManager().getActivity("home"), checks, 68);
    }
}
