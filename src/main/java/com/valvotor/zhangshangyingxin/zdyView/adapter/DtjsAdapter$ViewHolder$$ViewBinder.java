/*
 * Connects DtjsAdapter.ViewHolder to its row layout: bind finds the required views with ids
 * text_nr and text_address and assigns them to mMyText and mMyTextAddress, and unbind sets both
 * fields back to null.
 */
package com.valvotor.zhangshangyingxin.zdyView.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;

public class DtjsAdapter$ViewHolder$$ViewBinder<T extends com.valvotor.zhangshangyingxin.zdyView.adapter.DtjsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_nr, "field 'mMyText'");
    target.mMyText = finder.castView(view, R.id.text_nr, "field 'mMyText'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'mMyTextAddress'");
    target.mMyTextAddress = finder.castView(view, R.id.text_address, "field 'mMyTextAddress'");
  }

  @Override
  public void unbind(T target) {
    target.mMyText = null;
    target.mMyTextAddress = null;
  }
}
