/*
 * Holds the detail record for one task as thirty-six String fields, set one at a time through
 * setters after the implicit no-argument constructor. Values that the field labels mark as counts,
 * dates and times are still kept as text, and the class neither parses nor checks them. A caller
 * doing arithmetic or ordering must convert them first. Each getter returns the stored value
 * unchanged, and an unset field reads as null.
 */
package com.valvotor.zhangshangyingxin.Bean.bean;

public class CqXqBean {
    private String rwdm;//任务代码
    private String taskid;//活动编号
    private String qdjllxr;
    /**
     * Kept as a String, so to add it to yqdrs, wqdrs or qjrs, or to compare it with them, a caller
     * must parse each one. For example, Integer.parseInt("30") gives 30, while an unset null value
     * makes parseInt throw NumberFormatException.
     */
    private String xqdrs;//需签到学生人数
    private String qdjlfw;
    private String rqmode;
    private String qddxmc;//需签到对象名称
    private String pzyq;
    private String qdtj;
    private String pzyqmc;
    private String pushmc;
    private String cqfsmc;//签到方式名称
    private String fwmode;
    /**
     * Stored as given; the class holds only this code and produces nothing from it.
     */
    private String ewmdm;//二维码代码
    /**
     * Nothing here keeps yqdrs, wqdrs and qjrs consistent with xqdrs; whatever the setters receive
     * is stored as it is.
     */
    private String yqdrs;//已签到学生人数
    private String zdrq;
    private String qjrs;//请假人数
    private String fqbmmc;
    private String xinq;
    /**
     * Kept as text, so ordering ksrq against jsrq with String.compareTo is only correct when both
     * use the same fixed-width layout; for example, "9" sorts after "10" as text.
     */
    private String ksrq;//开始日期
    /**
     * Independent of cqfsmc; the class does not derive the name from the code or the code from the
     * name.
     */
    private String cqfs;//考勤方式
    private String wqdrs;//未签到人数
    private String btmc;
    /**
     * Paired with jssj, which is declared further down. Both are unchecked text, so the class does
     * not ensure the start comes before the end.
     */
    private String kssj;//开始时间
    private String fbrgh;//发布人工号
    private String txgz;//提醒规则
    private String fzr;//负责人
    private String pushmsg;
    private String sfpz;
    private String xsewm;
    private String xnxqmc;//学年学期名称
    private String jsrq;//结束日期
    /**
     * Kept apart from fzr and fbrgh, so setting one of these never updates the others.
     */
    private String fzrgh;//负责人工号
    private String fwmc;
    private String qdlx;

    /**
     * Declared apart from the other fields, but declaration order does not change how the
     * accessors work.
     */
    private String jssj;

    /**
     * The accessors below follow no field order. Each getter returns its field as stored, and each
     * setter overwrites it with no check, null included.
     */
    public String getXnxqmc() {
        return xnxqmc;
    }

    public void setXnxqmc(String xnxqmc) {
        this.xnxqmc = xnxqmc;
    }

    public String getZdrq() {
        return zdrq;
    }

    public void setZdrq(String zdrq) {
        this.zdrq = zdrq;
    }

    public String getFzrgh() {
        return fzrgh;
    }

    public void setFzrgh(String fzrgh) {
        this.fzrgh = fzrgh;
    }

    public String getRwdm() {
        return rwdm;
    }

    public void setRwdm(String rwdm) {
        this.rwdm = rwdm;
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

    public String getPushmc() {
        return pushmc;
    }

    public void setPushmc(String pushmc) {
        this.pushmc = pushmc;
    }

    public String getPzyqmc() {
        return pzyqmc;
    }

    public void setPzyqmc(String pzyqmc) {
        this.pzyqmc = pzyqmc;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getQdlx() {
        return qdlx;
    }

    public void setQdlx(String qdlx) {
        this.qdlx = qdlx;
    }

    public String getCqfs() {
        return cqfs;
    }

    public void setCqfs(String cqfs) {
        this.cqfs = cqfs;
    }

    public String getWqdrs() {
        return wqdrs;
    }

    public void setWqdrs(String wqdrs) {
        this.wqdrs = wqdrs;
    }

    public String getQdtj() {
        return qdtj;
    }

    public void setQdtj(String qdtj) {
        this.qdtj = qdtj;
    }

    public String getPushmsg() {
        return pushmsg;
    }

    public void setPushmsg(String pushmsg) {
        this.pushmsg = pushmsg;
    }

    public String getFwmode() {
        return fwmode;
    }

    public void setFwmode(String fwmode) {
        this.fwmode = fwmode;
    }

    public String getXqdrs() {
        return xqdrs;
    }

    public void setXqdrs(String xqdrs) {
        this.xqdrs = xqdrs;
    }

    public String getTxgz() {
        return txgz;
    }

    public void setTxgz(String txgz) {
        this.txgz = txgz;
    }

    public String getFqbmmc() {
        return fqbmmc;
    }

    public void setFqbmmc(String fqbmmc) {
        this.fqbmmc = fqbmmc;
    }

    public String getCqfsmc() {
        return cqfsmc;
    }

    public void setCqfsmc(String cqfsmc) {
        this.cqfsmc = cqfsmc;
    }

    public String getFwmc() {
        return fwmc;
    }

    public void setFwmc(String fwmc) {
        this.fwmc = fwmc;
    }

    public String getQddxmc() {
        return qddxmc;
    }

    public void setQddxmc(String qddxmc) {
        this.qddxmc = qddxmc;
    }

    public String getEwmdm() {
        return ewmdm;
    }

    public void setEwmdm(String ewmdm) {
        this.ewmdm = ewmdm;
    }

    public String getBtmc() {
        return btmc;
    }

    public void setBtmc(String btmc) {
        this.btmc = btmc;
    }

    public String getQdjllxr() {
        return qdjllxr;
    }

    public void setQdjllxr(String qdjllxr) {
        this.qdjllxr = qdjllxr;
    }

    public String getFbrgh() {
        return fbrgh;
    }

    public void setFbrgh(String fbrgh) {
        this.fbrgh = fbrgh;
    }

    public String getJsrq() {
        return jsrq;
    }

    public void setJsrq(String jsrq) {
        this.jsrq = jsrq;
    }

    public String getSfpz() {
        return sfpz;
    }

    public void setSfpz(String sfpz) {
        this.sfpz = sfpz;
    }

    public String getKsrq() {
        return ksrq;
    }

    public void setKsrq(String ksrq) {
        this.ksrq = ksrq;
    }

    public String getPzyq() {
        return pzyq;
    }

    public void setPzyq(String pzyq) {
        this.pzyq = pzyq;
    }

    public String getQdjlfw() {
        return qdjlfw;
    }

    public void setQdjlfw(String qdjlfw) {
        this.qdjlfw = qdjlfw;
    }

    public String getRqmode() {
        return rqmode;
    }

    public void setRqmode(String rqmode) {
        this.rqmode = rqmode;
    }

    /**
     * Returns null if setQjrs was never called, so parse the value only after a null check.
     */
    public String getQjrs() {
        return qjrs;
    }

    public void setQjrs(String qjrs) {
        this.qjrs = qjrs;
    }

    public String getXsewm() {
        return xsewm;
    }

    public void setXsewm(String xsewm) {
        this.xsewm = xsewm;
    }

    public String getKssj() {
        return kssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public String getYqdrs() {
        return yqdrs;
    }

    public void setYqdrs(String yqdrs) {
        this.yqdrs = yqdrs;
    }

    public String getFzr() {
        return fzr;
    }

    public void setFzr(String fzr) {
        this.fzr = fzr;
    }
}
