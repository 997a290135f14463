/*
 * Serves an ordered list of fragments to a ViewPager by position.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the contacts ViewPager, one per fragment added, in order.
 */
public class MyContactsPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public MyContactsPagerAdapter(FragmentManager fm) {
        // Only the visible page reaches RESUMED; the other pages stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Appends without calling notifyDataSetChanged, so the page count read by the pager changes
     * only when it next asks.
     */
    public void addAll(ArrayList<Fragment> list) {
        fragments.addAll(list);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
