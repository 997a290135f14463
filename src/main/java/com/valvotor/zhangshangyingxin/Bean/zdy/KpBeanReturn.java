/*
 * Wraps one field_options list of KpFieldOptionsBean entries, stored and returned by reference,
 * with no other state.
 */
package com.valvotor.zhangshangyingxin.Bean.zdy;

import java.util.List;

public class KpBeanReturn {
    private List<KpFieldOptionsBean> field_options;

    public List<KpFieldOptionsBean> getField_options() {
        return field_options;
    }

    public void setField_options(List<KpFieldOptionsBean> field_options) {
        this.field_options = field_options;
    }
}
