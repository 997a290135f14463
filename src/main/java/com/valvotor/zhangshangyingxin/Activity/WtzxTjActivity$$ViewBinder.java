/*
 * Connects the views of the WtzxTjActivity layout to the activity's four fields and sends clicks
 * on the screen_wtzx_tj_btn_text_djtj view to the activity's onClick. bind must run after the
 * content view is set, because every lookup is required and fails if the layout lacks that id.
 * unbind clears the same four fields so the activity stops holding the views.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.zhangshangyingxin.R;

public class WtzxTjActivity$$ViewBinder<T extends com.valvotor.zhangshangyingxin.Activity.WtzxTjActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_wtzx_tj_edit, "field 'mWtzxTjEdit'");
    target.mWtzxTjEdit = finder.castView(view, R.id.screen_wtzx_tj_edit, "field 'mWtzxTjEdit'");
    view = finder.findRequiredView(source, R.id.screen_wtzx_tj_toolbar, "field 'mScreenWtzxTjToolbar'");
    target.mScreenWtzxTjToolbar = finder.castView(view, R.id.screen_wtzx_tj_toolbar, "field 'mScreenWtzxTjToolbar'");
    // The description names both a field and a method because this one view also gets the click
    // listener below; the text only appears in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.screen_wtzx_tj_btn_text_djtj, "field 'mScreenWtzxTjBtnTextDjtj' and method 'onClick'");
    target.mScreenWtzxTjBtnTextDjtj = finder.castView(view, R.id.screen_wtzx_tj_btn_text_djtj, "field 'mScreenWtzxTjBtnTextDjtj'");
    // ButterKnife's debouncing listener ignores a repeat click that arrives while the previous one
    // is still being handled, so a quick double tap starts validation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_wtzx_tj_text_count, "field 'mScreenWtzxTjTextCount'");
    target.mScreenWtzxTjTextCount = finder.castView(view, R.id.screen_wtzx_tj_text_count, "field 'mScreenWtzxTjTextCount'");
  }

  /**
   * Any field that bind sets must be cleared here as well, or the activity keeps a reference after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mWtzxTjEdit = null;
    target.mScreenWtzxTjToolbar = null;
    target.mScreenWtzxTjBtnTextDjtj = null;
    target.mScreenWtzxTjTextCount = null;
  }
}
