/*
 * Connects CqQdxxAdapter.ViewHolder to its row layout through ButterKnife: bind looks up the views
 * with ids text_date, text_zt and text_button in the source view and assigns them to the holder's
 * three fields. findRequiredView is the required form of the lookup, so each of these ids is
 * expected in the layout. unbind sets the three fields back to null.
 */
package com.valvotor.zhangshangyingxin.zdyView.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;

public class CqQdxxAdapter$ViewHolder$$ViewBinder<T extends com.valvotor.zhangshangyingxin.zdyView.adapter.CqQdxxAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.text_zt, "field 'textZt'");
    target.textZt = finder.castView(view, R.id.text_zt, "field 'textZt'");
    view = finder.findRequiredView(source, R.id.text_button, "field 'textButton'");
    target.textButton = finder.castView(view, R.id.text_button, "field 'textButton'");
  }

  @Override
  public void unbind(T target) {
    target.textDate = null;
    target.textZt = null;
    target.textButton = null;
  }
}
