/*
 * Holds one entry of four strings, ch_dm, ch_mc, flag and ss_dm, that SsinfoDate collects in its
 * ch_info list; it has no logic beyond its accessors and toString.
 */
package com.valvotor.zhangshangyingxin.Bean;

/*
寝室信息实体类

 */

public class Ssinfo {


    private String ch_mc;
    private String flag;
    private String ch_dm;
    private String ss_dm;

    public Ssinfo() {
    }

    /**
     * Parameters run ch_dm, ch_mc, flag, ss_dm, which is not the field declaration order; all are
     * strings, so a swapped call compiles and stores values in the wrong fields.
     */
    public Ssinfo(String ch_dm, String ch_mc, String flag, String ss_dm) {
        this.ch_dm = ch_dm;
        this.ch_mc = ch_mc;
        this.flag = flag;
        this.ss_dm = ss_dm;
    }

    public String getCh_dm() {
        return ch_dm;
    }

    public void setCh_dm(String ch_dm) {
        this.ch_dm = ch_dm;
    }

    public String getCh_mc() {
        return ch_mc;
    }

    public void setCh_mc(String ch_mc) {
        this.ch_mc = ch_mc;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getSs_dm() {
        return ss_dm;
    }

    public void setSs_dm(String ss_dm) {
        this.ss_dm = ss_dm;
    }

    @Override
    public String toString() {
        return "Ssinfo{" +
                "ch_dm='" + ch_dm + '\'' +
                ", ch_mc='" + ch_mc + '\'' +
                ", flag='" + flag + '\'' +
                ", ss_dm='" + ss_dm + '\'' +
                '}';
    }
}
