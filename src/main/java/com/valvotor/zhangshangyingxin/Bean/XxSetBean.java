/*
 * Holds three strings, xuanxdm, xuanxmc and isxz, each starting as an empty string, so the getters
 * return "" until a setter stores something else; isxz is stored as a String, and nothing here
 * converts it to a boolean.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class XxSetBean {
    private String xuanxdm="";
    private String xuanxmc="";
    private String isxz="";

    public String getXuanxdm() {
        return xuanxdm;
    }

    public void setXuanxdm(String xuanxdm) {
        this.xuanxdm = xuanxdm;
    }

    public String getXuanxmc() {
        return xuanxmc;
    }

    public void setXuanxmc(String xuanxmc) {
        this.xuanxmc = xuanxmc;
    }

    public String getIsxz() {
        return isxz;
    }

    public void setIsxz(String isxz) {
        this.isxz = isxz;
    }

    @Override
    public String toString() {
        return "XxSetBean{" +
                "xuanxdm='" + xuanxdm + '\'' +
                ", xuanxmc='" + xuanxmc + '\'' +
                ", isxz='" + isxz + '\'' +
                '}';
    }
}
