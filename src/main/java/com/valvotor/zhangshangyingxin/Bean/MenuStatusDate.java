/*
 * Holds one status response: the strings flag, status, ver, msg, tocken and xxdm, plus lists of
 * ArrayDate, SydDate, LxxxDate and YwsetDate. Fields are filled through setters or the
 * nine-argument constructor, and the getters return the stored references.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.ArrayList;

public class MenuStatusDate {
    private String flag;
    private String status;
    private String ver;
    private String msg;
    private String tocken;
    private String xxdm;
    private ArrayList<ArrayDate> paraset;
    private ArrayList<ArrayDate> dataset;
    /**
     * syd and lxxx are filled only by setSyd and setLxxx; neither constructor touches them, so
     * they stay null until those setters run.
     */
    private ArrayList<SydDate> syd;

    public ArrayList<LxxxDate> getLxxx() {
        return lxxx;
    }

    public void setLxxx(ArrayList<LxxxDate> lxxx) {
        this.lxxx = lxxx;
    }

    /**
     * Declaring the field after the accessors that use it is legal Java, because field position in
     * a class does not limit method access.
     */
    private ArrayList<LxxxDate> lxxx;
    private ArrayList<YwsetDate> ywset;

    public MenuStatusDate() {
    }

    public ArrayList<SydDate> getSyd() {
        return syd;
    }

    public void setSyd(ArrayList<SydDate> syd) {
        this.syd = syd;
    }

    /**
     * Fills nine fields in argument order; syd and lxxx are not parameters and remain null.
     */
    public MenuStatusDate(String flag, String status, String ver, String msg, String tocken, String xxdm, ArrayList<ArrayDate> paraset, ArrayList<ArrayDate> dataset, ArrayList<YwsetDate> ywset) {
        this.flag = flag;
        this.status = status;
        this.ver = ver;
        this.msg = msg;
        this.tocken = tocken;
        this.xxdm = xxdm;
        this.paraset = paraset;
        this.dataset = dataset;
        this.ywset = ywset;
    }

    public ArrayList<YwsetDate> getYwset() {
        return ywset;
    }

    public void setYwset(ArrayList<YwsetDate> ywset) {
        this.ywset = ywset;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public ArrayList<ArrayDate> getDataset() {
        return dataset;
    }

    public void setDataset(ArrayList<ArrayDate> dataset) {
        this.dataset = dataset;
    }

    public ArrayList<ArrayDate> getParaset() {
        return paraset;
    }

    public void setParaset(ArrayList<ArrayDate> paraset) {
        this.paraset = paraset;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTocken() {
        return tocken;
    }

    public void setTocken(String tocken) {
        this.tocken = tocken;
    }

    public String getXxdm() {
        return xxdm;
    }

    public void setXxdm(String xxdm) {
        this.xxdm = xxdm;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints the constructor's nine fields; syd and lxxx are left out, so LxxxDate entries
        // never appear in this text.
        return "MenuStatusDate{" +
                "flag='" + flag + '\'' +
                ", status='" + status + '\'' +
                ", ver='" + ver + '\'' +
                ", msg='" + msg + '\'' +
                ", tocken='" + tocken + '\'' +
                ", xxdm='" + xxdm + '\'' +
                ", paraset=" + paraset +
                ", dataset=" + dataset +
                ", ywset=" + ywset +
                '}';
    }
}
