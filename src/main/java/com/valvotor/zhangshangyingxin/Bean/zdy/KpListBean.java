/*
 * Immutable label and value pair, set once by the constructor and never changed, since there are
 * no setters.
 */
package com.valvotor.zhangshangyingxin.Bean.zdy;

public class KpListBean {
    private String label;
    private String value;

    public KpListBean(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
