/*
 * Holds two strings, mc and mx, through plain accessors with no defaults, so both start null.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class SfxxBean {


    private String mc;//	String	名称
    private String mx;//	String	明细

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getMx() {
        return mx;
    }

    public void setMx(String mx) {
        this.mx = mx;
    }
}
