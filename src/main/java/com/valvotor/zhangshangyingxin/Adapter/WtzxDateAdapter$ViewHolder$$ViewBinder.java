/*
 * Binds the five view fields of a WtzxDateAdapter.ViewHolder from a row view by layout id, and
 * nulls them on unbind. The row layout must contain every id used here. Otherwise findRequiredView
 * fails, and castView fails when a view does not match the field's type, such as ImageView for the
 * image field.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;

public class WtzxDateAdapter$ViewHolder$$ViewBinder<T extends WtzxDateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.mWtzxAdapterTextType = finder.castView(finder.findRequiredView(source, R.id.wtzx_adapter_text_type, "field 'mWtzxAdapterTextType'"), R.id.wtzx_adapter_text_type, "field 'mWtzxAdapterTextType'");
        target.mWtzxAdapterTextTitle = finder.castView(finder.findRequiredView(source, R.id.wtzx_adapter_text_title, "field 'mWtzxAdapterTextTitle'"), R.id.wtzx_adapter_text_title, "field 'mWtzxAdapterTextTitle'");
        target.mWtzxAdapterTextImage = finder.castView(finder.findRequiredView(source, R.id.wtzx_adapter_text_image, "field 'mWtzxAdapterTextImage'"), R.id.wtzx_adapter_text_image, "field 'mWtzxAdapterTextImage'");
        // Both the title block and the type header are bound as LinearLayouts, so the adapter can
        // attach the click listener to the title block and hide the header.
        target.mWtzxAdapterTextTitleLayout = finder.castView(finder.findRequiredView(source, R.id.wtzx_adapter_text_title_layout, "field 'mWtzxAdapterTextTitleLayout'"), R.id.wtzx_adapter_text_title_layout, "field 'mWtzxAdapterTextTitleLayout'");
        target.mWtzxAdapterLayoutType = finder.castView(finder.findRequiredView(source, R.id.wtzx_adapter_layout_type, "field 'mWtzxAdapterLayoutType'"), R.id.wtzx_adapter_layout_type, "field 'mWtzxAdapterLayoutType'");
    }

    @Override
    public void unbind(T target) {

        // Nulling each field drops the holder's references to the row's views.
        target.mWtzxAdapterTextType = null;
        target.mWtzxAdapterTextTitle = null;
        target.mWtzxAdapterTextImage = null;
        target.mWtzxAdapterTextTitleLayout = null;
        target.mWtzxAdapterLayoutType = null;
    }
}
