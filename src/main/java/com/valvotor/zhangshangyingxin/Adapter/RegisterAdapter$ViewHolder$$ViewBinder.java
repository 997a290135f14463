/*
 * Binds a RegisterAdapter.ViewHolder to its row. bind looks up the school name and index text
 * views by id through the ButterKnife Finder and casts each into the holder's field.
 * findRequiredView reports the quoted field name if a view is missing, and unbind sets both fields
 * back to null.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;

public class RegisterAdapter$ViewHolder$$ViewBinder<T extends RegisterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.textView_school_name, "field 'mTextViewSchoolName'");
        target.mTextViewSchoolName = finder.castView(view, R.id.textView_school_name, "field 'mTextViewSchoolName'");
        view = finder.findRequiredView(source, R.id.textView_school_index, "field 'mTextViewSchoolindex'");
        target.mTextViewSchoolindex = finder.castView(view, R.id.textView_school_index, "field 'mTextViewSchoolindex'");
    }

    @Override public void unbind(T target) {
        target.mTextViewSchoolName = null;
        target.mTextViewSchoolindex = null;
    }
}
