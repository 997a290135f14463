/*
 * Holds two int values, state and xq, and two strings, dj and jc, with plain accessors. There is
 * no declared constructor, so the ints start at 0 and the strings at null until they are set.
 */
package com.valvotor.zhangshangyingxin.Bean.dyn.bean;

public class ZjcBean {

    private int state;
    private String dj;
    private int xq;
    private String jc;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDj() {
        return dj;
    }

    public void setDj(String dj) {
        this.dj = dj;
    }

    public int getXq() {
        return xq;
    }

    public void setXq(int xq) {
        this.xq = xq;
    }

    public String getJc() {
        return jc;
    }

    public void setJc(String jc) {
        this.jc = jc;
    }
}
