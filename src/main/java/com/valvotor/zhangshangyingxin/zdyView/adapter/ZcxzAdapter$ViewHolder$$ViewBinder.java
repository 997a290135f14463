/*
 * Fills the four view fields of ZcxzAdapter.ViewHolder from a cell layout and clears them again.
 * ButterKnife finds this class by its name when ButterKnife.bind() is called on that holder.
 */
package com.valvotor.zhangshangyingxin.zdyView.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;

public class ZcxzAdapter$ViewHolder$$ViewBinder<T extends ZcxzAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the field, if an id is missing from the layout, so the cell
   * layout must contain all four ids.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mMyImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.myImage, "field 'mMyImage'"), R.id.myImage, "field 'mMyImage'");
    target.mMyText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.myText, "field 'mMyText'"), R.id.myText, "field 'mMyText'");
    target.mMytextWqy = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mytext_wqy, "field 'mMytextWqy'"), R.id.mytext_wqy, "field 'mMytextWqy'");
    target.mMyLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.myLayout, "field 'mMyLayout'"), R.id.myLayout, "field 'mMyLayout'");
  }

  /**
   * Nulls every bound field so the holder no longer refers to the views.
   */
  @Override public void unbind(T target) {
    target.mMyImage = null;
    target.mMyText = null;
    target.mMytextWqy = null;
    target.mMyLayout = null;
  }
}
