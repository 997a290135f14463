/*
 * Binds ImageActivity's view fields. bind finds the pager and root layout by id in the given
 * source, with findRequiredView failing if either is absent, and casts them to their field types;
 * unbind clears both fields.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;

public class ImageActivity$$ViewBinder<T extends ImageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = ((ViewPager) finder.castView(view, R.id.viewPager, "field 'mViewPager'"));
        view = (View) finder.findRequiredView(source, R.id.activity_image, "field 'mActivityImage'");
        target.mActivityImage = ((RelativeLayout) finder.castView(view, R.id.activity_image, "field 'mActivityImage'"));
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the target's references to the views once unbinding happens.
        target.mViewPager = null;
        target.mActivityImage = null;
    }
}
