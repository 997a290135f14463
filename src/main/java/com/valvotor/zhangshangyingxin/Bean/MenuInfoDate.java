/*
 * Carries one response made of string status fields, lists of ArrayDate (paraset, dataset,
 * sydset), BlockDate and YwsetDate, and one DzsetDate. Fields are filled through setters or the
 * thirteen-argument constructor. The getters return the stored list objects themselves, so callers
 * share them with this object.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.ArrayList;

public class MenuInfoDate {
    /**
     * btntitle starts as "" rather than null; every other field starts null until it is set.
     */
    private String btntitle = "";
    private String hjxx;
    private String infoflag;
    private String flag;
    private String status;
    private String ver;
    private String checkflag;
    private ArrayList<ArrayDate> paraset;
    private ArrayList<ArrayDate> dataset;
    private ArrayList<BlockDate> blocks;
    private ArrayList<YwsetDate> ywset;
    private DzsetDate dzset;
    private String msg;
    private String tocken;
    private String xxdm;
    /**
     * sydset has no accessor under its own name; it is read and written only through getSyd and
     * setSyd.
     */
    private ArrayList<ArrayDate> sydset;
    public MenuInfoDate() {
    }

    public String getBtntitle() {
        return btntitle;
    }

    public void setBtntitle(String btntitle) {
        this.btntitle = btntitle;
    }

    public String getHjxx() {
        return hjxx;
    }

    public void setHjxx(String hjxx) {
        this.hjxx = hjxx;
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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    public String getInfoflag() {
        return infoflag;
    }

    public void setInfoflag(String infoflag) {
        this.infoflag = infoflag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getCheckflag() {
        return checkflag;
    }

    public void setCheckflag(String checkflag) {
        this.checkflag = checkflag;
    }

    public ArrayList<ArrayDate> getParaset() {
        return paraset;
    }

    public void setParaset(ArrayList<ArrayDate> paraset) {
        this.paraset = paraset;
    }

    public ArrayList<ArrayDate> getDataset() {
        return dataset;
    }

    public void setDataset(ArrayList<ArrayDate> dataset) {
        this.dataset = dataset;
    }

    public ArrayList<BlockDate> getBlocks() {
        return blocks;
    }

    public void setBlocks(ArrayList<BlockDate> blocks) {
        this.blocks = blocks;
    }

    public DzsetDate getDzset() {
        return dzset;
    }

    public void setDzset(DzsetDate dzset) {
        this.dzset = dzset;
    }

    /**
     * Returns the sydset list, or null if setSyd has never been called.
     */
    public ArrayList<ArrayDate> getSyd() {
        return sydset;
    }

    public void setSyd(ArrayList<ArrayDate> sydset) {
        this.sydset = sydset;
    }

    /**
     * Sets thirteen fields in argument order; btntitle keeps "", while hjxx and sydset stay null.
     * The lists and dzset are stored by reference.
     */
    public MenuInfoDate(String infoflag, String flag, String status, String ver, String checkflag,
                        ArrayList<ArrayDate> paraset, ArrayList<ArrayDate> dataset, ArrayList<BlockDate> blocks,
                        ArrayList<YwsetDate> ywset, DzsetDate dzset, String msg, String tocken, String xxdm) {
        this.infoflag = infoflag;
        this.flag = flag;
        this.status = status;
        this.ver = ver;
        this.checkflag = checkflag;
        this.paraset = paraset;
        this.dataset = dataset;
        this.blocks = blocks;
        this.ywset = ywset;
        this.dzset = dzset;
        this.msg = msg;
        this.tocken = tocken;
        this.xxdm = xxdm;
    }


    @Override
    public String toString() {
        // Covers only the constructor's thirteen fields, so btntitle, hjxx and sydset are not
        // printed; each list prints through its elements' toString.
        return "MenuInfoDate{" +
                "infoflag='" + infoflag + '\'' +
                ", flag='" + flag + '\'' +
                ", status='" + status + '\'' +
                ", ver='" + ver + '\'' +
                ", checkflag='" + checkflag + '\'' +
                ", paraset=" + paraset +
                ", dataset=" + dataset +
                ", blocks=" + blocks +
                ", ywset=" + ywset +
                ", dzset=" + dzset +
                ", msg='" + msg + '\'' +
                ", tocken='" + tocken + '\'' +
                ", xxdm='" + xxdm + '\'' +
                '}';
    }
}
