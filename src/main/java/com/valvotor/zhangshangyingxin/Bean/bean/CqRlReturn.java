/*
 * Groups a reply's flag, msg, tocken, xxdm and fwqrq strings with two lists: timedes, holding
 * TimedesBean entries, and resultSet, holding CqRlBean entries. Only the implicit no-argument
 * constructor exists, so every field is null until its setter runs.
 */
package com.valvotor.zhangshangyingxin.Bean.bean;

import java.util.List;

public class CqRlReturn {

    private String msg;
    private String tocken;
    private String xxdm;
    private String fwqrq;
    private String flag;
    /**
     * Both lists are returned as the stored objects, not copies. Nothing in this class ties their
     * sizes or order together; entries in the two lists share only a taskid field.
     */
    private List<TimedesBean> timedes;
    private List<CqRlBean> resultSet;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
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

    public String getFwqrq() {
        return fwqrq;
    }

    public void setFwqrq(String fwqrq) {
        this.fwqrq = fwqrq;
    }

    public List<TimedesBean> getTimedes() {
        return timedes;
    }

    public void setTimedes(List<TimedesBean> timedes) {
        this.timedes = timedes;
    }

    public List<CqRlBean> getResultSet() {
        return resultSet;
    }

    public void setResultSet(List<CqRlBean> resultSet) {
        this.resultSet = resultSet;
    }

}
