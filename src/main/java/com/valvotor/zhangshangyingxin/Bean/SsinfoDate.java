/*
 * Groups several name strings, an image name with its path, and ch_info, a list of Ssinfo entries,
 * into one record. It only stores these values, and its toString nests each Ssinfo's own toString
 * output.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.ArrayList;

/*
校区的寝室信息
 */

public class SsinfoDate {
    private String ss_mc;//宿舍名称
    private String lc_mc;//楼层名称
    private String ssl_mc;//宿舍楼名称
    private String dy_mc;//单元名称
    private String wjmc;//宿舍图片信息
    private String path;//路径
    /**
     * Kept by reference, so changes the caller makes to the list after construction or setCh_info
     * show through getCh_info.
     */
    private ArrayList<Ssinfo> ch_info;


    public SsinfoDate() {
    }

    /**
     * The seven parameters run dy_mc, ch_info, wjmc, path, ssl_mc, ss_mc, lc_mc, unlike the field
     * order; six are strings, so mixing up two of them compiles without error.
     */
    public SsinfoDate(String dy_mc, ArrayList<Ssinfo> ch_info, String wjmc, String path, String ssl_mc, String ss_mc,String lc_mc) {
        this.dy_mc = dy_mc;
        this.ch_info = ch_info;
        this.wjmc = wjmc;
        this.path = path;
        this.ssl_mc = ssl_mc;
        this.ss_mc = ss_mc;
        this.lc_mc = lc_mc;
    }

    public String getDy_mc() {
        return dy_mc;
    }

    public void setDy_mc(String dy_mc) {
        this.dy_mc = dy_mc;
    }

    public String getLc_mc() {
        return lc_mc;
    }

    public void setLc_mc(String lc_mc) {
        this.lc_mc = lc_mc;
    }

    public String getSs_mc() {
        return ss_mc;
    }

    public void setSs_mc(String ss_mc) {
        this.ss_mc = ss_mc;
    }

    public String getSsl_mc() {
        return ssl_mc;
    }

    public void setSsl_mc(String ssl_mc) {
        this.ssl_mc = ssl_mc;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getWjmc() {
        return wjmc;
    }

    public void setWjmc(String wjmc) {
        this.wjmc = wjmc;
    }

    public ArrayList<Ssinfo> getCh_info() {
        return ch_info;
    }

    public void setCh_info(ArrayList<Ssinfo> ch_info) {
        this.ch_info = ch_info;
    }

    @Override
    public String toString() {
        // For one entry built as new Ssinfo("1","A","0","2"), the last part reads
        // ch_info=[Ssinfo{ch_dm='1', ch_mc='A', flag='0', ss_dm='2'}].
        return "SsinfoDate{" +
                "dy_mc='" + dy_mc + '\'' +
                ", lc_mc='" + lc_mc + '\'' +
                ", ss_mc='" + ss_mc + '\'' +
                ", ssl_mc='" + ssl_mc + '\'' +
                ", path='" + path + '\'' +
                ", wjmc='" + wjmc + '\'' +
                ", ch_info=" + ch_info +
                '}';
    }
}
