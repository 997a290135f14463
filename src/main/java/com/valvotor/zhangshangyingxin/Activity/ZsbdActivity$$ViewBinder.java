/*
 * Binds the views of a ZsbdActivity to its fields and wires its confirm button, following
 * ButterKnife's ViewBinder contract. bind looks up each view by id inside the given source, casts
 * it to the field's declared type and stores it on the target. unbind clears the same fields. The
 * activity relies on bind having run before it reads any of these fields.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.zhangshangyingxin.R;

public class ZsbdActivity$$ViewBinder<T extends ZsbdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids stops binding with
   * an error whose message includes the quoted field description. castView converts the found View
   * to whatever type the target's field declares, such as Toolbar, TextView, CheckBox or
   * LinearLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_zsbd_toolbar, "field 'mScreenZsbdToolbar'");
    target.mScreenZsbdToolbar = finder.castView(view, R.id.screen_zsbd_toolbar, "field 'mScreenZsbdToolbar'");
    view = finder.findRequiredView(source, R.id.screen_zsbd_xm, "field 'mScreenZsbdXm'");
    target.mScreenZsbdXm = finder.castView(view, R.id.screen_zsbd_xm, "field 'mScreenZsbdXm'");
    view = finder.findRequiredView(source, R.id.screen_zsbd_xb, "field 'mScreenZsbdXb'");
    target.mScreenZsbdXb = finder.castView(view, R.id.screen_zsbd_xb, "field 'mScreenZsbdXb'");
    view = finder.findRequiredView(source, R.id.screen_zsbd_yx, "field 'mScreenZsbdYx'");
    target.mScreenZsbdYx = finder.castView(view, R.id.screen_zsbd_yx, "field 'mScreenZsbdYx'");
    view = finder.findRequiredView(source, R.id.screen_zsbd_zy, "field 'mScreenZsbdZy'");
    target.mScreenZsbdZy = finder.castView(view, R.id.screen_zsbd_zy, "field 'mScreenZsbdZy'");
    view = finder.findRequiredView(source, R.id.screen_zsbd_bj, "field 'mScreenZsbdBj'");
    target.mScreenZsbdBj = finder.castView(view, R.id.screen_zsbd_bj, "field 'mScreenZsbdBj'");
    view = finder.findRequiredView(source, R.id.screen_zsbd_bdzt, "field 'mScreenZsbdBdzt'");
    target.mScreenZsbdBdzt = finder.castView(view, R.id.screen_zsbd_bdzt, "field 'mScreenZsbdBdzt'");
    view = finder.findRequiredView(source, R.id.screen_zsbd_jfzt, "field 'mScreenZsbdJfzt'");
    target.mScreenZsbdJfzt = finder.castView(view, R.id.screen_zsbd_jfzt, "field 'mScreenZsbdJfzt'");
    view = finder.findRequiredView(source, R.id.screen_zsbd_image, "field 'mScreenZsbdImage'");
    target.mScreenZsbdImage = finder.castView(view, R.id.screen_zsbd_image, "field 'mScreenZsbdImage'");
    view = finder.findRequiredView(source, R.id.screen_zsbd_sfrz, "field 'mScreenZsbdSfrz'");
    target.mScreenZsbdSfrz = finder.castView(view, R.id.screen_zsbd_sfrz, "field 'mScreenZsbdSfrz'");
    view = finder.findRequiredView(source, R.id.screen_zsbd_ssxx, "field 'mScreenZsbdSsxx'");
    target.mScreenZsbdSsxx = finder.castView(view, R.id.screen_zsbd_ssxx, "field 'mScreenZsbdSsxx'");
    view = finder.findRequiredView(source, R.id.screen_zsbd_ssxx_layout, "field 'mScreenZsbdSsxxLayout'");
    target.mScreenZsbdSsxxLayout = finder.castView(view, R.id.screen_zsbd_ssxx_layout, "field 'mScreenZsbdSsxxLayout'");
    // This one view is both stored in a field and given a click listener. The description string
    // names both so that a failed lookup reports each use. ButterKnife's debouncing listener drops
    // rapid repeat clicks before forwarding to target.onClick().
    view = finder.findRequiredView(source, R.id.tj_qrbd, "field 'mTjQrbd' and method 'onClick'");
    target.mTjQrbd = finder.castView(view, R.id.tj_qrbd, "field 'mTjQrbd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  /**
   * Only the field references are cleared here. The listener set on tj_qrbd during bind is left on
   * the view.
   */
  @Override public void unbind(T target) {
    target.mScreenZsbdToolbar = null;
    target.mScreenZsbdXm = null;
    target.mScreenZsbdXb = null;
    target.mScreenZsbdYx = null;
    target.mScreenZsbdZy = null;
    target.mScreenZsbdBj = null;
    target.mScreenZsbdBdzt = null;
    target.mScreenZsbdJfzt = null;
    target.mScreenZsbdImage = null;
    target.mScreenZsbdSfrz = null;
    target.mScreenZsbdSsxx = null;
    target.mScreenZsbdSsxxLayout = null;
    target.mTjQrbd = null;
  }
}
