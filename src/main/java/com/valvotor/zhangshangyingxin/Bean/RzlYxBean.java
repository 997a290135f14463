/*
 * Carries a reply whose data object wraps yxlist, a list of YxlistBean rows; each row is keyed by
 * yxbdm with yxbmc beside it, plus the four strings bdrs, kxcws, yfcws and yzcws. The envelope and
 * the row strings match RzlBjBean and RzlZyBean, only the key and name fields differ. Every field
 * is null until set.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

public class RzlYxBean {

    private String flag;
    /**
     * Reaching a row takes getData().getYxlist().get(i), and both getData and getYxlist can return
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
     * Static nested, so it can be created without an RzlYxBean instance.
     */
    public static class DataBean {
        private List<YxlistBean> yxlist;

        public List<YxlistBean> getYxlist() {
            return yxlist;
        }

        public void setYxlist(List<YxlistBean> yxlist) {
            this.yxlist = yxlist;
        }

        public static class YxlistBean {

            /**
             * Kept as strings with no conversion, so the reply's format passes through unchanged
             * and any numeric use needs parsing first.
             */
            private String bdrs;
            private String kxcws;
            private String yfcws;
            private String yzcws;
            private String yxbmc;
            private String yxbdm;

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
