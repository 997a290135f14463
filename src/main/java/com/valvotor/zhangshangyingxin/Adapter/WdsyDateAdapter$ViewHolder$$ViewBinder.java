/*
 * Fills the nine view fields of a WdsyDateAdapter.ViewHolder from a row view, and clears them
 * again on unbind. ButterKnife.bind(this, view) in the holder's constructor leads here. Each field
 * is looked up by its layout id in the given source and cast to the field's declared type. The
 * quoted field name is only used in the error raised when the id is missing or the view has the
 * wrong type.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.R;

public class WdsyDateAdapter$ViewHolder$$ViewBinder<T extends WdsyDateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails when the id is absent from the inflated row, so adapter_wdsy_text
        // must contain every id used here. castView then fails if the found view cannot be cast to
        // the field's type, such as TextView for this field.
        target.mWdsyAdapterTextChuanghao = finder.castView(finder.findRequiredView(source, R.id.wdsy_adapter_text_chuanghao, "field 'mWdsyAdapterTextChuanghao'"), R.id.wdsy_adapter_text_chuanghao, "field 'mWdsyAdapterTextChuanghao'");
        target.mWdsyAdapterTextXueyuan = finder.castView(finder.findRequiredView(source, R.id.wdsy_adapter_text_xueyuan, "field 'mWdsyAdapterTextXueyuan'"), R.id.wdsy_adapter_text_xueyuan, "field 'mWdsyAdapterTextXueyuan'");
        target.mWdsyAdapterTextName = finder.castView(finder.findRequiredView(source, R.id.wdsy_adapter_text_name, "field 'mWdsyAdapterTextName'"), R.id.wdsy_adapter_text_name, "field 'mWdsyAdapterTextName'");
        target.mWdsyAdapterTextPhone = finder.castView(finder.findRequiredView(source, R.id.wdsy_adapter_text_phone, "field 'mWdsyAdapterTextPhone'"), R.id.wdsy_adapter_text_phone, "field 'mWdsyAdapterTextPhone'");
        target.mWdsyAdapterTextLxsj = finder.castView(finder.findRequiredView(source, R.id.wdsy_adapter_text_lxsj, "field 'mWdsyAdapterTextLxsj'"), R.id.wdsy_adapter_text_lxsj, "field 'mWdsyAdapterTextLxsj'");
        target.mWdsyAdapterTextWxzh = finder.castView(finder.findRequiredView(source, R.id.wdsy_adapter_text_wxzh, "field 'mWdsyAdapterTextWxzh'"), R.id.wdsy_adapter_text_wxzh, "field 'mWdsyAdapterTextWxzh'");
        target.mWdsyAdapterTextQqzh = finder.castView(finder.findRequiredView(source, R.id.wdsy_adapter_text_qqzh, "field 'mWdsyAdapterTextQqzh'"), R.id.wdsy_adapter_text_qqzh, "field 'mWdsyAdapterTextQqzh'");
        // These two fields are LinearLayouts, not TextViews, so the adapter can hide a whole
        // label-and-value block rather than only its text.
        target.mWdsyAdapterLayoutQqzh = finder.castView(finder.findRequiredView(source, R.id.wdsy_adapter_layout_qqzh, "field 'mWdsyAdapterLayoutQqzh'"), R.id.wdsy_adapter_layout_qqzh, "field 'mWdsyAdapterLayoutQqzh'");
        target.mWdsyAdapterLayoutWxzh = finder.castView(finder.findRequiredView(source, R.id.wdsy_adapter_layout_wxzh, "field 'mWdsyAdapterLayoutWxzh'"), R.id.wdsy_adapter_layout_wxzh, "field 'mWdsyAdapterLayoutWxzh'");
    }

    @Override
    public void unbind(T target) {

        // Unbind nulls every field that bind set, so the holder no longer references the row's
        // views.
        target.mWdsyAdapterTextChuanghao = null;
        target.mWdsyAdapterTextXueyuan = null;
        target.mWdsyAdapterTextName = null;
        target.mWdsyAdapterTextPhone = null;
        target.mWdsyAdapterTextLxsj = null;
        target.mWdsyAdapterTextWxzh = null;
        target.mWdsyAdapterTextQqzh = null;
        target.mWdsyAdapterLayoutQqzh = null;
        target.mWdsyAdapterLayoutWxzh = null;
    }
}
