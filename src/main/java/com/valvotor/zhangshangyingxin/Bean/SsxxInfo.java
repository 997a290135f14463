/*
 * Holds the strings ssdm, ssinfo and bjdm plus cwinfo, a list of the same Cwinfo type that
 * ReturnSsxxInfo carries as its data; accessors only store and return, and every field starts
 * null.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

public class SsxxInfo {

    private String ssdm;
    private String ssinfo;
    private String bjdm;
    private List<Cwinfo> cwinfo;

    public String getSsdm() {
        return ssdm;
    }

    public void setSsdm(String ssdm) {
        this.ssdm = ssdm;
    }

    public String getSsinfo() {
        return ssinfo;
    }

    public void setSsinfo(String ssinfo) {
        this.ssinfo = ssinfo;
    }

    public String getBjdm() {
        return bjdm;
    }

    public void setBjdm(String bjdm) {
        this.bjdm = bjdm;
    }

    public List<Cwinfo> getCwinfo() {
        return cwinfo;
    }

    public void setCwinfo(List<Cwinfo> cwinfo) {
        this.cwinfo = cwinfo;
    }
}
