/*
 * Three-string record with accessors only.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class Cwxx {
    private String cwdm;
    private String cwmc;
    /**
     * A String, not a boolean, so callers compare its text rather than test it as a flag.
     */
    private String select;

    public String getCwdm() {
        return cwdm;
    }

    public void setCwdm(String cwdm) {
        this.cwdm = cwdm;
    }

    public String getCwmc() {
        return cwmc;
    }

    public void setCwmc(String cwmc) {
        this.cwmc = cwmc;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }
}
