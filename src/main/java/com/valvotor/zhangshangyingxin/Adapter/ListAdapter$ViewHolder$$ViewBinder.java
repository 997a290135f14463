/*
 * ButterKnife binder for ListAdapter.ViewHolder that ButterKnife.bind uses to fill the holder's
 * four fields from an inflated row, and that clears them again on unbind.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Widget.Mygridview;

public class ListAdapter$ViewHolder$$ViewBinder<T extends ListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One variable is reused for each lookup. findRequiredView fails with the quoted field
        // description when an id is missing, and castView fails the same way when the view has the
        // wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.Grid_text_ssl, "field 'mGridTextSsl'");
        target.mGridTextSsl = (TextView) finder.castView(view, R.id.Grid_text_ssl, "field 'mGridTextSsl'");
        view = finder.findRequiredView(source, R.id.Grid_text_ss, "field 'mGridTextSs'");
        target.mGridTextSs = (TextView) finder.castView(view, R.id.Grid_text_ss, "field 'mGridTextSs'");
        view = finder.findRequiredView(source, R.id.Grid_text_pash, "field 'mGridTextPash'");
        target.mGridTextPash = (TextView) finder.castView(view, R.id.Grid_text_pash, "field 'mGridTextPash'");
        view = finder.findRequiredView(source, R.id.myGrid, "field 'mMyGrid'");
        target.mMyGrid = (Mygridview) finder.castView(view, R.id.myGrid, "field 'mMyGrid'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field stops the holder from keeping the row's views after unbinding.
        target.mGridTextSsl = null;
        target.mGridTextSs = null;
        target.mGridTextPash = null;
        target.mMyGrid = null;
    }
}
