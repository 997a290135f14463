/*
 * Binds the three views of a FileCkAdapter.ViewHolder from a row view by resource id, and unbind
 * clears them again.
 */
package com.valvotor.zhangshangyingxin.zdyView.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;

public class FileCkAdapter$ViewHolder$$ViewBinder<T extends FileCkAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with a message naming the field when an id is absent from the row, so a
   * missing view surfaces here rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zdy_text_lb, "field 'zdy_text_lb'");
    target.zdy_text_lb = finder.castView(view, R.id.zdy_text_lb, "field 'zdy_text_lb'");
    view = finder.findRequiredView(source, R.id.zdy_text_value, "field 'zdy_text_value'");
    target.zdy_text_value = finder.castView(view, R.id.zdy_text_value, "field 'zdy_text_value'");
    view = finder.findRequiredView(source, R.id.myLayout, "field 'myLayout'");
    target.myLayout = finder.castView(view, R.id.myLayout, "field 'myLayout'");
  }

  /**
   * Nulls each field so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.zdy_text_lb = null;
    target.zdy_text_value = null;
    target.myLayout = null;
  }
}
