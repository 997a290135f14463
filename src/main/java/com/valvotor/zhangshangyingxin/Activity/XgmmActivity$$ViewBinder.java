/*
 * Connects the ten views of the XgmmActivity layout to the activity's fields and sends clicks on
 * the screen_xgmm_text_qr view to the activity's onClick. Each lookup is required, so bind fails
 * if the layout lacks any of these ids. The three LinearLayouts and two TextViews are the rows
 * that the activity shows or hides in onCreate. unbind sets every field that bind assigned back to
 * null so the activity stops holding the views.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.zhangshangyingxin.R;

public class XgmmActivity$$ViewBinder<T extends com.valvotor.zhangshangyingxin.Activity.XgmmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_xgmm_toolbar, "field 'mScreenXgmmToolbar'");
    target.mScreenXgmmToolbar = finder.castView(view, R.id.screen_xgmm_toolbar, "field 'mScreenXgmmToolbar'");
    view = finder.findRequiredView(source, R.id.screen_xgmm_edit_dqmm, "field 'mScreenXgmmEditDqmm'");
    target.mScreenXgmmEditDqmm = finder.castView(view, R.id.screen_xgmm_edit_dqmm, "field 'mScreenXgmmEditDqmm'");
    view = finder.findRequiredView(source, R.id.screen_xgmm_edit_xmm, "field 'mScreenXgmmEditXmm'");
    target.mScreenXgmmEditXmm = finder.castView(view, R.id.screen_xgmm_edit_xmm, "field 'mScreenXgmmEditXmm'");
    // The description names both the field and the method because this one view also gets the
    // click listener below; the text is used only in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.screen_xgmm_text_qr, "field 'mTextView' and method 'onClick'");
    target.mTextView = finder.castView(view, R.id.screen_xgmm_text_qr, "field 'mTextView'");
    // The debouncing listener ignores a repeat click that arrives while the previous one is still
    // being handled, so a double tap starts one validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick();
      }
    });
    // These five lookups run after the click listener is attached; their order does not matter,
    // because each assignment is independent.
    view = finder.findRequiredView(source, R.id.layout_mrmm, "field 'mLayout_mrmm'");
    target.mLayout_mrmm = finder.castView(view, R.id.layout_mrmm, "field 'mLayout_mrmm'");
    view = finder.findRequiredView(source, R.id.layout_xx, "field 'mLayout_xx'");
    target.mLayout_xx = finder.castView(view, R.id.layout_xx, "field 'mLayout_xx'");
    view = finder.findRequiredView(source, R.id.layout_zh, "field 'mLayout_zh'");
    target.mLayout_zh = finder.castView(view, R.id.layout_zh, "field 'mLayout_zh'");
    view = finder.findRequiredView(source, R.id.text_xx, "field 'mTextViewXx'");
    target.mTextViewXx = finder.castView(view, R.id.text_xx, "field 'mTextViewXx'");
    view = finder.findRequiredView(source, R.id.text_zh, "field 'mTextViewZh'");
    target.mTextViewZh = finder.castView(view, R.id.text_zh, "field 'mTextViewZh'");
    view = finder.findRequiredView(source, R.id.screen_xgmm_edit_qrmm, "field 'mScreenXgmmEditQrmm'");
    target.mScreenXgmmEditQrmm = finder.castView(view, R.id.screen_xgmm_edit_qrmm, "field 'mScreenXgmmEditQrmm'");
  }

  /**
   * Any field added to bind must also be cleared here, or the activity keeps a view reference
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.mScreenXgmmToolbar = null;
    target.mScreenXgmmEditDqmm = null;
    target.mScreenXgmmEditXmm = null;
    target.mTextView = null;
    target.mLayout_mrmm = null;
    target.mLayout_xx = null;
    target.mLayout_zh = null;
    target.mTextViewXx = null;
    target.mTextViewZh = null;
    target.mScreenXgmmEditQrmm = null;
  }
}
