/*
 * Wires HomeActivity to its layout for ButterKnife. bind looks up each view by id in source and
 * casts it into the matching field of target. Four of those views, plus the overflow button, also
 * get a debounced click listener that forwards to the activity. unbind nulls the seven fields
 * again but leaves the listeners on the views.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Widget.CustomPopup;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field in that error. castView then casts to the field's type, so a layout view of
    // another type fails here at bind time instead of at first use.
    view = finder.findRequiredView(source, R.id.screen_home_toolbar, "field 'mScreenHomeToolbar'");
    target.mScreenHomeToolbar = finder.castView(view, R.id.screen_home_toolbar, "field 'mScreenHomeToolbar'");
    view = finder.findRequiredView(source, R.id.screen_home_CustomPopup_text_bb, "field 'mScreenHomeCustomPopupTextBb'");
    target.mScreenHomeCustomPopupTextBb = finder.castView(view, R.id.screen_home_CustomPopup_text_bb, "field 'mScreenHomeCustomPopupTextBb'");
    view = finder.findRequiredView(source, R.id.screen_home_CustomPopup_bb, "field 'mScreenHomeCustomPopupBb' and method 'onClick'");
    target.mScreenHomeCustomPopupBb = finder.castView(view, R.id.screen_home_CustomPopup_bb, "field 'mScreenHomeCustomPopupBb'");
    // The bb popup, both zxdl buttons and the zxdl popup all send clicks to the single
    // target.onClick, which tells them apart by view id. DebouncingOnClickListener drops further
    // clicks until the current one has been posted through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_home_list, "field 'mScreenHomeList'");
    target.mScreenHomeList = finder.castView(view, R.id.screen_home_list, "field 'mScreenHomeList'");
    view = finder.findRequiredView(source, R.id.screen_home_CustomPopup_zxdl_btn_Qx, "field 'mScreenHomeCustomPopupZxdlBtnQx' and method 'onClick'");
    target.mScreenHomeCustomPopupZxdlBtnQx = finder.castView(view, R.id.screen_home_CustomPopup_zxdl_btn_Qx, "field 'mScreenHomeCustomPopupZxdlBtnQx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_home_CustomPopup_zxdl_btn_Qr, "field 'mScreenHomeCustomPopupZxdlBtnQr' and method 'onClick'");
    target.mScreenHomeCustomPopupZxdlBtnQr = finder.castView(view, R.id.screen_home_CustomPopup_zxdl_btn_Qr, "field 'mScreenHomeCustomPopupZxdlBtnQr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_home_CustomPopup_zxdl, "field 'mScreenHomeCustomPopupZxdl' and method 'onClick'");
    target.mScreenHomeCustomPopupZxdl = finder.castView(view, R.id.screen_home_CustomPopup_zxdl, "field 'mScreenHomeCustomPopupZxdl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // The overflow button gets only a listener and no field, so unbind has nothing to clear for
    // it. HomeActivity.onCreate later sets its own listener on this same view, which replaces this
    // one.
    view = finder.findRequiredView(source, R.id.screen_home_overflow, "method 'onClickOverflowBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClickOverflowBtn(clicked);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind still reference target
   * for as long as the views keep them.
   */
  @Override public void unbind(T target) {
    target.mScreenHomeToolbar = null;
    target.mScreenHomeCustomPopupTextBb = null;
    target.mScreenHomeCustomPopupBb = null;
    target.mScreenHomeList = null;
    target.mScreenHomeCustomPopupZxdlBtnQx = null;
    target.mScreenHomeCustomPopupZxdlBtnQr = null;
    target.mScreenHomeCustomPopupZxdl = null;
  }
}
