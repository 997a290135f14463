/*
 * Binds the five view fields of WjdcActivity to the views with the matching ids, and clears those
 * fields again. bind looks up each id in source through the finder, which requires that the view
 * exist. It then casts the view to the field's type. The quoted field name labels the finder's
 * lookup and cast. unbind sets each of the five fields back to null, so the activity no longer
 * refers to the views.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;

public class WjdcActivity$$ViewBinder<T extends WjdcActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups run in the same order as the fields are declared in WjdcActivity. The local view
    // variable is reused for each one.
    view = finder.findRequiredView(source, R.id.screen_wjdc_myTextview, "field 'mScreen_wjdc_myTextview'");
    target.mScreen_wjdc_myTextview = finder.castView(view, R.id.screen_wjdc_myTextview, "field 'mScreen_wjdc_myTextview'");
    view = finder.findRequiredView(source, R.id.wjdc_text_wjbt, "field 'mWjdc_text_wjbt'");
    target.mWjdc_text_wjbt = finder.castView(view, R.id.wjdc_text_wjbt, "field 'mWjdc_text_wjbt'");
    view = finder.findRequiredView(source, R.id.wjdc_text_wjsm, "field 'mWjdc_text_wjsm'");
    target.mWjdc_text_wjsm = finder.castView(view, R.id.wjdc_text_wjsm, "field 'mWjdc_text_wjsm'");
    view = finder.findRequiredView(source, R.id.activity_wjdc_oplayout, "field 'mActivity_wjdc_oplayout'");
    target.mActivity_wjdc_oplayout = finder.castView(view, R.id.activity_wjdc_oplayout, "field 'mActivity_wjdc_oplayout'");
    view = finder.findRequiredView(source, R.id.activity_wjdc_tj, "field 'mActivity_wjdc_tj'");
    target.mActivity_wjdc_tj = finder.castView(view, R.id.activity_wjdc_tj, "field 'mActivity_wjdc_tj'");
  }

  @Override public void unbind(T target) {
    target.mScreen_wjdc_myTextview = null;
    target.mWjdc_text_wjbt = null;
    target.mWjdc_text_wjsm = null;
    target.mActivity_wjdc_oplayout = null;
    target.mActivity_wjdc_tj = null;
  }
}
