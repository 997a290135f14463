/*
 * A mutable holder with five top-level strings and a nested DataBean that holds two lists, hjdic
 * and bjlist. Every class in this tree implements Serializable, so the whole object can be written
 * with Java serialization as long as the List instances and their elements are serializable too.
 * No class declares serialVersionUID, so the JVM derives one from the class shape. Adding or
 * removing a field therefore stops earlier serialized copies from being read back. There is no
 * logic: each getter returns the stored reference and each setter replaces it.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.io.Serializable;
import java.util.List;

public class GetYxzjBjTjBean implements Serializable {

    private String flag;
    /**
     * Null until setData runs; callers must check it before reaching either list.
     */
    private DataBean data;
    private String msg;
    private String tocken;
    private String xxdm;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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

    /**
     * Must stay Serializable because the outer class holds it in a field; if it lost the
     * interface, writing the outer object would throw NotSerializableException.
     */
    public static class DataBean implements Serializable{
        private List<HjdicBean> hjdic;
        private List<BjlistBean> bjlist;

        public List<HjdicBean> getHjdic() {
            return hjdic;
        }

        public void setHjdic(List<HjdicBean> hjdic) {
            this.hjdic = hjdic;
        }

        public List<BjlistBean> getBjlist() {
            return bjlist;
        }

        public void setBjlist(List<BjlistBean> bjlist) {
            this.bjlist = bjlist;
        }

        /**
         * Has the same shape as the HjdicBean classes in the other statistics beans but is a
         * distinct type, so a list of one cannot be assigned to a field of another.
         */
        public static class HjdicBean implements Serializable{

            private String dm;
            private String mc;

            public String getMc() {
                return mc;
            }

            public void setMc(String mc) {
                this.mc = mc;
            }

            public String getDm() {
                return dm;
            }

            public void setDm(String dm) {
                this.dm = dm;
            }
        }

        /**
         * All six values, including ration and yblration, are strings. Arithmetic or sorting on
         * them needs the caller to parse them, and nothing here checks lqrs, yblrs and the two
         * ratios against one another.
         */
        public static class BjlistBean implements Serializable{

            private String lqrs;
            private String bjmc;
            private String ration;
            private String yblration;
            private String bjdm;
            private String yblrs;

            public String getRation() {
                return ration;
            }

            public void setRation(String ration) {
                this.ration = ration;
            }

            public String getYblration() {
                return yblration;
            }

            public void setYblration(String yblration) {
                this.yblration = yblration;
            }

            public String getBjmc() {
                return bjmc;
            }

            public void setBjmc(String bjmc) {
                this.bjmc = bjmc;
            }

            public String getLqrs() {
                return lqrs;
            }

            public void setLqrs(String lqrs) {
                this.lqrs = lqrs;
            }

            public String getBjdm() {
                return bjdm;
            }

            public void setBjdm(String bjdm) {
                this.bjdm = bjdm;
            }

            public String getYblrs() {
                return yblrs;
            }

            public void setYblrs(String yblrs) {
                this.yblrs = yblrs;
            }
        }
    }
}
