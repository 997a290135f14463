/*
 * Holds four text values and an xs marker, and uses getIshg to check whether the record is
 * complete.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class LxxxDate {
    private String jtgj = "";
    private String bh = "";
    private String qd = "";
    private String zd = "";
    /**
     * xs starts as "0", which is the only value under which getIshg requires the other four
     * fields.
     */
    private String xs = "0";

    public String getXs() {
        return xs;
    }

    public void setXs(String xs) {
        this.xs = xs;
    }

    public String getJtgj() {
        return jtgj;
    }

    public void setJtgj(String jtgj) {
        this.jtgj = jtgj;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getQd() {
        return qd;
    }

    public void setQd(String qd) {
        this.qd = qd;
    }

    public String getZd() {
        return zd;
    }

    public void setZd(String zd) {
        this.zd = zd;
    }

    /**
     * Returns false only when xs equals "0" and at least one of jtgj, bh, qd or zd is empty; any
     * other xs passes. For example, xs "0" with qd "" gives false, and xs "1" with all four empty
     * gives true. A null field makes isEmpty throw.
     */
    public boolean getIshg() {

        if (xs.equals("0")){
            if (jtgj.isEmpty() || bh.isEmpty() || qd.isEmpty() || zd.isEmpty()){
                return false;
            }
        }
        return true;

    }
}
