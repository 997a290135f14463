/*
 * Looks up seven views by id in the given source and stores them in TcxyActivity's package-visible
 * fields, so bind must run after the layout is set. The search field and the cancel button also
 * get a click listener that forwards to the activity's onClick, which switches on the view id.
 * unbind clears the same seven fields.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.zhangshangyingxin.R;

public class TcxyActivity$$ViewBinder<T extends TcxyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent, so every
    // id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.screen_tcxy_list, "field 'mScreenTcxyList'");
    target.mScreenTcxyList = finder.castView(view, R.id.screen_tcxy_list, "field 'mScreenTcxyList'");
    view = finder.findRequiredView(source, R.id.screen_tcxy_edit_ss, "field 'mScreenTcxyEditSs' and method 'onClick'");
    target.mScreenTcxyEditSs = finder.castView(view, R.id.screen_tcxy_edit_ss, "field 'mScreenTcxyEditSs'");
    // The debouncing listener drops further clicks until the main thread has handled the first, so
    // one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.myTextview, "field 'mMyText'");
    target.mMyText = finder.castView(view, R.id.myTextview, "field 'mMyText'");
    view = finder.findRequiredView(source, R.id.myTextview_image, "field 'mMyTextviewImage'");
    target.mMyTextviewImage = finder.castView(view, R.id.myTextview_image, "field 'mMyTextviewImage'");
    view = finder.findRequiredView(source, R.id.screen_xxzx_toolbar, "field 'mScreenXxzxToolbar'");
    target.mScreenXxzxToolbar = finder.castView(view, R.id.screen_xxzx_toolbar, "field 'mScreenXxzxToolbar'");
    view = finder.findRequiredView(source, R.id.screen_tcxy_text_btn_qx, "field 'mScreenTcxyTextBtnQx' and method 'onClick'");
    target.mScreenTcxyTextBtnQx = finder.castView(view, R.id.screen_tcxy_text_btn_qx, "field 'mScreenTcxyTextBtnQx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_select, "field 'mLlSelect'");
    target.mLlSelect = finder.castView(view, R.id.ll_select, "field 'mLlSelect'");
  }

  /**
   * Nulling the fields releases the view references; the click listeners stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.mScreenTcxyList = null;
    target.mScreenTcxyEditSs = null;
    target.mMyText = null;
    target.mMyTextviewImage = null;
    target.mScreenXxzxToolbar = null;
    target.mScreenTcxyTextBtnQx = null;
    target.mLlSelect = null;
  }
}
