/*
 * Groups three strings (bjdm, ssinfo, ssdm) with a list of Cwxx entries, with accessors and no
 * other logic.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

public class Cwinfo {
    private String bjdm;
    private String ssinfo;
    private String ssdm;
    /**
     * Shares the class's name; null until setCwinfo, and returned without copying.
     */
    private List<Cwxx> cwinfo;

    public String getBjdm() {
        return bjdm;
    }

    public void setBjdm(String bjdm) {
        this.bjdm = bjdm;
    }

    public String getSsinfo() {
        return ssinfo;
    }

    public void setSsinfo(String ssinfo) {
        this.ssinfo = ssinfo;
    }

    public String getSsdm() {
        return ssdm;
    }

    public void setSsdm(String ssdm) {
        this.ssdm = ssdm;
    }

    public List<Cwxx> getCwinfo() {
        return cwinfo;
    }

    public void setCwinfo(List<Cwxx> cwinfo) {
        this.cwinfo = cwinfo;
    }
}
