/*
 * Binds the five view fields of an XxzxDateAdapter.XxzxDateViewHolder by layout id and routes taps
 * on the row's outer layout to the holder's onClickItem. Every id used must exist in the row
 * layout. Otherwise findRequiredView fails, and castView fails if the view's type does not match
 * the field. unbind nulls the fields.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.zhangshangyingxin.R;

public class XxzxDateAdapter$XxzxDateViewHolder$$ViewBinder<T extends XxzxDateAdapter.XxzxDateViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.mXxzxAdapterTextLbmcText = finder.castView(finder.findRequiredView(source, R.id.xxzx_adapter_text_lbmc_text, "field 'mXxzxAdapterTextLbmcText'"), R.id.xxzx_adapter_text_lbmc_text, "field 'mXxzxAdapterTextLbmcText'");
        target.mXxzxAdapterTextTitle = finder.castView(finder.findRequiredView(source, R.id.xxzx_adapter_text_title, "field 'mXxzxAdapterTextTitle'"), R.id.xxzx_adapter_text_title, "field 'mXxzxAdapterTextTitle'");
        target.mXxzxAdapterTextLbmc = finder.castView(finder.findRequiredView(source, R.id.xxzx_adapter_text_lbmc, "field 'mXxzxAdapterTextLbmc'"), R.id.xxzx_adapter_text_lbmc, "field 'mXxzxAdapterTextLbmc'");
        target.mXxzxAdapterTextPublishTime = finder.castView(finder.findRequiredView(source, R.id.xxzx_adapter_text_publish_time, "field 'mXxzxAdapterTextPublishTime'"), R.id.xxzx_adapter_text_publish_time, "field 'mXxzxAdapterTextPublishTime'");
        View view;
        // The same view serves as both a field and a click source, so its error label names both
        // the field and the method.
        view = finder.findRequiredView(source, R.id.xxzx_adapter_text_layout, "field 'mXxzxAdapterTextLayout' and method 'onClickItem'");
        target.mXxzxAdapterTextLayout = finder.castView(view, R.id.xxzx_adapter_text_layout, "field 'mXxzxAdapterTextLayout'");
        // ButterKnife's debouncing listener ignores extra taps that arrive in quick succession, so
        // one tap reports one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // onClickItem is protected, and this binder can call it because it is in the same
                // package.
                target.onClickItem();
            }
        });
    }

    @Override
    public void unbind(T target) {

        // Only the fields are cleared. The click listener set in bind stays on the view.
        target.mXxzxAdapterTextLbmcText = null;
        target.mXxzxAdapterTextTitle = null;
        target.mXxzxAdapterTextLbmc = null;
        target.mXxzxAdapterTextPublishTime = null;
        target.mXxzxAdapterTextLayout = null;
    }
}
