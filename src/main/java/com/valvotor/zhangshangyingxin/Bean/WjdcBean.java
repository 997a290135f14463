/*
 * Holds a header of nine strings plus a list of WjdcDTO entries, and both classes implement
 * Serializable. Every string field starts as an empty string, so getters return "" rather than
 * null until a setter stores null. The wjdc list starts as null. There is no logic beyond
 * accessors and toString.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.io.Serializable;
import java.util.List;

public class WjdcBean implements Serializable {
    private String tocken="";
    private String msg="";
    private String xxdm="";
    private String wjbt="";
    private String flag="";
    private String setupid="";
    private String wjsm="";
    private String reply="";
    private String xxmc="";

    /**
     * Null by default, unlike the string fields, so callers must check it before iterating;
     * getWjdc returns the stored list itself.
     */
    private List<WjdcDTO> wjdc;

    public String getTocken() {
        return tocken;
    }

    public void setTocken(String tocken) {
        this.tocken = tocken;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getXxdm() {
        return xxdm;
    }

    public void setXxdm(String xxdm) {
        this.xxdm = xxdm;
    }

    public String getWjbt() {
        return wjbt;
    }

    public void setWjbt(String wjbt) {
        this.wjbt = wjbt;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getSetupid() {
        return setupid;
    }

    public void setSetupid(String setupid) {
        this.setupid = setupid;
    }

    public String getWjsm() {
        return wjsm;
    }

    public void setWjsm(String wjsm) {
        this.wjsm = wjsm;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getXxmc() {
        return xxmc;
    }

    public void setXxmc(String xxmc) {
        this.xxmc = xxmc;
    }

    public List<WjdcDTO> getWjdc() {
        return wjdc;
    }

    public void setWjdc(List<WjdcDTO> wjdc) {
        this.wjdc = wjdc;
    }

    @Override
    public String toString() {
        // Prints all ten fields in declaration order. The list's own toString renders wjdc, and
        // since WjdcDTO defines none, each entry shows as its class name and hash code; a null
        // list prints as null.
        return "WjdcBean{" +
                "tocken='" + tocken + '\'' +
                ", msg='" + msg + '\'' +
                ", xxdm='" + xxdm + '\'' +
                ", wjbt='" + wjbt + '\'' +
                ", flag='" + flag + '\'' +
                ", setupid='" + setupid + '\'' +
                ", wjsm='" + wjsm + '\'' +
                ", reply='" + reply + '\'' +
                ", xxmc='" + xxmc + '\'' +
                ", wjdc=" + wjdc +
                '}';
    }

    /**
     * As a non-static inner class, every WjdcDTO holds a hidden reference to an enclosing WjdcBean
     * and can be created only through one. Serializing a WjdcDTO carries that enclosing WjdcBean
     * along with it. Its five strings also default to "".
     */
    public class WjdcDTO implements Serializable {
        private String xx="";
        private String dajg="";
        private String wtms="";
        private String id="";
        private String wtlx="";

        public String getXx() {
            return xx;
        }

        public void setXx(String xx) {
            this.xx = xx;
        }

        public String getDajg() {
            return dajg;
        }

        public void setDajg(String dajg) {
            this.dajg = dajg;
        }

        public String getWtms() {
            return wtms;
        }

        public void setWtms(String wtms) {
            this.wtms = wtms;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWtlx() {
            return wtlx;
        }

        public void setWtlx(String wtlx) {
            this.wtlx = wtlx;
        }
    }
}
