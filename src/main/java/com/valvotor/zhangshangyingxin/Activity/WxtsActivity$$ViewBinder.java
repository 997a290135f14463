/*
 * Binds the WxtsActivity layout's toolbar, toolbar text view, jxfz_tj text view, two container
 * layouts and list into the activity's fields. Clicks on the jxfz_tj view are forwarded to the
 * activity's no-argument onClick. unbind nulls each of the six fields, but the click listener
 * stays on its view.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.zdyView.view.MyListview;

public class WxtsActivity$$ViewBinder<T extends WxtsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mScreenJxfzToolbarText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.screen_jxfz_toolbar_text, "field 'mScreenJxfzToolbarText'"), R.id.screen_jxfz_toolbar_text, "field 'mScreenJxfzToolbarText'");
        target.mScreenJxfzToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.screen_jxfz_toolbar, "field 'mScreenJxfzToolbar'"), R.id.screen_jxfz_toolbar, "field 'mScreenJxfzToolbar'");
        View view = (View) finder.findRequiredView(source, R.id.activity_jxfz_tj, "field 'mActivityJxfzTj' and method 'onClick'");
        target.mActivityJxfzTj = (TextView) finder.castView(view, R.id.activity_jxfz_tj, "field 'mActivityJxfzTj'");
        // onClick takes no view, so every click here leads to the same action. The debouncing
        // listener ignores repeat taps until the main thread runs its re-enable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.mActivityJxfz = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_jxfz, "field 'mActivityJxfz'"), R.id.activity_jxfz, "field 'mActivityJxfz'");
        target.mActivityJxfzMylayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_jxfz_mylayout, "field 'mActivityJxfzMylayout'"), R.id.activity_jxfz_mylayout, "field 'mActivityJxfzMylayout'");
        // mList is bound from the id screen_regist_list and cast to MyListview. The layout must
        // use that class for this id, or binding fails.
        target.mList = (MyListview) finder.castView((View) finder.findRequiredView(source, R.id.screen_regist_list, "field 'mList'"), R.id.screen_regist_list, "field 'mList'");
    }

    @Override
    public void unbind(T target) {
        target.mScreenJxfzToolbarText = null;
        target.mScreenJxfzToolbar = null;
        target.mActivityJxfzTj = null;
        target.mActivityJxfz = null;
        target.mActivityJxfzMylayout = null;
        target.mList = null;
    }
}
