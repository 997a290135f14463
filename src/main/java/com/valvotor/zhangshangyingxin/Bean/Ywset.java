/*
 * Wraps one list of YwsetDate entries, each an id with a list of ArrayDate lists. toString prints
 * that list through each element's own toString.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.ArrayList;

public class Ywset {

    private ArrayList<YwsetDate> ywset = null;

    public Ywset() {

    }

    public Ywset(ArrayList<YwsetDate> ywset) {
        this.ywset = ywset;
    }

    public ArrayList<YwsetDate> getYwset() {
        return ywset;
    }

    public void setYwset(ArrayList<YwsetDate> ywset) {
        this.ywset = ywset;
    }

    @Override
    public String toString() {
        return "Ywset{" +
                "ywset=" + ywset +
                '}';
    }
}
