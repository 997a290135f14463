/*
 * Holds three strings, ss_dm, ch_dm and ssbz, with a no-argument constructor, a constructor that
 * sets all three, plain accessors, and a toString that prints them in declaration order.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class MySsXx {
    private String ss_dm;
    private String ch_dm;
    private String ssbz;

    public MySsXx() {
    }

    /**
     * Stores the arguments in declaration order; after the no-argument constructor, all three
     * fields stay null instead.
     */
    public MySsXx(String ss_dm, String ch_dm, String ssbz) {
        this.ss_dm = ss_dm;
        this.ch_dm = ch_dm;
        this.ssbz = ssbz;
    }

    public String getSs_dm() {
        return ss_dm;
    }

    public void setSs_dm(String ss_dm) {
        this.ss_dm = ss_dm;
    }

    public String getCh_dm() {
        return ch_dm;
    }

    public void setCh_dm(String ch_dm) {
        this.ch_dm = ch_dm;
    }

    public String getSsbz() {
        return ssbz;
    }

    public void setSsbz(String ssbz) {
        this.ssbz = ssbz;
    }

    @Override
    public String toString() {
        return "MySsXx{" +
                "ss_dm='" + ss_dm + '\'' +
                ", ch_dm='" + ch_dm + '\'' +
                ", ssbz='" + ssbz + '\'' +
                '}';
    }
}
