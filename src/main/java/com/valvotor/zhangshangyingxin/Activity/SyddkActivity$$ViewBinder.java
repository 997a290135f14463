/*
 * Wires the views of the SyddkActivity layout into the activity's fields and routes two click
 * sources to its onClick(View) handler. bind finds each view by resource id in the given source,
 * casts it to the field's widget type and assigns it. unbind later sets each of the same 22 fields
 * back to null. bind has to run after the layout is in place, because every lookup is required and
 * fails when its id is absent.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.zhangshangyingxin.R;

/**
 * The type parameter lets this binder serve SyddkActivity or any subclass, since it only writes
 * fields and calls onClick reached through SyddkActivity.
 */
public class SyddkActivity$$ViewBinder<T extends SyddkActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder decides how source is searched. The description string passed with each id names
     * the field or method, and it appears in the error raised when a view is missing or has the
     * wrong type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Every field binding follows this pattern. findRequiredView fails instead of returning
        // null when the id is not in the layout, and castView fails when the view is not the
        // field's type. A renamed or retyped view in the layout therefore breaks at bind time
        // rather than later in the activity.
        target.mScreenSyddkToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.screen_syddk_toolbar, "field 'mScreenSyddkToolbar'"), R.id.screen_syddk_toolbar, "field 'mScreenSyddkToolbar'");
        // This view is fetched once into a local because it is both the mActivitySyddkTj field and
        // a click source. Its description names both uses.
        View view = (View) finder.findRequiredView(source, R.id.activity_syddk_tj, "field 'mActivitySyddkTj' and method 'onClick'");
        target.mActivitySyddkTj = (TextView) finder.castView(view, R.id.activity_syddk_tj, "field 'mActivitySyddkTj'");
        // The debouncing listener ignores further clicks until the main thread has run its posted
        // re-enable, so a fast double tap calls onClick once. The clicked view is passed through
        // so onClick can tell this view from the image-select button by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mActivitySyddk = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_syddk, "field 'mActivitySyddk'"), R.id.activity_syddk, "field 'mActivitySyddk'");
        target.mActivitySyddkMylayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_syddk_mylayout, "field 'mActivitySyddkMylayout'"), R.id.activity_syddk_mylayout, "field 'mActivitySyddkMylayout'");
        target.mActivityRadioGroupBanliNo = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.activity_RadioGroup_banli_no, "field 'mActivityRadioGroupBanliNo'"), R.id.activity_RadioGroup_banli_no, "field 'mActivityRadioGroupBanliNo'");
        target.mActivityRadioGroupBanliYes = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.activity_RadioGroup_banli_yes, "field 'mActivityRadioGroupBanliYes'"), R.id.activity_RadioGroup_banli_yes, "field 'mActivityRadioGroupBanliYes'");
        target.mActivityRadioGroupBanli = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.activity_RadioGroup_banli, "field 'mActivityRadioGroupBanli'"), R.id.activity_RadioGroup_banli, "field 'mActivityRadioGroupBanli'");
        target.mActivityRadioGroupSydGkh = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.activity_RadioGroup_syd_gkh, "field 'mActivityRadioGroupSydGkh'"), R.id.activity_RadioGroup_syd_gkh, "field 'mActivityRadioGroupSydGkh'");
        target.mActivityRadioGroupSydFgkh = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.activity_RadioGroup_syd_fgkh, "field 'mActivityRadioGroupSydFgkh'"), R.id.activity_RadioGroup_syd_fgkh, "field 'mActivityRadioGroupSydFgkh'");
        target.mActivityRadioGroupSyd = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.activity_RadioGroup_syd, "field 'mActivityRadioGroupSyd'"), R.id.activity_RadioGroup_syd, "field 'mActivityRadioGroupSyd'");
        target.mActivityLayoutQita = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_layout_qita, "field 'mActivityLayoutQita'"), R.id.activity_layout_qita, "field 'mActivityLayoutQita'");
        target.mActivityLayoutDkje = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_layout_dkje, "field 'mActivityLayoutDkje'"), R.id.activity_layout_dkje, "field 'mActivityLayoutDkje'");
        target.mActivityLayoutYzm = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_layout_yzm, "field 'mActivityLayoutYzm'"), R.id.activity_layout_yzm, "field 'mActivityLayoutYzm'");
        target.mActivityLayoutTpsc = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_layout_tpsc, "field 'mActivityLayoutTpsc'"), R.id.activity_layout_tpsc, "field 'mActivityLayoutTpsc'");
        target.mActivityImageMySelect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.activity_image_mySelect, "field 'mActivityImageMySelect'"), R.id.activity_image_mySelect, "field 'mActivityImageMySelect'");
        target.mActivityEditJine = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.activity_edit_jine, "field 'mActivityEditJine'"), R.id.activity_edit_jine, "field 'mActivityEditJine'");
        target.mActivityEditYzm = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.activity_edit_yzm, "field 'mActivityEditYzm'"), R.id.activity_edit_yzm, "field 'mActivityEditYzm'");
        target.mActivityTextMax = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.activity_text_max, "field 'mActivityTextMax'"), R.id.activity_text_max, "field 'mActivityTextMax'");
        target.mActivityTextStaue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.activity_text_staue, "field 'mActivityTextStaue'"), R.id.activity_text_staue, "field 'mActivityTextStaue'");
        target.mActivityTextResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.activity_text_result, "field 'mActivityTextResult'"), R.id.activity_text_result, "field 'mActivityTextResult'");
        target.mActivityLayoutStaue = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_layout_staue, "field 'mActivityLayoutStaue'"), R.id.activity_layout_staue, "field 'mActivityLayoutStaue'");
        target.text_syddk_htzp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_syddk_htzp, "field 'text_syddk_htzp'"), R.id.text_syddk_htzp, "field 'text_syddk_htzp'");
        ((View) finder.findRequiredView(source, R.id.activity_image_select_button, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * unbind clears the same 22 fields that bind assigned, in the same order. It does not remove
     * the two click listeners, so a click that reaches those views after unbind still calls
     * target.onClick while the fields are null.
     */
    @Override
    public void unbind(T target) {
        target.mScreenSyddkToolbar = null;
        target.mActivitySyddkTj = null;
        target.mActivitySyddk = null;
        target.mActivitySyddkMylayout = null;
        target.mActivityRadioGroupBanliNo = null;
        target.mActivityRadioGroupBanliYes = null;
        target.mActivityRadioGroupBanli = null;
        target.mActivityRadioGroupSydGkh = null;
        target.mActivityRadioGroupSydFgkh = null;
        target.mActivityRadioGroupSyd = null;
        target.mActivityLayoutQita = null;
        target.mActivityLayoutDkje = null;
        target.mActivityLayoutYzm = null;
        target.mActivityLayoutTpsc = null;
        target.mActivityImageMySelect = null;
        target.mActivityEditJine = null;
        target.mActivityEditYzm = null;
        target.mActivityTextMax = null;
        target.mActivityTextStaue = null;
        target.mActivityTextResult = null;
        target.mActivityLayoutStaue = null;
        target.text_syddk_htzp = null;
    }
}
