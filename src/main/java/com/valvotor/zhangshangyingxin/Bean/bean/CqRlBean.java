/*
 * Holds six string fields for one entry, among them taskid and the rq, kssj and jssj values.
 * CqRlReturn keeps a list of these in its resultSet.
 */
package com.valvotor.zhangshangyingxin.Bean.bean;

public class CqRlBean {

    /**
     * All fields start null and are stored as given. Because rq, kssj and jssj are text, comparing
     * them orders characters, not values.
     */
    private String cqfs;
    private String rq;
    private String qdzt;
    private String jssj;
    private String kssj;
    private String taskid;

    public String getCqfs() {
        return cqfs;
    }

    public void setCqfs(String cqfs) {
        this.cqfs = cqfs;
    }

    public String getRq() {
        return rq;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    public String getQdzt() {
        return qdzt;
    }

    public void setQdzt(String qdzt) {
        this.qdzt = qdzt;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public String getKssj() {
        return kssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }
}
