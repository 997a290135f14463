/*
 * Another statistics holder of the same form: five top-level strings around a DataBean that
 * carries hjdic and zylist. All nested types implement Serializable, so Java serialization of the
 * outer object works only if the chosen List implementations and their elements are serializable
 * too. serialVersionUID is not declared, so the JVM computes it from the class structure, and
 * changing fields invalidates copies serialized before the change. Accessors just store and return
 * references.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.io.Serializable;
import java.util.List;

public class GetYxzjZyTjBean implements Serializable {

    private String flag;
    /**
     * No default object is created; data is null until setData.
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
     * Kept Serializable so that writing the outer bean does not fail with NotSerializableException
     * on this field.
     */
    public static class DataBean implements Serializable{
        private List<HjdicBean> hjdic;
        private List<ZylistBean> zylist;

        public List<HjdicBean> getHjdic() {
            return hjdic;
        }

        public void setHjdic(List<HjdicBean> hjdic) {
            this.hjdic = hjdic;
        }

        public List<ZylistBean> getZylist() {
            return zylist;
        }

        public void setZylist(List<ZylistBean> zylist) {
            this.zylist = zylist;
        }

        /**
         * Has the same dm and mc pair as the HjdicBean classes elsewhere, but Java treats each as
         * its own type.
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
         * lqrs, yblrs, ration and yblration are held as text, so numeric use requires parsing by
         * the caller. zydm and zymc are set independently, and nothing enforces unique codes
         * within zylist.
         */
        public static class ZylistBean implements Serializable{

            private String lqrs;
            private String ration;
            private String yblration;
            private String zydm;
            private String yblrs;
            private String zymc;

            public String getRation() {
                return ration;
            }

            public void setRation(String ration) {
                this.ration = ration;
            }

            public String getZydm() {
                return zydm;
            }

            public void setZydm(String zydm) {
                this.zydm = zydm;
            }

            public String getYblration() {
                return yblration;
            }

            public void setYblration(String yblration) {
                this.yblration = yblration;
            }

            public String getLqrs() {
                return lqrs;
            }

            public void setLqrs(String lqrs) {
                this.lqrs = lqrs;
            }


            public String getYblrs() {
                return yblrs;
            }

            public void setYblrs(String yblrs) {
                this.yblrs = yblrs;
            }

            public String getZymc() {
                return zymc;
            }

            public void setZymc(String zymc) {
                this.zymc = zymc;
            }
        }
    }
}
