/*
 * Binds a TcxyDateAdapter.ViewHolder to its row. bind looks up the four text views for lxfs, name,
 * phone and ltsj by id through the ButterKnife Finder and casts each into the matching holder
 * field. A missing view makes findRequiredView fail with the quoted field name. unbind sets all
 * four fields to null, so the holder no longer refers to the row's views once it is released.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;

public class TcxyDateAdapter$ViewHolder$$ViewBinder<T extends TcxyDateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tcxy_adapter_text_lxfs, "field 'mTcxyAdapterTextLxfs'");
        target.mTcxyAdapterTextLxfs = finder.castView(view, R.id.tcxy_adapter_text_lxfs, "field 'mTcxyAdapterTextLxfs'");
        view = finder.findRequiredView(source, R.id.tcxy_adapter_text_name, "field 'mTcxyAdapterTextName'");
        target.mTcxyAdapterTextName = finder.castView(view, R.id.tcxy_adapter_text_name, "field 'mTcxyAdapterTextName'");
        view = finder.findRequiredView(source, R.id.tcxy_adapter_text_phone, "field 'mTcxyAdapterTextPhone'");
        target.mTcxyAdapterTextPhone = finder.castView(view, R.id.tcxy_adapter_text_phone, "field 'mTcxyAdapterTextPhone'");
        view = finder.findRequiredView(source, R.id.tcxy_adapter_text_ltsj, "field 'mTcxyAdapterTextLtsj'");
        target.mTcxyAdapterTextLtsj = finder.castView(view, R.id.tcxy_adapter_text_ltsj, "field 'mTcxyAdapterTextLtsj'");
    }

    @Override public void unbind(T target) {
        target.mTcxyAdapterTextLxfs = null;
        target.mTcxyAdapterTextName = null;
        target.mTcxyAdapterTextPhone = null;
        target.mTcxyAdapterTextLtsj = null;
    }
}
