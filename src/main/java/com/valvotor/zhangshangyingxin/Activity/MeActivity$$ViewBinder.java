/*
 * Connects MeActivity's layout to its fields and its click handling. bind looks up each required
 * view by id in the source, casts it to the field's declared type and stores it on the target. For
 * the clickable views it also installs a debounced listener that forwards to target.onClick, so
 * every clickable view funnels into that one method, which tells them apart by view id. unbind
 * reverses this for fields only: it nulls each of the 25 references, and the listeners already set
 * stay on the views.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Widget.CustomPopup;

/**
 * The type parameter lets the binder serve MeActivity or a subclass; it writes package-private
 * fields directly, so it has to stay in the same package as MeActivity.
 */
public class MeActivity$$ViewBinder<T extends MeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup, so each listener has to be set right after its own lookup and
    // before the variable is reassigned.
    View view;
    // findRequiredView throws if the id is absent from the source hierarchy, and the quoted
    // description appears only in that error message; the layout therefore has to contain every id
    // listed here.
    view = finder.findRequiredView(source, R.id.screen_home_CustomPopup_zxdl_btn_Qx, "field 'mScreenHomeCustomPopupZxdlBtnQx' and method 'onClick'");
    // castView casts to the field's type; if the layout holds a view of another class, this throws
    // instead of assigning.
    target.mScreenHomeCustomPopupZxdlBtnQx = finder.castView(view, R.id.screen_home_CustomPopup_zxdl_btn_Qx, "field 'mScreenHomeCustomPopupZxdlBtnQx'");
    // DebouncingOnClickListener ignores a click that arrives while it is disabled after a previous
    // click, until it is re-enabled on a later main-thread pass, so a rapid double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is the final parameter captured by the listener, so the listener keeps the
        // activity reachable for as long as the view exists.
        target.onClick(p0);
      }
    });
    // This is the confirm button of the same popup; onClick treats it as the logout confirmation.
    view = finder.findRequiredView(source, R.id.screen_home_CustomPopup_zxdl_btn_Qr, "field 'mScreenHomeCustomPopupZxdlBtnQr' and method 'onClick'");
    target.mScreenHomeCustomPopupZxdlBtnQr = finder.castView(view, R.id.screen_home_CustomPopup_zxdl_btn_Qr, "field 'mScreenHomeCustomPopupZxdlBtnQr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The popup container itself is clickable, so a tap on it reaches onClick with its own id,
    // distinct from the ids of its two buttons.
    view = finder.findRequiredView(source, R.id.screen_home_CustomPopup_zxdl, "field 'mScreenHomeCustomPopupZxdl' and method 'onClick'");
    target.mScreenHomeCustomPopupZxdl = finder.castView(view, R.id.screen_home_CustomPopup_zxdl, "field 'mScreenHomeCustomPopupZxdl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener are only read or toggled by MeActivity; a click on them never
    // reaches onClick.
    view = finder.findRequiredView(source, R.id.fxxbb, "field 'mFxxbb'");
    target.mFxxbb = finder.castView(view, R.id.fxxbb, "field 'mFxxbb'");
    view = finder.findRequiredView(source, R.id.reddot, "field 'mReddot'");
    target.mReddot = finder.castView(view, R.id.reddot, "field 'mReddot'");
    view = finder.findRequiredView(source, R.id.screen_me_toolbar, "field 'mScreenMeToolbar'");
    target.mScreenMeToolbar = finder.castView(view, R.id.screen_me_toolbar, "field 'mScreenMeToolbar'");
    view = finder.findRequiredView(source, R.id.me_wdewm, "field 'mMeWdewm' and method 'onClick'");
    target.mMeWdewm = finder.castView(view, R.id.me_wdewm, "field 'mMeWdewm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_line_wdewm, "field 'mMeLineWdewm'");
    target.mMeLineWdewm = finder.castView(view, R.id.me_line_wdewm, "field 'mMeLineWdewm'");
    view = finder.findRequiredView(source, R.id.me_line_wdsy, "field 'mMeLineWdsy'");
    target.mMeLineWdsy = finder.castView(view, R.id.me_line_wdsy, "field 'mMeLineWdsy'");
    view = finder.findRequiredView(source, R.id.me_line_tcxy, "field 'mMeLineTcxy'");
    target.mMeLineTcxy = finder.castView(view, R.id.me_line_tcxy, "field 'mMeLineTcxy'");
    view = finder.findRequiredView(source, R.id.me_line_wdlxr, "field 'mMeLineWdlxr'");
    target.mMeLineWdlxr = finder.castView(view, R.id.me_line_wdlxr, "field 'mMeLineWdlxr'");
    view = finder.findRequiredView(source, R.id.me_xgmm, "field 'mMeXgmm' and method 'onClick'");
    target.mMeXgmm = finder.castView(view, R.id.me_xgmm, "field 'mMeXgmm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_bb, "field 'mMeBb' and method 'onClick'");
    target.mMeBb = finder.castView(view, R.id.me_bb, "field 'mMeBb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row opens the logout popup, and onClick shows the popup only when it is not already
    // showing.
    view = finder.findRequiredView(source, R.id.me_zxdl, "field 'mMeZxdl' and method 'onClick'");
    target.mMeZxdl = finder.castView(view, R.id.me_zxdl, "field 'mMeZxdl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wzbysxy, "field 'mWzbysxy'");
    target.mWzbysxy = finder.castView(view, R.id.wzbysxy, "field 'mWzbysxy'");
    // These field names appear literally both here and in unbind; renaming one in MeActivity needs
    // the same change in both places.
    view = finder.findRequiredView(source, R.id.me_line_xgmm, "field 'me_line_xgmm'");
    target.me_line_xgmm = finder.castView(view, R.id.me_line_xgmm, "field 'me_line_xgmm'");
    view = finder.findRequiredView(source, R.id.me_line_zxdl, "field 'me_line_zxdl'");
    target.me_line_zxdl = finder.castView(view, R.id.me_line_zxdl, "field 'me_line_zxdl'");
    view = finder.findRequiredView(source, R.id.wzbyhxy, "field 'mWzbyhxy'");
    target.mWzbyhxy = finder.castView(view, R.id.wzbyhxy, "field 'mWzbyhxy'");
    view = finder.findRequiredView(source, R.id.me_wjdc, "field 'mMeWjdc' and method 'onClick'");
    target.mMeWjdc = finder.castView(view, R.id.me_wjdc, "field 'mMeWjdc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_jkqd, "field 'mMeJkqd' and method 'onClick'");
    target.mMeJkqd = finder.castView(view, R.id.me_jkqd, "field 'mMeJkqd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_wdsy, "field 'mMeWdsy' and method 'onClick'");
    target.mMeWdsy = finder.castView(view, R.id.me_wdsy, "field 'mMeWdsy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_wdxy, "field 'mMeWdxy' and method 'onClick'");
    target.mMeWdxy = finder.castView(view, R.id.me_wdxy, "field 'mMeWdxy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_wdlxr, "field 'mMeWdlxr' and method 'onClick'");
    target.mMeWdlxr = finder.castView(view, R.id.me_wdlxr, "field 'mMeWdlxr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_xqe, "field 'mMeXqe' and method 'onClick'");
    target.mMeXqe = finder.castView(view, R.id.me_xqe, "field 'mMeXqe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bb, "field 'mBb'");
    target.mBb = finder.castView(view, R.id.bb, "field 'mBb'");
  }

  /**
   * Clears references only; the click listeners set in bind stay on the views, and any field read
   * after this call is null.
   */
  @Override public void unbind(T target) {
    target.mScreenHomeCustomPopupZxdlBtnQx = null;
    target.mScreenHomeCustomPopupZxdlBtnQr = null;
    target.mScreenHomeCustomPopupZxdl = null;
    target.mFxxbb = null;
    target.mReddot = null;
    target.mScreenMeToolbar = null;
    target.mMeWdewm = null;
    target.mMeLineWdewm = null;
    target.mMeLineWdsy = null;
    target.mMeLineTcxy = null;
    target.mMeLineWdlxr = null;
    target.mMeXgmm = null;
    target.mMeBb = null;
    target.mMeZxdl = null;
    target.mWzbysxy = null;
    target.me_line_xgmm = null;
    target.me_line_zxdl = null;
    target.mWzbyhxy = null;
    target.mMeWjdc = null;
    target.mMeJkqd = null;
    target.mMeWdsy = null;
    target.mMeWdxy = null;
    target.mMeWdlxr = null;
    target.mMeXqe = null;
    target.mBb = null;
  }
}
