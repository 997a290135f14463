/*
 * Holds a single list of ArrayDate items in the field aa, the same element type that YwsetDate
 * nests two levels deep. Both constructors only store the reference they are given.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.ArrayList;

public class YwsetBeanDate {
    private ArrayList<ArrayDate> aa;

    public YwsetBeanDate() {

    }

    public YwsetBeanDate(ArrayList<ArrayDate> aa) {
        this.aa = aa;
    }


    public ArrayList<ArrayDate> getAa() {
        return aa;
    }

    public void setAa(ArrayList<ArrayDate> aa) {
        this.aa = aa;
    }

    @Override
    public String toString() {
        return "YesetBeanDate{" +
                "aa=" + aa +
                '}';
    }
}
