/*
 * Holds a tag string and a statue string, plus an optional fhcj string. There is no no-argument
 * constructor.
 */
package com.valvotor.zhangshangyingxin.Bean.zdy;

public class FdyKpPassBean {
    private String tag;
    private String statue;
    private String fhcj;

    /**
     * Leaves fhcj null; use the three-argument form or setFhcj when that value is needed.
     */
    public FdyKpPassBean(String tag, String statue) {
        this.tag = tag;
        this.statue = statue;
    }

    public FdyKpPassBean(String tag, String statue, String fhcj) {
        this.tag = tag;
        this.statue = statue;
        this.fhcj = fhcj;
    }

    public String getFhcj() {
        return fhcj;
    }

    public void setFhcj(String fhcj) {
        this.fhcj = fhcj;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getStatue() {
        return statue;
    }

    public void setStatue(String statue) {
        this.statue = statue;
    }

}
