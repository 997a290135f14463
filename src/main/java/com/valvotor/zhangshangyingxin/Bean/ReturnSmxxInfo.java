/*
 * Read-only student record with a no-argument constructor and getters only, so it is filled by
 * reflection; every state is a string compared as text, and a missing key leaves null.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

/**
 * The data of a scanned student: check-in state bmzt ("1" done), ssfpzt ("1" pick a bed),
 * fees, profile, dorm, face-match text and the photo paths zp and shz.
 */
public class ReturnSmxxInfo {
    private String bmzt;
    private String ssfpzt;
    /**
     * jfzt is text like the other states; compare it with equals, since == checks the identity of
     * String objects.
     */
    private String jfzt;
    /**
     * Null, not empty, when the reply has no fee list.
     */
    private List<SfxxBean> sfxx;
    private String csrq;
    private String ksh;
    private String xm;
    private String xb;
    private String mz;
    private String jg;
    private String zzmm;
    private String yxmc;
    private String zymc;
    private String bjmc;
    private String rzss;
    private String facematch;
    /**
     * zp and shz hold paths only; nothing here loads or checks the pictures.
     */
    private String zp;
    private String shz;

    public ReturnSmxxInfo() {
    }

    public String getBmzt() {
        return bmzt;
    }

    public String getSsfpzt() {
        return ssfpzt;
    }

    public String getJfzt() {
        return jfzt;
    }

    public List<SfxxBean> getSfxx() {
        return sfxx;
    }

    public String getCsrq() {
        return csrq;
    }

    public String getKsh() {
        return ksh;
    }

    public String getXm() {
        return xm;
    }

    public String getXb() {
        return xb;
    }

    public String getMz() {
        return mz;
    }

    public String getJg() {
        return jg;
    }

    public String getZzmm() {
        return zzmm;
    }

    public String getYxmc() {
        return yxmc;
    }

    public String getZymc() {
        return zymc;
    }

    public String getBjmc() {
        return bjmc;
    }

    public String getRzss() {
        return rzss;
    }

    public String getFacematch() {
        return facematch;
    }

    public String getZp() {
        return zp;
    }

    public String getShz() {
        return shz;
    }
}
