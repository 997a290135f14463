/*
 * Full-screen viewer that pages through images passed as one comma-separated string. onCreate
 * reads the type, starting position, image list and optional fjlj value from the launching Intent
 * and configures the pager adapter. getDate then builds one map per image and attaches the
 * adapter. Tapping any page closes the viewer.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.zdyView.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ImageActivity extends FragmentActivity {
    // bound by ImageActivity$$ViewBinder
    ViewPager mViewPager;
    RelativeLayout mActivityImage;
    private Intent intent;
    private ArrayList<String> mDate;
    private String mType = "";
    private ViewPagerAdapter mViewPagerAdapter;
    private ArrayList<Map<String, Object>> mdata;
    private int mPosition = 0;
    private String mJson = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);
        mdata = new ArrayList<>();
        intent = getIntent();
        mDate = new ArrayList<>();
        mType = intent.getStringExtra("type");
        // Position arrives as a string extra and is parsed here, so a non-numeric value throws
        // NumberFormatException and the activity fails to start.
        mPosition = Integer.parseInt(intent.getStringExtra("Position"));
        mJson = intent.getStringExtra("json");
        mViewPagerAdapter = new ViewPagerAdapter(this, mType);
        if (null != intent && intent.hasExtra("fjlj")) {
            mViewPagerAdapter.setUrlLj(intent.getStringExtra("fjlj"));
        }
        mViewPagerAdapter.setOnItemClickLis(new ViewPagerAdapter.onItemClickLis() {
            @Override
            public void onItemClick(int paramInt) {
                onBackPressed();
            }
        });
        getDate();
    }

    public void getDate() {
        // For json "a.jpg,b.jpg" this gives two pages with urls a.jpg and b.jpg. Each page gets
        // its own new ImageView under the key view for the adapter to use.
        String[] imgUrl = mJson.split(",");
        mDate.clear();
        Map<String, Object> item;
        for (int i = 0; i < imgUrl.length; i++) {
            mDate.add(imgUrl[i]);
        }
        for (String par : mDate) {
            item = new HashMap<>();
            item.put("url", par);
            item.put("view", new ImageView(this));
            mdata.add(item);
        }
        mViewPagerAdapter.add(mdata);
        mViewPager.setAdapter(mViewPagerAdapter);
        // Must follow setAdapter. A position of 1 opens on the second image.
        mViewPager.setCurrentItem(mPosition);
    }

}
