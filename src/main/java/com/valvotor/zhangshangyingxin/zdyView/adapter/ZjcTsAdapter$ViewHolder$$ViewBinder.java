/*
 * Looks up the two text views of one ZjcTsAdapter row by id and stores them in the holder's
 * fields, failing with the quoted field name if a view is missing or has the wrong type; unbind
 * clears both fields so the holder no longer references the views.
 */
package com.valvotor.zhangshangyingxin.zdyView.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;

public class ZjcTsAdapter$ViewHolder$$ViewBinder<T extends com.valvotor.zhangshangyingxin.zdyView.adapter.ZjcTsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zjc_text_jcxl, "field 'zjcTextJcxl'");
    target.zjcTextJcxl = finder.castView(view, R.id.zjc_text_jcxl, "field 'zjcTextJcxl'");
    view = finder.findRequiredView(source, R.id.zjc_text_xz, "field 'zjcTextXz'");
    target.zjcTextXz = finder.castView(view, R.id.zjc_text_xz, "field 'zjcTextXz'");
  }

  @Override public void unbind(T target) {
    target.zjcTextJcxl = null;
    target.zjcTextXz = null;
  }
}
