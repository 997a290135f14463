/*
 * Mirrors the other statistics holders: five top-level strings plus a DataBean with two lists,
 * here yxlist and hjdic. Each type in the tree is Serializable, which lets the object go through
 * Java serialization only while the List instances and their elements are serializable as well.
 * With no declared serialVersionUID, any change to a class's fields changes its derived ID and
 * breaks reading older serialized copies. Getters and setters pass references straight through,
 * with no copying, defaults or checks.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.io.Serializable;
import java.util.List;

public class GetYxzjYxbTjBean implements Serializable {

    private String flag;
    /**
     * Stays null unless setData is called, so code reading yxlist or hjdic must check it first.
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
     * Needs to remain Serializable because the outer bean stores it; otherwise serializing the
     * outer bean throws NotSerializableException.
     */
    public static class DataBean implements Serializable{
        private List<YxlistBean> yxlist;
        private List<HjdicBean> hjdic;

        public List<YxlistBean> getYxlist() {
            return yxlist;
        }

        public void setYxlist(List<YxlistBean> yxlist) {
            this.yxlist = yxlist;
        }

        public List<HjdicBean> getHjdic() {
            return hjdic;
        }

        public void setHjdic(List<HjdicBean> hjdic) {
            this.hjdic = hjdic;
        }

        /**
         * Every value, including ration and yblration, is a String; parsing for arithmetic or
         * ordering is left to callers. Nothing checks that yxbdm values are unique within yxlist.
         */
        public static class YxlistBean implements Serializable{

            private String yxbdm;
            private String yxbmc;
            private String lqrs;
            private String yblrs;
            private String ration;
            private String yblration;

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

            public String getLqrs() {
                return lqrs;
            }

            public void setLqrs(String lqrs) {
                this.lqrs = lqrs;
            }

            public String getYxbmc() {
                return yxbmc;
            }

            public void setYxbmc(String yxbmc) {
                this.yxbmc = yxbmc;
            }

            public String getYxbdm() {
                return yxbdm;
            }

            public void setYxbdm(String yxbdm) {
                this.yxbdm = yxbdm;
            }

            public String getYblrs() {
                return yblrs;
            }

            public void setYblrs(String yblrs) {
                this.yblrs = yblrs;
            }
        }

        /**
         * A separate type from the identically shaped HjdicBean classes in the other beans, so
         * lists of them cannot be mixed.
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
    }
}
