/*
 * Carries a reply whose data object wraps zylist, a list of ZylistBean rows; each row is keyed by
 * zydm with zymc beside it, plus the four strings bdrs, kxcws, yfcws and yzcws. It follows the
 * same envelope as RzlBjBean and RzlYxBean, differing only in the list name and the key and name
 * fields. Every field starts null.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

public class RzlZyBean {

    private String flag;
    /**
     * Reaching a row takes getData().getZylist().get(i), and either of the first two steps returns
     * null when that level was never set.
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
     * Static nested, so it can be created without an RzlZyBean instance.
     */
    public static class DataBean {
        private List<ZylistBean> zylist;

        public List<ZylistBean> getZylist() {
            return zylist;
        }

        public void setZylist(List<ZylistBean> zylist) {
            this.zylist = zylist;
        }

        public static class ZylistBean {

            /**
             * Held as plain strings with no conversion, so the reply's format passes through
             * unchanged and any numeric use needs parsing first.
             */
            private String bdrs;
            private String kxcws;
            private String yfcws;
            private String yzcws;
            private String zydm;
            private String zymc;

            public String getZydm() {
                return zydm;
            }

            public void setZydm(String zydm) {
                this.zydm = zydm;
            }

            public String getYzcws() {
                return yzcws;
            }

            public void setYzcws(String yzcws) {
                this.yzcws = yzcws;
            }

            public String getYfcws() {
                return yfcws;
            }

            public void setYfcws(String yfcws) {
                this.yfcws = yfcws;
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

            public String getKxcws() {
                return kxcws;
            }

            public void setKxcws(String kxcws) {
                this.kxcws = kxcws;
            }
        }
    }
}
