/*
 * Finds the five TextViews of a PtjfAdapter row by id, casts each to its holder field's type and
 * assigns it, and nulls the fields on unbind. A row layout missing any of these ids makes bind
 * fail through findRequiredView, and the quoted field name identifies the missing view.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;

public class PtjfAdapter$ViewHolder$$ViewBinder<T extends PtjfAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * The find-then-cast pairs must stay in step with the holder's fields and with the resets in
   * unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_sfxm, "field 'mTextViewSfxm'");
    target.mTextViewSfxm = finder.castView(view, R.id.text_sfxm, "field 'mTextViewSfxm'");
    view = finder.findRequiredView(source, R.id.text_hj, "field 'mTextViewHj'");
    target.mTextViewHj = finder.castView(view, R.id.text_hj, "field 'mTextViewHj'");
    view = finder.findRequiredView(source, R.id.text_jm, "field 'mTextViewJm'");
    target.mTextViewJm = finder.castView(view, R.id.text_jm, "field 'mTextViewJm'");
    view = finder.findRequiredView(source, R.id.text_yj, "field 'mTextViewYj'");
    target.mTextViewYj = finder.castView(view, R.id.text_yj, "field 'mTextViewYj'");
    view = finder.findRequiredView(source, R.id.text_qj, "field 'mTextViewQj'");
    target.mTextViewQj = finder.castView(view, R.id.text_qj, "field 'mTextViewQj'");
  }

  /**
   * Clears all five fields so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.mTextViewSfxm = null;
    target.mTextViewHj = null;
    target.mTextViewJm = null;
    target.mTextViewYj = null;
    target.mTextViewQj = null;
  }
}
