/*
 * An option with a text mc and an int state, which defaults to 0 when absent.
 */
package com.valvotor.zhangshangyingxin.Bean.zdy;

public class StateKpFieldOptionsBean {
    private String mc;
    private int state;

    public String getMc() {
        return mc;
    }

    public int getState() {
        return state;
    }
}
