/*
 * Bundles a list of SsinfoDate, three lists of WuPing and four title strings, with accessors only.
 * It defines no toString, so printing it gives Object's default text.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.ArrayList;

public class DzsetDate {


    private ArrayList<SsinfoDate> ss_info;
    private ArrayList<WuPing> mz;
    private ArrayList<WuPing> xz;
    private ArrayList<WuPing> sg;
    /**
     * The four titles default to "", so their getters return null only if a setter is given null.
     */
    private String yftitle="";
    private String mztitle="";
    private String xztitle="";
    private String dktitle="";

    public DzsetDate() {
    }

    /**
     * Sets only the four lists; the titles keep their "" defaults.
     */
    public DzsetDate(ArrayList<SsinfoDate> ss_info, ArrayList<WuPing> mz, ArrayList<WuPing> xz, ArrayList<WuPing> sg) {
        this.ss_info = ss_info;
        this.mz = mz;
        this.xz = xz;
        this.sg = sg;
    }

    public String getDktitle() {
        return dktitle;
    }

    public void setDktitle(String dktitle) {
        this.dktitle = dktitle;
    }

    public String getYftitle() {
        return yftitle;
    }

    public void setYftitle(String yftitle) {
        this.yftitle = yftitle;
    }

    public String getMztitle() {
        return mztitle;
    }

    public void setMztitle(String mztitle) {
        this.mztitle = mztitle;
    }

    public String getXztitle() {
        return xztitle;
    }

    public void setXztitle(String xztitle) {
        this.xztitle = xztitle;
    }

    public ArrayList<SsinfoDate> getSs_info() {
        return ss_info;
    }

    public void setSs_info(ArrayList<SsinfoDate> ss_info) {
        this.ss_info = ss_info;
    }

    public ArrayList<WuPing> getMz() {
        return mz;
    }

    public void setMz(ArrayList<WuPing> mz) {
        this.mz = mz;
    }

    public ArrayList<WuPing> getXz() {
        return xz;
    }

    public void setXz(ArrayList<WuPing> xz) {
        this.xz = xz;
    }

    public ArrayList<WuPing> getSg() {
        return sg;
    }

    public void setSg(ArrayList<WuPing> sg) {
        this.sg = sg;
    }

}
