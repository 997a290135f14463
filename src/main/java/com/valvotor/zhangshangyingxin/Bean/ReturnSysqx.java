/*
 * Carries a reply whose data is a list of SysqxBean entries beside flag, msg, tocken and xxdm
 * strings; each getter returns its field as stored and each setter overwrites it.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

public class ReturnSysqx {
    private String flag;
    private String msg;
    private String tocken;
    /**
     * Null until set; setData keeps the given list object, not a copy.
     */
    private List<SysqxBean> data;
    private String xxdm;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<SysqxBean> getData() {
        return data;
    }

    public void setData(List<SysqxBean> data) {
        this.data = data;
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
}
