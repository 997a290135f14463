/*
 * Looks up the grid cell's text view by id, casts it into the holder's mSsxxItemGridText field,
 * and clears that field again on unbind.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;

public class GridAdapter$ViewHolder$$ViewBinder<T extends GridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ssxx_item_grid_text, "field 'mSsxxItemGridText'");
    // castView fails with an error naming this field if the view under this id is not a TextView.
    target.mSsxxItemGridText = (TextView) finder.castView(view, R.id.ssxx_item_grid_text, "field 'mSsxxItemGridText'");
  }

  @Override public void unbind(T target) {
    target.mSsxxItemGridText = null;
  }
}
