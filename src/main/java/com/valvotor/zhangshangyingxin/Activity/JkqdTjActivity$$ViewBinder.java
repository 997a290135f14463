/*
 * Binds the three views that JkqdTjActivity's layout provides to its toolbar, form container and
 * submit text fields when the activity is bound, and clears them again on unbind.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;

public class JkqdTjActivity$$ViewBinder<T extends JkqdTjActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout; the quoted field name
    // only appears in that error message.
    view = finder.findRequiredView(source, R.id.screen_qdjl_toolbar, "field 'mScreenQdjlToolbar'");
    target.mScreenQdjlToolbar = finder.castView(view, R.id.screen_qdjl_toolbar, "field 'mScreenQdjlToolbar'");
    view = finder.findRequiredView(source, R.id.layout_zdy, "field 'layout_zdy'");
    target.layout_zdy = finder.castView(view, R.id.layout_zdy, "field 'layout_zdy'");
    view = finder.findRequiredView(source, R.id.text_tj, "field 'text_tj'");
    target.text_tj = finder.castView(view, R.id.text_tj, "field 'text_tj'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views.
    target.mScreenQdjlToolbar = null;
    target.layout_zdy = null;
    target.text_tj = null;
  }
}
