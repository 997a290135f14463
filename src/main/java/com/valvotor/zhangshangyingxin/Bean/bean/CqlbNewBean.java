/*
 * Holds one row of a list result as twenty string fields plus an Integer rowno, filled through
 * setters. Compared with CqLbBean, it adds rwlx, rwlxmc, fwmode, qddx and qddxmc, and lacks
 * tasklx, taskmc and zt. Its rowno is a boxed Integer rather than an int. CqlbNewList gathers
 * these rows.
 */
package com.valvotor.zhangshangyingxin.Bean.bean;

public class CqlbNewBean {

    /**
     * Every String field starts null and is stored exactly as passed to its setter, with no
     * trimming or check.
     */
    private String cqfs;
    private String ksrq;
    private String rwlx;
    private String jsrq;
    private String targetid;
    private String rqmode;
    private String kyrq;
    private String mc;
    private String kssj;
    private String jssj;
    private String rwlxmc;
    private String yhzh;
    private String xinq;
    private String zdrq;
    private String taskid;
    /**
     * A boxed Integer, so it is null until set. Assigning getRowno() to an int while it is unset
     * throws NullPointerException, while a stored value such as 5 unboxes to 5.
     */
    private Integer rowno;
    private String xxdm;
    private String fwmode;
    private String cdate;

    public String getZdrq() {
        return zdrq;
    }

    public void setZdrq(String zdrq) {
        this.zdrq = zdrq;
    }

    public String getYhzh() {
        return yhzh;
    }

    public void setYhzh(String yhzh) {
        this.yhzh = yhzh;
    }

    public String getXinq() {
        return xinq;
    }

    public void setXinq(String xinq) {
        this.xinq = xinq;
    }

    /**
     * Reads qddx, which is declared further down; Java lets methods use a field declared anywhere
     * in the class.
     */
    public String getQddx() {
        return qddx;
    }

    public void setQddx(String qddx) {
        this.qddx = qddx;
    }

    public String getQddxmc() {
        return qddxmc;
    }

    public void setQddxmc(String qddxmc) {
        this.qddxmc = qddxmc;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    /**
     * Returns null when never set, unlike CqLbBean.getRowno, which returns 0.
     */
    public Integer getRowno() {
        return rowno;
    }

    public void setRowno(Integer rowno) {
        this.rowno = rowno;
    }

    /**
     * Declared among the accessors, yet initialised like the other fields, to null, before any
     * constructor body runs. Their position in the class changes nothing for the getters above.
     */
    private String qddx;
    private String qddxmc;

    public String getCqfs() {
        return cqfs;
    }

    public void setCqfs(String cqfs) {
        this.cqfs = cqfs;
    }

    public String getRwlx() {
        return rwlx;
    }

    public void setRwlx(String rwlx) {
        this.rwlx = rwlx;
    }

    public String getJsrq() {
        return jsrq;
    }

    public void setJsrq(String jsrq) {
        this.jsrq = jsrq;
    }

    public String getTargetid() {
        return targetid;
    }

    public void setTargetid(String targetid) {
        this.targetid = targetid;
    }

    public String getKyrq() {
        return kyrq;
    }

    public void setKyrq(String kyrq) {
        this.kyrq = kyrq;
    }

    public String getRwlxmc() {
        return rwlxmc;
    }

    public void setRwlxmc(String rwlxmc) {
        this.rwlxmc = rwlxmc;
    }

    public String getKsrq() {
        return ksrq;
    }

    public void setKsrq(String ksrq) {
        this.ksrq = ksrq;
    }

    public String getRqmode() {
        return rqmode;
    }

    public void setRqmode(String rqmode) {
        this.rqmode = rqmode;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getKssj() {
        return kssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public String getCdate() {
        return cdate;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public String getFwmode() {
        return fwmode;
    }

    public void setFwmode(String fwmode) {
        this.fwmode = fwmode;
    }

    public String getXxdm() {
        return xxdm;
    }

    public void setXxdm(String xxdm) {
        this.xxdm = xxdm;
    }
}
