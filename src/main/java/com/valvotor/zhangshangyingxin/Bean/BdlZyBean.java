/*
 * Same envelope as BaodaoQkBean, with data holding a list of rows. Each row has zydm and zymc and
 * the strings bdrs, lqrs and bdl. No value is computed here: bdl is kept as given, not worked out
 * from bdrs and lqrs.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

public class BdlZyBean {

    private String flag;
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

    public static class DataBean {
        private List<ZylistBean> zylist;

        /**
         * Returns the stored list reference rather than a copy, so changes a caller makes show in
         * this bean; null until setZylist runs.
         */
        public List<ZylistBean> getZylist() {
            return zylist;
        }

        public void setZylist(List<ZylistBean> zylist) {
            this.zylist = zylist;
        }

        /**
         * Static nested, so a row exists apart from any DataBean and can be built on its own.
         */
        public static class ZylistBean {

            private String zydm;
            private String zymc;
            private String bdrs;
            private String lqrs;
            private String bdl;

            public String getZydm() {
                return zydm;
            }

            public void setZydm(String zydm) {
                this.zydm = zydm;
            }

            public String getBdl() {
                return bdl;
            }

            public void setBdl(String bdl) {
                this.bdl = bdl;
            }

            public String getLqrs() {
                return lqrs;
            }

            public void setLqrs(String lqrs) {
                this.lqrs = lqrs;
            }

            public String getBdrs() {
                return bdrs;
            }

            public void setBdrs(String bdrs) {
                this.bdrs = bdrs;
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
