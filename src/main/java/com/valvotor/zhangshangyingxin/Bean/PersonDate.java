/*
 * Holds one person's record as strings, with getters, setters, a no-argument constructor and a
 * twelve-argument constructor. It is the element type of LoginDate's resultSet, so
 * LoginDate.toString prints each entry through the toString here.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class PersonDate {
    private String gkksh;
    private String zymc;
    private String xxmc;
    private String sfzjh;
    private String mz;
    private String yxbmc;
    private String xb;
    private String userid;
    private String xm;
    private String yhxh;
    private String yhzh;
    private String bjmc;
    /**
     * zxdkwj, ifck and sfqf start as "" rather than null, while zp starts null; the
     * twelve-argument constructor sets none of these four.
     */
    private String zxdkwj = "";
    private String ifck = "";
    /**
     * sfqf has no accessor under its own name; it is read and written only through getJfzt and
     * setJfzt.
     */
    private String sfqf = "";
    private String zp;

    public PersonDate() {
    }

    public String getZxdkwj() {
        return zxdkwj;
    }

    public void setZxdkwj(String zxdkwj) {
        this.zxdkwj = zxdkwj;
    }

    public String getIfck() {
        return ifck;
    }

    public void setIfck(String ifck) {
        this.ifck = ifck;
    }

    /**
     * Returns sfqf, which is "" if setJfzt has never been called.
     */
    public String getJfzt() {
        return sfqf;
    }

    public void setJfzt(String sfqf) {
        this.sfqf = sfqf;
    }

    public String getZp() {
        return zp;
    }

    public void setZp(String zp) {
        this.zp = zp;
    }

    public String getYhzh() {
        return yhzh;
    }

    public void setYhzh(String yhzh) {
        this.yhzh = yhzh;
    }

    public String getGkksh() {
        return gkksh;
    }

    public void setGkksh(String gkksh) {
        this.gkksh = gkksh;
    }

    public String getBjmc() {
        return bjmc;
    }

    public void setBjmc(String bjmc) {
        this.bjmc = bjmc;
    }

    public String getYhxh() {
        return yhxh;
    }

    public void setYhxh(String yhxh) {
        this.yhxh = yhxh;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public String getYxbmc() {
        return yxbmc;
    }

    public void setYxbmc(String yxbmc) {
        this.yxbmc = yxbmc;
    }

    public String getMz() {
        return mz;
    }

    public void setMz(String mz) {
        this.mz = mz;
    }

    public String getSfzjh() {
        return sfzjh;
    }

    public void setSfzjh(String sfzjh) {
        this.sfzjh = sfzjh;
    }

    public String getXxmc() {
        return xxmc;
    }

    public void setXxmc(String xxmc) {
        this.xxmc = xxmc;
    }

    public String getZymc() {
        return zymc;
    }

    public void setZymc(String zymc) {
        this.zymc = zymc;
    }

    /**
     * Sets twelve fields; zxdkwj, ifck and sfqf keep "" and zp stays null.
     */
    public PersonDate(String gkksh, String zymc, String xxmc, String sfzjh, String mz, String yxbmc, String xb, String userid, String xm, String yhxh, String yhzh, String bjmc) {
        this.gkksh = gkksh;
        this.zymc = zymc;
        this.xxmc = xxmc;
        this.sfzjh = sfzjh;
        this.mz = mz;
        this.yxbmc = yxbmc;
        this.xb = xb;
        this.userid = userid;
        this.xm = xm;
        this.yhxh = yhxh;
        this.yhzh = yhzh;
        this.bjmc = bjmc;
    }

    @Override
    public String toString() {
        // Prints only the twelve constructor fields, in an order different from their declaration:
        // gkksh, then bjmc, yhxh, yhzh and so on, ending with zymc. zxdkwj, ifck, sfqf and zp are
        // left out.
        return "PersonDate{" +
                "gkksh='" + gkksh + '\'' +
                ", bjmc='" + bjmc + '\'' +
                ", yhxh='" + yhxh + '\'' +
                ", yhzh='" + yhzh + '\'' +
                ", xm='" + xm + '\'' +
                ", userid='" + userid + '\'' +
                ", xb='" + xb + '\'' +
                ", yxbmc='" + yxbmc + '\'' +
                ", mz='" + mz + '\'' +
                ", sfzjh='" + sfzjh + '\'' +
                ", xxmc='" + xxmc + '\'' +
                ", zymc='" + zymc + '\'' +
                '}';
    }
}
