/*
 * Has the same top-level strings plus DataBean as JflBjBean, with a single yxlist of YxlistBean
 * rows in place of bjlist. None of the classes implements Serializable, so this object cannot go
 * through Java serialization without changes. Every accessor passes references straight through.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

public class JflYxBean {

    private String flag;
    /**
     * Starts null; callers must check it before reading yxlist.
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
     * Carries only yxlist, which stays null until setYxlist, so iteration needs a null check.
     */
    public static class DataBean {
        private List<YxlistBean> yxlist;

        public List<YxlistBean> getYxlist() {
            return yxlist;
        }

        public void setYxlist(List<YxlistBean> yxlist) {
            this.yxlist = yxlist;
        }

        /**
         * lqrs, jqrs, wjqrs, wjrs and ration are text; numeric work means parsing them, and no
         * method relates one to another.
         */
        public static class YxlistBean {

            /**
             * yxbdm and yxbmc are set separately, and duplicates of either within yxlist are not
             * prevented.
             */
            private String yxbdm;
            private String yxbmc;
            private String lqrs;
            private String jqrs;
            private String wjqrs;
            private String ration;
            private String wjrs;

            public String getRation() {
                return ration;
            }

            public void setRation(String ration) {
                this.ration = ration;
            }

            public String getWjrs() {
                return wjrs;
            }

            public void setWjrs(String wjrs) {
                this.wjrs = wjrs;
            }

            public String getJqrs() {
                return jqrs;
            }

            public void setJqrs(String jqrs) {
                this.jqrs = jqrs;
            }

            public String getWjqrs() {
                return wjqrs;
            }

            public void setWjqrs(String wjqrs) {
                this.wjqrs = wjqrs;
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
        }
    }
}
