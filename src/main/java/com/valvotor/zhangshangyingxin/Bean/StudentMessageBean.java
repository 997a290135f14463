/*
 * Holds a reply made of four top-level strings (flag, msg, tocken, xxdm) and one DataBean.
 * DataBean in turn carries seventeen string fields and three lists of small nested records. Every
 * type here is a plain holder: fields start as null, each getter returns the stored reference and
 * each setter replaces it, with no validation, copying or derived values. Data moves in only
 * through setters and out only through getters, so callers must check data and each list for null
 * before walking into them.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

public class StudentMessageBean {

    private String flag;
    /**
     * Stays null until setData is called; getData hands back the same DataBean instance, so edits
     * made through it change this object's state.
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
     * Static nested, so a DataBean can be created and used without a StudentMessageBean, and it
     * keeps no link back to any holder.
     */
    public static class DataBean {

        private String yxb;
        private String mz;
        private String xb;
        private String ksh;
        private String lxfs;
        private String xm;
        private String bj;
        private String syd;
        private String zsinfo;
        private String jfinfo;
        private String csrq;
        private String bdinfo;
        private String zzmm;
        private String xh;
        private String jg;
        private String zp;
        private String zy;
        /**
         * The three lists are null by default rather than empty, and nothing here stops a list
         * from holding null elements or duplicates.
         */
        private List<YxjzArrayBean> yxjzArray;
        private List<JfArrayBean> jfArray;
        private List<Extendinfo> extendinfo;

        public String getKsh() {
            return ksh;
        }

        public void setKsh(String ksh) {
            this.ksh = ksh;
        }

        public String getCsrq() {
            return csrq;
        }

        public void setCsrq(String csrq) {
            this.csrq = csrq;
        }

        public String getJg() {
            return jg;
        }

        public void setJg(String jg) {
            this.jg = jg;
        }

        public String getJfinfo() {
            return jfinfo;
        }

        public void setJfinfo(String jfinfo) {
            this.jfinfo = jfinfo;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this DataBean; getYxjzArray and getJfArray behave the same way.
         */
        public List<Extendinfo> getExtendinfo() {
            return extendinfo;
        }

        public void setExtendinfo(List<Extendinfo> extendinfo) {
            this.extendinfo = extendinfo;
        }

        public String getBdinfo() {
            return bdinfo;
        }

        public void setBdinfo(String bdinfo) {
            this.bdinfo = bdinfo;
        }

        public String getXh() {
            return xh;
        }

        public void setXh(String xh) {
            this.xh = xh;
        }

        public String getYxb() {
            return yxb;
        }

        public void setYxb(String yxb) {
            this.yxb = yxb;
        }

        public String getXm() {
            return xm;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public String getMz() {
            return mz;
        }

        public void setMz(String mz) {
            this.mz = mz;
        }

        public String getZy() {
            return zy;
        }

        public void setZy(String zy) {
            this.zy = zy;
        }

        public String getSyd() {
            return syd;
        }

        public void setSyd(String syd) {
            this.syd = syd;
        }

        public String getBj() {
            return bj;
        }

        public void setBj(String bj) {
            this.bj = bj;
        }

        public String getZsinfo() {
            return zsinfo;
        }

        public void setZsinfo(String zsinfo) {
            this.zsinfo = zsinfo;
        }

        public String getXb() {
            return xb;
        }

        public void setXb(String xb) {
            this.xb = xb;
        }

        public String getLxfs() {
            return lxfs;
        }

        public void setLxfs(String lxfs) {
            this.lxfs = lxfs;
        }

        public String getZp() {
            return zp;
        }

        public void setZp(String zp) {
            this.zp = zp;
        }

        public String getZzmm() {
            return zzmm;
        }

        public void setZzmm(String zzmm) {
            this.zzmm = zzmm;
        }

        public List<YxjzArrayBean> getYxjzArray() {
            return yxjzArray;
        }

        public void setYxjzArray(List<YxjzArrayBean> yxjzArray) {
            this.yxjzArray = yxjzArray;
        }

        public List<JfArrayBean> getJfArray() {
            return jfArray;
        }

        public void setJfArray(List<JfArrayBean> jfArray) {
            this.jfArray = jfArray;
        }

        /**
         * Pairs two strings, lablename and lablevalue, and checks neither, so either can be null
         * or empty.
         */
        public static class Extendinfo {

            private String lablename;
            private String lablevalue;

            public String getLablename() {
                return lablename;
            }

            public void setLablename(String lablename) {
                this.lablename = lablename;
            }

            public String getLablevalue() {
                return lablevalue;
            }

            public void setLablevalue(String lablevalue) {
                this.lablevalue = lablevalue;
            }
        }

        /**
         * Three independent strings with no toString, equals or hashCode, so two records with
         * equal fields still compare unequal and print in the default Object form.
         */
        public static class YxjzArrayBean {

            private String blqkInfo;
            private String hjmc;
            private String sfxm;

            public String getHjmc() {
                return hjmc;
            }

            public void setHjmc(String hjmc) {
                this.hjmc = hjmc;
            }

            public String getBlqkInfo() {
                return blqkInfo;
            }

            public void setBlqkInfo(String blqkInfo) {
                this.blqkInfo = blqkInfo;
            }

            public String getSfxm() {
                return sfxm;
            }

            public void setSfxm(String sfxm) {
                this.sfxm = sfxm;
            }
        }

        /**
         * Six strings kept exactly as given; nothing here parses them as numbers, so any
         * arithmetic on them must convert them and handle null or non-numeric text itself. sfxm
         * also appears on YxjzArrayBean, but the two classes share no type and nothing links them.
         */
        public static class JfArrayBean {

            private String qianj;
            private String yij;
            private String dkdk;
            private String huanj;
            private String sfxm;
            private String yingj;

            public String getSfxm() {
                return sfxm;
            }

            public void setSfxm(String sfxm) {
                this.sfxm = sfxm;
            }

            public String getDkdk() {
                return dkdk;
            }

            public void setDkdk(String dkdk) {
                this.dkdk = dkdk;
            }

            public String getYij() {
                return yij;
            }

            public void setYij(String yij) {
                this.yij = yij;
            }

            public String getHuanj() {
                return huanj;
            }

            public void setHuanj(String huanj) {
                this.huanj = huanj;
            }

            public String getQianj() {
                return qianj;
            }

            public void setQianj(String qianj) {
                this.qianj = qianj;
            }

            public String getYingj() {
                return yingj;
            }

            public void setYingj(String yingj) {
                this.yingj = yingj;
            }
        }
    }
}
