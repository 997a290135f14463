/*
 * Wires the activity's three view fields to their layout views and clears them again. bind looks
 * up each required id in the source and casts it to the field's type, so a missing or mistyped
 * view fails at bind time rather than at first use. unbind nulls the same three fields so the
 * activity no longer holds the views.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Widget.VRefreshLayout;

public class XxzxActivity$$ViewBinder<T extends XxzxActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.screen_xxzx_list_recyclerview, "field 'mScreenXxzxListRecyclerview'");
    target.mScreenXxzxListRecyclerview = (RecyclerView) finder.castView(view, R.id.screen_xxzx_list_recyclerview, "field 'mScreenXxzxListRecyclerview'");
    view = (View) finder.findRequiredView(source, R.id.screen_xxzx_refresh_layout, "field 'mScreenXxzxRefreshLayout'");
    target.mScreenXxzxRefreshLayout = (VRefreshLayout) finder.castView(view, R.id.screen_xxzx_refresh_layout, "field 'mScreenXxzxRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.screen_xxzx_image_layout, "field 'mScreenXxzxImageLayout'");
    target.mScreenXxzxImageLayout = (LinearLayout) finder.castView(view, R.id.screen_xxzx_image_layout, "field 'mScreenXxzxImageLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind sets, so the two methods must list the same views.
    target.mScreenXxzxListRecyclerview = null;
    target.mScreenXxzxRefreshLayout = null;
    target.mScreenXxzxImageLayout = null;
  }
}
