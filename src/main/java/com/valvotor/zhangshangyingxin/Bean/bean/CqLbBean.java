/*
 * Holds one row of a list result: nineteen fields, eighteen strings plus the int rowno, filled
 * through setters after the implicit no-argument constructor. None of the values is parsed or
 * checked, so comparing fields such as ksrq, jsrq, kssj or jssj by value compares them as text,
 * where "9" sorts after "10". CqLbList collects these rows, and CqlbNewBean carries many of the
 * same fields.
 */
package com.valvotor.zhangshangyingxin.Bean.bean;

public class CqLbBean {

    /**
     * The fields have no initializers, so every String getter returns null until its setter runs.
     */
    private String cqfs;
    private String jsrq;
    private String targetid;
    private String ksrq;
    private String kyrq;
    private String rqmode;
    private String mc;
    private String kssj;
    private String jssj;
    private String tasklx;
    private String taskmc;
    private String yhzh;
    private String xinq;
    private String zt;
    private String zdrq;
    private String taskid;
    /**
     * A primitive int, so an unset rowno reads as 0 rather than null, whereas the Integer rowno in
     * CqlbNewBean can be null.
     */
    private int rowno;
    private String xxdm;
    private String cdate;

    /**
     * Each getter returns the field as stored, and each setter overwrites it with no trimming or
     * validation.
     */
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
     * Returns 0 when setRowno was never called, which can't be told apart from an explicitly
     * stored 0.
     */
    public int getRowno() {
        return rowno;
    }

    public void setRowno(int rowno) {
        this.rowno = rowno;
    }

    public String getCqfs() {
        return cqfs;
    }

    public void setCqfs(String cqfs) {
        this.cqfs = cqfs;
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

    public String getKsrq() {
        return ksrq;
    }

    public void setKsrq(String ksrq) {
        this.ksrq = ksrq;
    }

    public String getKyrq() {
        return kyrq;
    }

    public void setKyrq(String kyrq) {
        this.kyrq = kyrq;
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

    public String getTaskmc() {
        return taskmc;
    }

    public void setTaskmc(String taskmc) {
        this.taskmc = taskmc;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public String getTasklx() {
        return tasklx;
    }

    public void setTasklx(String tasklx) {
        this.tasklx = tasklx;
    }

    public String getCdate() {
        return cdate;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public String getXxdm() {
        return xxdm;
    }

    public void setXxdm(String xxdm) {
        this.xxdm = xxdm;
    }
}
