/*
 * Wraps one field_options list of KpFieldOptionsBean entries; both accessors pass the same list
 * reference through, with no copying.
 */
package com.valvotor.zhangshangyingxin.Bean.zdy;

import java.util.List;

public class SjzdBean {
    private List<KpFieldOptionsBean> field_options;

    public List<KpFieldOptionsBean> getField_options() {
        return field_options;
    }

    public void setField_options(List<KpFieldOptionsBean> field_options) {
        this.field_options = field_options;
    }
}
