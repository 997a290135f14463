/*
 * Follows the JflBjBean layout, with a single zylist of ZylistBean rows under DataBean. None of
 * these types implements Serializable, so Java serialization of the object would throw
 * NotSerializableException. The fields are plain references with no defaults, copying or checks.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

public class JflZyBean {

    private String flag;
    /**
     * Null until setData is called; read it with a null check.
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
     * Holds only zylist, null until setZylist.
     */
    public static class DataBean {
        private List<ZylistBean> zylist;

        public List<ZylistBean> getZylist() {
            return zylist;
        }

        public void setZylist(List<ZylistBean> zylist) {
            this.zylist = zylist;
        }

        /**
         * Seven string values; ration and the lqrs, jqrs, wjqrs and wjrs fields must be parsed
         * before any arithmetic, and nothing keeps them consistent with each other.
         */
        public static class ZylistBean {

            private String lqrs;
            private String jqrs;
            private String ration;
            private String wjqrs;
            /**
             * zydm is independent of zymc; nothing stops two rows in zylist from sharing a code.
             */
            private String zydm;
            private String wjrs;
            private String zymc;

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

            public String getZydm() {
                return zydm;
            }

            public void setZydm(String zydm) {
                this.zydm = zydm;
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

            public String getZymc() {
                return zymc;
            }

            public void setZymc(String zymc) {
                this.zymc = zymc;
            }
        }
    }
}
