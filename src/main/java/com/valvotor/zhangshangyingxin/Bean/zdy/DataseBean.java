/*
 * Pairs a ywid string with a value string. The no-argument constructor leaves both null, while the
 * two-argument one sets both. toString prints each one inside quotes, so a null shows as
 * ywid='null'.
 */
package com.valvotor.zhangshangyingxin.Bean.zdy;

public class DataseBean {

    private String ywid;
    private String value;

    public DataseBean() {
    }

    public DataseBean(String ywid, String value) {
        this.ywid = ywid;
        this.value = value;
    }

    public String getYwid() {
        return ywid;
    }

    public void setYwid(String ywid) {
        this.ywid = ywid;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "DataseBean{" +
                "ywid='" + ywid + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
