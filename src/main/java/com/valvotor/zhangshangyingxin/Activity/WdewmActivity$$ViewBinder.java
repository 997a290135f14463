/*
 * Looks up twelve views by id in the given source and stores them in WdewmActivity's fields: a
 * toolbar, two image views, a row container and text views for the profile details and payment
 * status. No click listeners are attached; the activity sets all text, images and visibility
 * itself after bind returns. unbind clears the same twelve fields.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;

public class WdewmActivity$$ViewBinder<T extends WdewmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing, so the
    // bound layout must contain all twelve ids.
    view = finder.findRequiredView(source, R.id.screen_xgmm_toolbar, "field 'mScreenXgmmToolbar'");
    target.mScreenXgmmToolbar = finder.castView(view, R.id.screen_xgmm_toolbar, "field 'mScreenXgmmToolbar'");
    view = finder.findRequiredView(source, R.id.hdewm_pic, "field 'mHdewmPic'");
    target.mHdewmPic = finder.castView(view, R.id.hdewm_pic, "field 'mHdewmPic'");
    view = finder.findRequiredView(source, R.id.hdewm_ksh, "field 'mHdewmKsh'");
    target.mHdewmKsh = finder.castView(view, R.id.hdewm_ksh, "field 'mHdewmKsh'");
    view = finder.findRequiredView(source, R.id.hdewm_xb, "field 'mHdewmXb'");
    target.mHdewmXb = finder.castView(view, R.id.hdewm_xb, "field 'mHdewmXb'");
    view = finder.findRequiredView(source, R.id.hdewm_xm, "field 'mHdewmXm'");
    target.mHdewmXm = finder.castView(view, R.id.hdewm_xm, "field 'mHdewmXm'");
    view = finder.findRequiredView(source, R.id.hdewm_mz, "field 'mHdewmMz'");
    target.mHdewmMz = finder.castView(view, R.id.hdewm_mz, "field 'mHdewmMz'");
    view = finder.findRequiredView(source, R.id.hdewm_yx, "field 'mHdewmYx'");
    target.mHdewmYx = finder.castView(view, R.id.hdewm_yx, "field 'mHdewmYx'");
    view = finder.findRequiredView(source, R.id.hdewm_bj, "field 'mHdewmBj'");
    target.mHdewmBj = finder.castView(view, R.id.hdewm_bj, "field 'mHdewmBj'");
    view = finder.findRequiredView(source, R.id.hdewm_zy, "field 'mHdewmZy'");
    target.mHdewmZy = finder.castView(view, R.id.hdewm_zy, "field 'mHdewmZy'");
    view = finder.findRequiredView(source, R.id.screen_zsbd_image, "field 'mScreenZsbdImage'");
    target.mScreenZsbdImage = finder.castView(view, R.id.screen_zsbd_image, "field 'mScreenZsbdImage'");
    // The container is bound apart from its text so the activity can hide the whole status row
    // when no status is stored.
    view = finder.findRequiredView(source, R.id.layout_jfzt, "field 'mLayoutJfzt'");
    target.mLayoutJfzt = finder.castView(view, R.id.layout_jfzt, "field 'mLayoutJfzt'");
    view = finder.findRequiredView(source, R.id.hdewm_jfzt, "field 'mHdewmJfzt'");
    target.mHdewmJfzt = finder.castView(view, R.id.hdewm_jfzt, "field 'mHdewmJfzt'");
  }

  /**
   * Nulling the fields drops the view references once the activity no longer needs them.
   */
  @Override public void unbind(T target) {
    target.mScreenXgmmToolbar = null;
    target.mHdewmPic = null;
    target.mHdewmKsh = null;
    target.mHdewmXb = null;
    target.mHdewmXm = null;
    target.mHdewmMz = null;
    target.mHdewmYx = null;
    target.mHdewmBj = null;
    target.mHdewmZy = null;
    target.mScreenZsbdImage = null;
    target.mLayoutJfzt = null;
    target.mHdewmJfzt = null;
  }
}
