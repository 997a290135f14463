/*
 * Generated ButterKnife binder for WsjfActivity. bind looks up six views by id in source and
 * writes them into the activity's fields, which must therefore not be private. unbind clears the
 * same six fields so the activity's views can be released. The field list must match the @Bind
 * annotations in WsjfActivity.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;

public class WsjfActivity$$ViewBinder<T extends com.valvotor.zhangshangyingxin.Activity.WsjfActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks the id, and the quoted text names
    // the field in that error; castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.sxjf, "field 'sxjf'");
    target.sxjf = finder.castView(view, R.id.sxjf, "field 'sxjf'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.layout_wsjf_mylayout, "field 'layout_wsjf_mylayout'");
    target.layout_wsjf_mylayout = finder.castView(view, R.id.layout_wsjf_mylayout, "field 'layout_wsjf_mylayout'");
    view = finder.findRequiredView(source, R.id.layout_wsjf_fylayout, "field 'layout_wsjf_fylayout'");
    target.layout_wsjf_fylayout = finder.castView(view, R.id.layout_wsjf_fylayout, "field 'layout_wsjf_fylayout'");
    view = finder.findRequiredView(source, R.id.layout_wsjf_fyjllayout, "field 'layout_wsjf_fyjllayout'");
    target.layout_wsjf_fyjllayout = finder.castView(view, R.id.layout_wsjf_fyjllayout, "field 'layout_wsjf_fyjllayout'");
    view = finder.findRequiredView(source, R.id.screen_wsjf_myTextview, "field 'screen_wsjf_myTextview'");
    target.screen_wsjf_myTextview = finder.castView(view, R.id.screen_wsjf_myTextview, "field 'screen_wsjf_myTextview'");
  }

  /**
   * Fields are cleared in the same order they were bound; nothing else is released.
   */
  @Override public void unbind(T target) {
    target.sxjf = null;
    target.line = null;
    target.layout_wsjf_mylayout = null;
    target.layout_wsjf_fylayout = null;
    target.layout_wsjf_fyjllayout = null;
    target.screen_wsjf_myTextview = null;
  }
}
