/*
 * Read-only profile record of nine strings, with no setters and only the default constructor, so
 * the values are filled only by reflection, as a JSON reader does; fields missing from the reply
 * stay null.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class WdsyDate {
    private String xm;
    private String ch;
    private String yxbmc;
    private String zymc;
    private String bjmc;
    private String sjhm;
    private String wxzh;
    private String qqzh;
    private String lxsj;

    public String getXm() {
        return xm;
    }

    public String getCh() {
        return ch;
    }

    public String getYxbmc() {
        return yxbmc;
    }

    public String getZymc() {
        return zymc;
    }

    public String getBjmc() {
        return bjmc;
    }

    public String getSjhm() {
        return sjhm;
    }

    public String getWxzh() {
        return wxzh;
    }

    public String getQqzh() {
        return qqzh;
    }

    public String getLxsj() {
        return lxsj;
    }
}
