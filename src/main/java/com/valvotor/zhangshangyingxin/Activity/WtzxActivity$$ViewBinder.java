/*
 * Binds seven views of the WtzxActivity layout to its fields, wires four of them to its click
 * handlers, and clears those fields again on unbind. bind must run after the layout has been set,
 * because every lookup is required and fails if its id is missing. The search box and the cancel
 * text call onClick(View), which switches on the view id. The ask button and the no-result text
 * call the no-argument onClick, which opens the submit screen.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Widget.MyEditText;

public class WtzxActivity$$ViewBinder<T extends WtzxActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with the given field description when the id is absent, so removing
   * one of these ids from the layout breaks binding as soon as the screen opens.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_wtzx_edit_ss, "field 'mScreenWtzxEditSs' and method 'onClick'");
    target.mScreenWtzxEditSs = finder.<MyEditText>castView(view, R.id.screen_wtzx_edit_ss, "field 'mScreenWtzxEditSs'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_wtzx_list, "field 'mScreenWtzxList'");
    target.mScreenWtzxList = finder.<ListView>castView(view, R.id.screen_wtzx_list, "field 'mScreenWtzxList'");
    view = finder.findRequiredView(source, R.id.screen_wtzx_btn_text_wytw, "field 'mScreenWtzxBtnTextWytw' and method 'onClick'");
    target.mScreenWtzxBtnTextWytw = finder.<TextView>castView(view, R.id.screen_wtzx_btn_text_wytw, "field 'mScreenWtzxBtnTextWytw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Calls the no-argument overload, so the clicked view is not passed on.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_wtzx_view_text, "field 'mScreenWtzxViewText' and method 'onClick'");
    target.mScreenWtzxViewText = finder.<TextView>castView(view, R.id.screen_wtzx_view_text, "field 'mScreenWtzxViewText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_wtzx_view, "field 'mScreenWtzxView'");
    target.mScreenWtzxView = finder.<LinearLayout>castView(view, R.id.screen_wtzx_view, "field 'mScreenWtzxView'");
    view = finder.findRequiredView(source, R.id.screen_wtzx_btn_layout_wytw, "field 'mScreenWtzxBtnLayoutWytw'");
    target.mScreenWtzxBtnLayoutWytw = finder.<LinearLayout>castView(view, R.id.screen_wtzx_btn_layout_wytw, "field 'mScreenWtzxBtnLayoutWytw'");
    view = finder.findRequiredView(source, R.id.screen_wtzx_text_btn_qx, "field 'mScreenWtzxTextBtnQx' and method 'onClick'");
    target.mScreenWtzxTextBtnQx = finder.<TextView>castView(view, R.id.screen_wtzx_text_btn_qx, "field 'mScreenWtzxTextBtnQx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the seven fields are set to null; the click listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.mScreenWtzxEditSs = null;
    target.mScreenWtzxList = null;
    target.mScreenWtzxBtnTextWytw = null;
    target.mScreenWtzxViewText = null;
    target.mScreenWtzxView = null;
    target.mScreenWtzxBtnLayoutWytw = null;
    target.mScreenWtzxTextBtnQx = null;
  }
}
