/*
 * Wraps a single rq string, which is set through the only constructor and can be replaced with
 * setRq.
 */
package com.valvotor.zhangshangyingxin.Bean.dyn.bean;

public class RqBean {

    private String rq;

    public RqBean(String rq) {
        this.rq = rq;
    }

    public String getRq() {
        return rq;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }
}
