package com.valvotor.zhangshangyingxin.Bean;

/**
 * One check-in business a teacher may scan for: code dm, name mc, note bz, message bdmsg.
 */
public class SysqxBean {
    private String dm;
    private String mc;
    private String bz;
    private String bdmsg;

    public String getDm() {
        return dm;
    }

    public String getMc() {
        return mc;
    }

    public String getBz() {
        return bz;
    }

    public String getBdmsg() {
        return bdmsg;
    }
}
