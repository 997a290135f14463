/*
 * Holds two nullable Integer positions, Dpos and Xpos, which are set together by the two-argument
 * constructor or one at a time by the setters.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class Pospos {
    /**
     * Both fields are boxed Integers, so they are null after the no-argument constructor; unboxing
     * either getter's result into an int would then throw NullPointerException.
     */
    private  Integer Dpos;
    private  Integer  Xpos;

    public Pospos(Integer dpos, Integer xpos) {
        Dpos = dpos;
        Xpos = xpos;
    }

    public Pospos() {
    }

    public Integer getDpos() {
        return Dpos;
    }

    public void setDpos(Integer dpos) {
        Dpos = dpos;
    }

    public Integer getXpos() {
        return Xpos;
    }

    public void setXpos(Integer xpos) {
        Xpos = xpos;
    }

    @Override
    public String toString() {
        return "Pospos{" +
                "Dpos=" + Dpos +
                ", Xpos=" + Xpos +
                '}';
    }
}
