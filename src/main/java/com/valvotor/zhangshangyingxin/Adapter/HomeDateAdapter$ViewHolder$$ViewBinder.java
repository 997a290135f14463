/*
 * Looks up the thirteen views of one home timeline row by id, casts each to its declared widget
 * type and stores it in the matching HomeDateAdapter.ViewHolder field. unbind sets the same
 * thirteen fields back to null. Each lookup goes through findRequiredView, so a row layout lacking
 * any of these ids fails at bind time instead of leaving a field null. The lookups target separate
 * fields, so their order does not change the result.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;

public class HomeDateAdapter$ViewHolder$$ViewBinder<T extends HomeDateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached from the ViewHolder constructor through ButterKnife.bind, with the inflated row as
   * source, before getView reads any field.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The same two steps repeat for every field: find the view under the id, then cast it; the
    // quoted field name is used only in the error text if either step fails.
    view = (View) finder.findRequiredView(source, R.id.home_adapter_text_linear_up, "field 'mHomeAdapterTextLinearUp'");
    target.mHomeAdapterTextLinearUp = (TextView) finder.castView(view, R.id.home_adapter_text_linear_up, "field 'mHomeAdapterTextLinearUp'");
    // The next four lookups fill the left column: its line image, position number, line text and
    // clickable layout.
    view = (View) finder.findRequiredView(source, R.id.home_adapter_text_line_image_left, "field 'mHomeAdapterTextLineImageLeft'");
    target.mHomeAdapterTextLineImageLeft = (ImageView) finder.castView(view, R.id.home_adapter_text_line_image_left, "field 'mHomeAdapterTextLineImageLeft'");
    view = (View) finder.findRequiredView(source, R.id.home_adapter_text_position_left, "field 'mHomeAdapterTextPositionLeft'");
    target.mHomeAdapterTextPositionLeft = (TextView) finder.castView(view, R.id.home_adapter_text_position_left, "field 'mHomeAdapterTextPositionLeft'");
    view = (View) finder.findRequiredView(source, R.id.home_adapter_text_line_text_left, "field 'mHomeAdapterTextLineTextLeft'");
    target.mHomeAdapterTextLineTextLeft = (TextView) finder.castView(view, R.id.home_adapter_text_line_text_left, "field 'mHomeAdapterTextLineTextLeft'");
    view = (View) finder.findRequiredView(source, R.id.home_adapter_text_layout_left, "field 'mHomeAdapterTextLayoutLeft'");
    target.mHomeAdapterTextLayoutLeft = (LinearLayout) finder.castView(view, R.id.home_adapter_text_layout_left, "field 'mHomeAdapterTextLayoutLeft'");
    // The centre marker image is shared by both sides, and HomeDateAdapter swaps its drawable on
    // every row.
    view = (View) finder.findRequiredView(source, R.id.home_adapter_text_position_image, "field 'mHomeAdapterTextPositionImage'");
    target.mHomeAdapterTextPositionImage = (ImageView) finder.castView(view, R.id.home_adapter_text_position_image, "field 'mHomeAdapterTextPositionImage'");
    // The next four mirror the left column for the right side, in the order line text, position
    // number, line image, layout.
    view = (View) finder.findRequiredView(source, R.id.home_adapter_text_line_text_right, "field 'mHomeAdapterTextLineTextRight'");
    target.mHomeAdapterTextLineTextRight = (TextView) finder.castView(view, R.id.home_adapter_text_line_text_right, "field 'mHomeAdapterTextLineTextRight'");
    view = (View) finder.findRequiredView(source, R.id.home_adapter_text_position_right, "field 'mHomeAdapterTextPositionRight'");
    target.mHomeAdapterTextPositionRight = (TextView) finder.castView(view, R.id.home_adapter_text_position_right, "field 'mHomeAdapterTextPositionRight'");
    view = (View) finder.findRequiredView(source, R.id.home_adapter_text_line_image_right, "field 'mHomeAdapterTextLineImageRight'");
    target.mHomeAdapterTextLineImageRight = (ImageView) finder.castView(view, R.id.home_adapter_text_line_image_right, "field 'mHomeAdapterTextLineImageRight'");
    view = (View) finder.findRequiredView(source, R.id.home_adapter_text_layout_right, "field 'mHomeAdapterTextLayoutRight'");
    target.mHomeAdapterTextLayoutRight = (LinearLayout) finder.castView(view, R.id.home_adapter_text_layout_right, "field 'mHomeAdapterTextLayoutRight'");
    // These two are the menu-name text views, one per side; the adapter makes exactly one of them
    // visible per row.
    view = (View) finder.findRequiredView(source, R.id.home_adapter_text_left, "field 'mHomeAdapterTextLeft'");
    target.mHomeAdapterTextLeft = (TextView) finder.castView(view, R.id.home_adapter_text_left, "field 'mHomeAdapterTextLeft'");
    view = (View) finder.findRequiredView(source, R.id.home_adapter_text_right, "field 'mHomeAdapterTextRight'");
    target.mHomeAdapterTextRight = (TextView) finder.castView(view, R.id.home_adapter_text_right, "field 'mHomeAdapterTextRight'");
    // Cast to FrameLayout; any other widget type under this id makes castView fail.
    view = (View) finder.findRequiredView(source, R.id.home_adapter_frame_layout, "field 'mHomeAdapterFrameLayout'");
    target.mHomeAdapterFrameLayout = (FrameLayout) finder.castView(view, R.id.home_adapter_frame_layout, "field 'mHomeAdapterFrameLayout'");
  }

  /**
   * Clears every field that bind set, dropping the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mHomeAdapterTextLinearUp = null;
    target.mHomeAdapterTextLineImageLeft = null;
    target.mHomeAdapterTextPositionLeft = null;
    target.mHomeAdapterTextLineTextLeft = null;
    target.mHomeAdapterTextLayoutLeft = null;
    target.mHomeAdapterTextPositionImage = null;
    target.mHomeAdapterTextLineTextRight = null;
    target.mHomeAdapterTextPositionRight = null;
    target.mHomeAdapterTextLineImageRight = null;
    target.mHomeAdapterTextLayoutRight = null;
    target.mHomeAdapterTextLeft = null;
    target.mHomeAdapterTextRight = null;
    target.mHomeAdapterFrameLayout = null;
  }
}
