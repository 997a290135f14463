/*
 * ButterKnife binder that fills MySpinnerAdapter.ViewHolder's single TextView from
 * R.id.spinner_text, failing with the quoted field name if the view is missing, and clears it on
 * unbind.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;

public class MySpinnerAdapter$ViewHolder$$ViewBinder<T extends MySpinnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.spinner_text, "field 'mHomeAdapterTextLinearUp'");
        target.mHomeAdapterTextLinearUp = (TextView) finder.castView(view, R.id.spinner_text, "field 'mHomeAdapterTextLinearUp'");
    }

    @Override
    public void unbind(T target) {
        target.mHomeAdapterTextLinearUp = null;
    }
}
