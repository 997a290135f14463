/*
 * Looks up the five child views of a NewHomeDateAdapter row by resource id, casts each to its
 * holder field's type and assigns it, and nulls the fields again on unbind. If a required id is
 * absent from the row layout, bind fails through the finder, and the quoted field name identifies
 * which view is missing.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;

public class NewHomeDateAdapter$ViewHolder$$ViewBinder<T extends NewHomeDateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each field takes two steps: find the view, then cast it. A field added to the holder needs a
   * matching pair here and a null reset in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_home_adapter_image_count_left, "field 'mNewHomeAdapterImageCountLeft'");
    target.mNewHomeAdapterImageCountLeft = finder.castView(view, R.id.new_home_adapter_image_count_left, "field 'mNewHomeAdapterImageCountLeft'");
    view = finder.findRequiredView(source, R.id.new_home_adapter_image_count_right, "field 'mNewHomeAdapterImageCountRight'");
    target.mNewHomeAdapterImageCountRight = finder.castView(view, R.id.new_home_adapter_image_count_right, "field 'mNewHomeAdapterImageCountRight'");
    view = finder.findRequiredView(source, R.id.new_home_adapter_tv_title, "field 'mNewHomeAdapterTvTitle'");
    target.mNewHomeAdapterTvTitle = finder.castView(view, R.id.new_home_adapter_tv_title, "field 'mNewHomeAdapterTvTitle'");
    view = finder.findRequiredView(source, R.id.new_home_adapter_image_select, "field 'mNewHomeAdapterImageSelect'");
    target.mNewHomeAdapterImageSelect = finder.castView(view, R.id.new_home_adapter_image_select, "field 'mNewHomeAdapterImageSelect'");
    view = finder.findRequiredView(source, R.id.new_home_adapter_layout_bg, "field 'mNewHomeAdapterLayoutBg'");
    target.mNewHomeAdapterLayoutBg = finder.castView(view, R.id.new_home_adapter_layout_bg, "field 'mNewHomeAdapterLayoutBg'");
  }

  /**
   * Nulls every bound field so the holder stops referencing the row's views; any later call on
   * them fails with NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mNewHomeAdapterImageCountLeft = null;
    target.mNewHomeAdapterImageCountRight = null;
    target.mNewHomeAdapterTvTitle = null;
    target.mNewHomeAdapterImageSelect = null;
    target.mNewHomeAdapterLayoutBg = null;
  }
}
