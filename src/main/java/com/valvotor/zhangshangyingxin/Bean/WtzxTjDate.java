/*
 * Holds four strings, xxdm, tocken, flag and msg, set through the constructor or setters and null
 * by default.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class WtzxTjDate {
    private String xxdm;
    private String tocken;
    private String flag;
    private String msg;

    public WtzxTjDate() {
    }

    /**
     * Argument order is xxdm, tocken, flag, msg, matching both field declaration order and the
     * order toString prints them; since all are Strings, mixing them up still compiles.
     */
    public WtzxTjDate(String xxdm, String tocken, String flag, String msg) {
        this.xxdm = xxdm;
        this.tocken = tocken;
        this.flag = flag;
        this.msg = msg;
    }

    public String getXxdm() {
        return xxdm;
    }

    public void setXxdm(String xxdm) {
        this.xxdm = xxdm;
    }

    public String getTocken() {
        return tocken;
    }

    public void setTocken(String tocken) {
        this.tocken = tocken;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "WtzxTjDate{" +
                "xxdm='" + xxdm + '\'' +
                ", tocken='" + tocken + '\'' +
                ", flag='" + flag + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
