/*
 * Uses ButterKnife to assign RegisteActivity's view fields from its layout ids and to send clicks
 * on the search box and the cancel button to target.onClick. bind must run after the activity's
 * content view is set, and unbind clears every field it assigned. The fields are assigned
 * directly, so in RegisteActivity they must not be private.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.zhangshangyingxin.R;

public class RegisteActivity$$ViewBinder<T extends RegisteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears in ButterKnife's error if the id is missing from the layout,
    // since findRequiredView does not return null for a required view.
    view = finder.findRequiredView(source, R.id.screen_regist_edit_ss, "field 'mEditSs' and method 'onClick'");
    target.mEditSs = finder.castView(view, R.id.screen_regist_edit_ss, "field 'mEditSs'");
    // DebouncingOnClickListener passes a click to doClick only when another click is not already
    // being handled, so quick repeat taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are only assigned; none of them gets a listener here.
    target.mLlSelect = finder.castView(finder.findRequiredView(source, R.id.ll_select, "field 'mLlSelect'"), R.id.ll_select, "field 'mLlSelect'");
    target.mList = finder.castView(finder.findRequiredView(source, R.id.screen_regist_list, "field 'mList'"), R.id.screen_regist_list, "field 'mList'");
    target.mScreenRegistToolbar = finder.castView(finder.findRequiredView(source, R.id.screen_regist_toolbar, "field 'mScreenRegistToolbar'"), R.id.screen_regist_toolbar, "field 'mScreenRegistToolbar'");
    target.mScreenRegistFancyIndexer = finder.castView(finder.findRequiredView(source, R.id.screen_regist_FancyIndexer, "field 'mScreenRegistFancyIndexer'"), R.id.screen_regist_FancyIndexer, "field 'mScreenRegistFancyIndexer'");
    target.mScreenRegistIndexCenter = finder.castView(finder.findRequiredView(source, R.id.screen_regist_index_center, "field 'mScreenRegistIndexCenter'"), R.id.screen_regist_index_center, "field 'mScreenRegistIndexCenter'");
    target.mMyText = finder.castView(finder.findRequiredView(source, R.id.myTextview, "field 'mMyText'"), R.id.myTextview, "field 'mMyText'");
    target.mMyTextviewImage = finder.castView(finder.findRequiredView(source, R.id.myTextview_image, "field 'mMyTextviewImage'"), R.id.myTextview_image, "field 'mMyTextviewImage'");
    view = finder.findRequiredView(source, R.id.screen_regist_text_btn_qx, "field 'mScreenRegistTextBtnQx' and method 'onClick'");
    target.mScreenRegistTextBtnQx = finder.castView(view, R.id.screen_regist_text_btn_qx, "field 'mScreenRegistTextBtnQx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The same nine fields as in bind are set to null, releasing the activity's view references.
   */
  @Override public void unbind(T target) {
    target.mEditSs = null;
    target.mLlSelect = null;
    target.mList = null;
    target.mScreenRegistToolbar = null;
    target.mScreenRegistFancyIndexer = null;
    target.mScreenRegistIndexCenter = null;
    target.mMyText = null;
    target.mMyTextviewImage = null;
    target.mScreenRegistTextBtnQx = null;
  }
}
