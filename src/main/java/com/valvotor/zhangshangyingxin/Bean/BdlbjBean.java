/*
 * Same envelope as BaodaoQkBean, with data holding a list of rows. Each row has bjdm and bjmc and
 * the strings bdrs, lqrs and bdl. Every field is plain text, and nothing here relates bdl to the
 * other two.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

public class BdlbjBean {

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
        private List<BjlistBean> bjlist;

        /**
         * Gives out the stored list itself, so edits made through it change this bean; null until
         * setBjlist is called.
         */
        public List<BjlistBean> getBjlist() {
            return bjlist;
        }

        public void setBjlist(List<BjlistBean> bjlist) {
            this.bjlist = bjlist;
        }

        /**
         * Static nested row type, independent of any DataBean instance.
         */
        public static class BjlistBean {

            private String bjdm;
            private String bjmc;
            private String bdrs;
            private String lqrs;
            private String bdl;

            public String getBdl() {
                return bdl;
            }

            public void setBdl(String bdl) {
                this.bdl = bdl;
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

            public String getBdrs() {
                return bdrs;
            }

            public void setBdrs(String bdrs) {
                this.bdrs = bdrs;
            }
        }
    }
}
