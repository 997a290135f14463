/*
 * Binds QrbdActivity's layout views into its fields by id, using ButterKnife's Finder to look up
 * and type-check each view. bind fills every field and attaches the activity's onClick to the
 * photo view. unbind clears the same fields. Every lookup is a required one, so the layout must
 * contain each id listed here. The activity calls ButterKnife.bind(this) after setContentView, and
 * the fields are read from then on.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.zhangshangyingxin.R;

/**
 * The bound type may be QrbdActivity or a subclass. Every field written here must stay accessible
 * from this package, because the binder assigns the fields directly.
 */
public class QrbdActivity$$ViewBinder<T extends QrbdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view against the declared widget class. The layout must
        // therefore use android.widget.Toolbar for this id, not another toolbar class.
        target.mScreenXgmmToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.screen_xgmm_toolbar, "field 'mScreenXgmmToolbar'"), R.id.screen_xgmm_toolbar, "field 'mScreenXgmmToolbar'");
        View view;
        // The description string names both the field and the onClick method, so a missing id
        // reports every use of that view.
        view = (View) finder.findRequiredView(source, R.id.im_zp, "field 'mim_zp' and method 'onClick'");
        target.mim_zp = (ImageView) finder.castView(view, R.id.im_zp, "field 'mim_zp'");
        // Only the photo view gets a listener. The debouncing listener suppresses rapid repeat
        // clicks, so the permission and picker flow in onClick is not started twice by a double
        // tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mlayout_zhbd = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_zhbd, "field 'mlayout_zhbd'"), R.id.layout_zhbd, "field 'mlayout_zhbd'");
        target.mlayout_tjzp = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_tjzp, "field 'mlayout_tjzp'"), R.id.layout_tjzp, "field 'mlayout_tjzp'");
        target.mScreenZsbdImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.screen_zsbd_image, "field 'mScreenZsbdImage'"), R.id.screen_zsbd_image, "field 'mScreenZsbdImage'");
        target.mIm_clean = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.im_clean, "field 'mIm_clean'"), R.id.im_clean, "field 'mIm_clean'");
        target.mXsd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.xsd, "field 'mXsd'"), R.id.xsd, "field 'mXsd'");
        target.mScreenZsbdSsxxLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.screen_zsbd_ssxx_layout, "field 'mScreenZsbdSsxxLayout'"), R.id.screen_zsbd_ssxx_layout, "field 'mScreenZsbdSsxxLayout'");
        target.mScreenZsbdSfrz = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.screen_zsbd_sfrz, "field 'mScreenZsbdSfrz'"), R.id.screen_zsbd_sfrz, "field 'mScreenZsbdSfrz'");
        target.layout_jfxx = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_jfxx, "field 'layout_jfxx'"), R.id.layout_jfxx, "field 'layout_jfxx'");
        target.zdy_layout_tab = (TableLayout) finder.castView((View) finder.findRequiredView(source, R.id.zdy_layout_tab, "field 'zdy_layout_tab'"), R.id.zdy_layout_tab, "field 'zdy_layout_tab'");
        target.nr_jfztzk = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nr_jfztzk, "field 'nr_jfztzk'"), R.id.nr_jfztzk, "field 'nr_jfztzk'");
        target.mTv_zhbd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zhbd, "field 'mTv_zhbd'"), R.id.tv_zhbd, "field 'mTv_zhbd'");
        target.mTv_blbd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_blbd, "field 'mTv_blbd'"), R.id.tv_blbd, "field 'mTv_blbd'");
        // The layout id text_title is bound to mTv_title. The id and the field name differ, so a
        // rename must change both places.
        target.mTv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'mTv_title'"), R.id.text_title, "field 'mTv_title'");
    }

    @Override
    public void unbind(T target) {
        // Each of the fifteen fields set in bind is cleared here in the same order. The click
        // listener on the photo view is not removed.
        target.mScreenXgmmToolbar = null;
        target.mim_zp = null;
        target.mlayout_zhbd = null;
        target.mlayout_tjzp = null;
        target.mScreenZsbdImage = null;
        target.mIm_clean = null;
        target.mXsd = null;
        target.mScreenZsbdSsxxLayout = null;
        target.mScreenZsbdSfrz = null;
        target.layout_jfxx = null;
        target.zdy_layout_tab = null;
        target.nr_jfztzk = null;
        target.mTv_zhbd = null;
        target.mTv_blbd = null;
        target.mTv_title = null;
    }
}
