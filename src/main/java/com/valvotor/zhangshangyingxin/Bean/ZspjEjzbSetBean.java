/*
 * Carries one record of string codes and names plus a list of XxSetBean, filled through setters
 * because only the implicit no-argument constructor exists. Most string fields start as empty
 * strings, so their getters return "" rather than null until a setter runs. yjzbdm, yjzbmc and
 * xxSet start as null. toString prints every field, with yjzbdm and yjzbmc last.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

public class ZspjEjzbSetBean {

    /**
     * Unlike the fields below, these two have no initializer, so code that reads them must handle
     * null.
     */
    private String yjzbdm;
    private String yjzbmc;
    /**
     * The empty-string defaults let callers concatenate these values or call equals on them
     * without a null check, unless a setter has stored null.
     */
    private String ejzbdm = "";
    private String ejzbmc = "";
    private String ejzbtx = "";
    private String tkxx = "";
    private String tksx = "";
    private String tkjg = "";
    private String wdjg = "";

    /**
     * Null until setXxSet is called, and the getter hands back the stored list itself, not a copy.
     */
    private List<XxSetBean> xxSet;

    public String getYjzbdm() {
        return yjzbdm;
    }

    public void setYjzbdm(String yjzbdm) {
        this.yjzbdm = yjzbdm;
    }

    public String getYjzbmc() {
        return yjzbmc;
    }

    public void setYjzbmc(String yjzbmc) {
        this.yjzbmc = yjzbmc;
    }

    public String getEjzbdm() {
        return ejzbdm;
    }

    public void setEjzbdm(String ejzbdm) {
        this.ejzbdm = ejzbdm;
    }

    public String getEjzbmc() {
        return ejzbmc;
    }

    public void setEjzbmc(String ejzbmc) {
        this.ejzbmc = ejzbmc;
    }

    public String getEjzbtx() {
        return ejzbtx;
    }

    public void setEjzbtx(String ejzbtx) {
        this.ejzbtx = ejzbtx;
    }

    public String getTkxx() {
        return tkxx;
    }

    public void setTkxx(String tkxx) {
        this.tkxx = tkxx;
    }

    public String getTksx() {
        return tksx;
    }

    public void setTksx(String tksx) {
        this.tksx = tksx;
    }

    public String getTkjg() {
        return tkjg;
    }

    public void setTkjg(String tkjg) {
        this.tkjg = tkjg;
    }

    public String getWdjg() {
        return wdjg;
    }

    public void setWdjg(String wdjg) {
        this.wdjg = wdjg;
    }

    public List<XxSetBean> getXxSet() {
        return xxSet;
    }

    public void setXxSet(List<XxSetBean> xxSet) {
        this.xxSet = xxSet;
    }

    @Override
    public String toString() {
        return "ZspjEjzbSetBean{" +
                "ejzbdm='" + ejzbdm + '\'' +
                ", ejzbmc='" + ejzbmc + '\'' +
                ", ejzbtx='" + ejzbtx + '\'' +
                ", tkxx='" + tkxx + '\'' +
                ", tksx='" + tksx + '\'' +
                ", tkjg='" + tkjg + '\'' +
                ", wdjg='" + wdjg + '\'' +
                ", xxSet=" + xxSet +
                ", yjzbdm='" + yjzbdm + '\'' +
                ", yjzbmc='" + yjzbmc + '\'' +
                '}';
    }
}
