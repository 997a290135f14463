/*
 * Has the same top-level flag, msg, tocken and xxdm strings around a DataBean as the other
 * holders, but here the DataBean holds a single bjlist of BjlistBean rows. Unlike the
 * GetYxzj*TjBean classes, none of these types implements Serializable, so ObjectOutputStream
 * rejects them as they stand. All values are strings, and lists are held by reference.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

public class JflBjBean {

    private String flag;
    /**
     * Null until setData; no DataBean is created by default.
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
     * Holds only bjlist, which is null until setBjlist; an empty list and a missing one are both
     * possible.
     */
    public static class DataBean {
        private List<BjlistBean> bjlist;

        public List<BjlistBean> getBjlist() {
            return bjlist;
        }

        public void setBjlist(List<BjlistBean> bjlist) {
            this.bjlist = bjlist;
        }

        /**
         * All seven values are strings, including ration; sums or percentages must be parsed by
         * the caller, and nothing here checks lqrs, jqrs, wjqrs and wjrs against each other.
         */
        public static class BjlistBean {

            private String lqrs;
            private String jqrs;
            private String bjmc;
            private String ration;
            private String wjqrs;
            /**
             * Set independently of bjmc; nothing enforces unique codes within bjlist.
             */
            private String bjdm;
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

            public String getBjmc() {
                return bjmc;
            }

            public void setBjmc(String bjmc) {
                this.bjmc = bjmc;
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

            public String getBjdm() {
                return bjdm;
            }

            public void setBjdm(String bjdm) {
                this.bjdm = bjdm;
            }
        }
    }
}
