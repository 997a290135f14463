/*
 * Carries four status strings and a list of SydDate.JgDTO.SydTO records, all null until set, with
 * no logic beyond getters and setters.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

public class SydDateBean {
    private String tocken;
    private String msg;
    private String xxdm;
    private String flag;
    /**
     * Reuses the SydTO type nested in SydDate, so changing SydTO's fields changes these list
     * elements too.
     */
    private List<SydDate.JgDTO.SydTO> resultSet;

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

    public String getXxdm() {
        return xxdm;
    }

    public void setXxdm(String xxdm) {
        this.xxdm = xxdm;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<SydDate.JgDTO.SydTO> getResultSet() {
        return resultSet;
    }

    public void setResultSet(List<SydDate.JgDTO.SydTO> resultSet) {
        this.resultSet = resultSet;
    }
}
