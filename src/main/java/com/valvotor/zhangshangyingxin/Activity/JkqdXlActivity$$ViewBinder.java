/*
 * Binds the activity's annotated view fields and wires up its click handlers, then clears those
 * fields on unbind. bind looks up each required view by id and casts it into the matching field on
 * the target. For four views (the left and right arrows, the date text and the return text) it
 * also installs a debouncing listener that forwards to the target's onClick3. unbind nulls the
 * same ten fields, so the target no longer holds the views.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.zhangshangyingxin.R;

public class JkqdXlActivity$$ViewBinder<T extends com.valvotor.zhangshangyingxin.Activity.JkqdXlActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used to name the field, or the field and method, in the error
    // raised when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.screen_qdjl_toolbar, "field 'mScreenQdjlToolbar'");
    target.mScreenQdjlToolbar = finder.castView(view, R.id.screen_qdjl_toolbar, "field 'mScreenQdjlToolbar'");
    view = finder.findRequiredView(source, R.id.image_left, "field 'imageLeft' and method 'onClick3'");
    target.imageLeft = finder.castView(view, R.id.image_left, "field 'imageLeft'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a burst
    // of taps reaches onClick3 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick3(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate' and method 'onClick3'");
    target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick3(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_right, "field 'imageRight' and method 'onClick3'");
    target.imageRight = finder.castView(view, R.id.image_right, "field 'imageRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick3(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.kaoqin_view_calendar_Grid, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.kaoqin_view_calendar_Grid, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.part2_layout_date, "field 'part2LayoutDate'");
    target.part2LayoutDate = finder.castView(view, R.id.part2_layout_date, "field 'part2LayoutDate'");
    view = finder.findRequiredView(source, R.id.part2, "field 'part2'");
    target.part2 = finder.castView(view, R.id.part2, "field 'part2'");
    view = finder.findRequiredView(source, R.id.cq_list, "field 'cqList'");
    target.cqList = finder.castView(view, R.id.cq_list, "field 'cqList'");
    view = finder.findRequiredView(source, R.id.cq_text_qdrw, "field 'cqTextQdrw'");
    target.cqTextQdrw = finder.castView(view, R.id.cq_text_qdrw, "field 'cqTextQdrw'");
    // The id text_fhjt feeds the field cqTextFhjt, so the id and field names differ here; the
    // field and the click handler use the same view.
    view = finder.findRequiredView(source, R.id.text_fhjt, "field 'cqTextFhjt' and method 'onClick3'");
    target.cqTextFhjt = finder.castView(view, R.id.text_fhjt, "field 'cqTextFhjt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick3(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // This list must mirror bind, so any field added there needs a matching null here.
    target.mScreenQdjlToolbar = null;
    target.imageLeft = null;
    target.textDate = null;
    target.imageRight = null;
    target.mGridView = null;
    target.part2LayoutDate = null;
    target.part2 = null;
    target.cqList = null;
    target.cqTextQdrw = null;
    target.cqTextFhjt = null;
  }
}
