/*
 * Represents one node of a nested selection tree. Each DjxzBean has string codes and flags plus an
 * optional dates list of child DjxzBean objects, so a tree is built by nesting these lists. There
 * is no logic beyond getters and setters.
 */
package com.valvotor.zhangshangyingxin.Bean.zdy;

import java.util.List;

public class DjxzBean {

    /**
     * iszk and isxz start as "0" and sfyz starts as "", so an unset flag reads as those values
     * rather than null; cj, dm, mc and nj start null.
     */
    private String iszk = "0";
    private String isxz = "0";
    private String cj;
    private String dm;
    private String mc;
    private String nj;
    private String sfyz = "";
    /**
     * Null for a node with no children. The getter and setter share the list reference with the
     * caller, so changes to the returned list show up in this node.
     */
    private List<DjxzBean> dates;

    public String getSfyz() {
        return sfyz;
    }

    public void setSfyz(String sfyz) {
        this.sfyz = sfyz;
    }

    public String getNj() {
        return nj;
    }

    public void setNj(String nj) {
        this.nj = nj;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getDm() {
        return dm;
    }

    public void setDm(String dm) {
        this.dm = dm;
    }

    public String getIszk() {
        return iszk;
    }

    public void setIszk(String iszk) {
        this.iszk = iszk;
    }

    public String getIsxz() {
        return isxz;
    }

    public void setIsxz(String isxz) {
        this.isxz = isxz;
    }

    public String getCj() {
        return cj;
    }

    public void setCj(String cj) {
        this.cj = cj;
    }

    public List<DjxzBean> getDates() {
        return dates;
    }

    public void setDates(List<DjxzBean> dates) {
        this.dates = dates;
    }

}
