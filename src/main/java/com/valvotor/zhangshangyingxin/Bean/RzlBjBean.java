/*
 * Carries a reply whose data object wraps bjlist, a list of BjlistBean rows; each row pairs bjdm
 * and bjmc with the four strings bdrs, kxcws, yfcws and yzcws. RzlYxBean and RzlZyBean repeat this
 * envelope and the same four row strings with yxlist and zylist, so the three classes share one
 * layout. Nothing is derived; every field is null until set.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

public class RzlBjBean {

    private String flag;
    /**
     * Reaching a row takes getData().getBjlist().get(i), and either of the first two steps can
     * return null when that level was never set.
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
     * Static nested, so it can be created on its own without an RzlBjBean instance.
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
         * One row, identified by bjdm with bjmc beside it; it is also static and holds only
         * strings.
         */
        public static class BjlistBean {

            /**
             * These four values are held as strings with no conversion, so whatever format the
             * reply uses passes through unchanged and any use as numbers needs parsing first.
             */
            private String bdrs;
            private String kxcws;
            private String yfcws;
            private String yzcws;
            private String bjdm;
            private String bjmc;

            public String getYzcws() {
                return yzcws;
            }

            public void setYzcws(String yzcws) {
                this.yzcws = yzcws;
            }

            public String getBjmc() {
                return bjmc;
            }

            public void setBjmc(String bjmc) {
                this.bjmc = bjmc;
            }

            public String getYfcws() {
                return yfcws;
            }

            public void setYfcws(String yfcws) {
                this.yfcws = yfcws;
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

            public String getKxcws() {
                return kxcws;
            }

            public void setKxcws(String kxcws) {
                this.kxcws = kxcws;
            }
        }
    }
}
