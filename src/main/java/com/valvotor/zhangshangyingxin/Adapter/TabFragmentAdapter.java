/*
 * Serves a fixed fragment array to a ViewPager, with page i being fragments[i].
 */
package com.valvotor.zhangshangyingxin.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of a ViewPager, one per given fragment, in order.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Holds the caller's array itself, not a copy, and its length fixes the page count.
     */
    private final Fragment[] fragments;

    public TabFragmentAdapter(FragmentManager fm, Fragment[] fragments) {
        // Only the visible page is resumed; the other pages stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
