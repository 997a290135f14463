/*
 * ButterKnife binder for EwmqxAdapter.ViewHolder: bind looks up three TextViews and the item
 * LinearLayout by id in the row view, and unbind clears the same four fields. findRequiredView
 * receives a field description to report when an id is not found, so every id used here must exist
 * in the row layout.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;

public class EwmqxAdapter$ViewHolder$$ViewBinder<T extends EwmqxAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTextViewSchoolName = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.textView_school_name, "field 'mTextViewSchoolName'"), R.id.textView_school_name, "field 'mTextViewSchoolName'");
        target.mTextViewSchoolMc = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.textView_school_mc, "field 'mTextViewSchoolMc'"), R.id.textView_school_mc, "field 'mTextViewSchoolMc'");
        target.textView_school_statue = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.textView_school_statue, "field 'textView_school_statue'"), R.id.textView_school_statue, "field 'textView_school_statue'");


        target.mLayoutItem = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.layout_item, "field 'mLayoutItem'"), R.id.layout_item, "field 'mLayoutItem'");
    }

    @Override
    public void unbind(T target) {
        // Nulls each field bound above so the holder stops referencing the row's views.
        target.mTextViewSchoolName = null;
        target.mTextViewSchoolMc = null;
        target.textView_school_statue=null;
        target.mLayoutItem = null;
    }
}
