/*
 * Holds one fee row as five plain strings, read and written only through getter/setter pairs, with
 * no parsing or checking of the amounts.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class PtjfBean {
    /**
     * Each field starts as an empty string rather than null, so a getter returns "" for a field
     * never set; only an explicit set of null makes it return null.
     */
    private String sfxm	="";//	收费项目	String
    private String sfhj	="";//	学期	String
    private String sfjm	="";//	金额	String
    private String sfyj	="";//	应缴总金额	String
    private String sfqj	="";//	应缴分期总金额	String

    public String getSfxm() {
        return sfxm;
    }

    public void setSfxm(String sfxm) {
        this.sfxm = sfxm;
    }

    public String getSfhj() {
        return sfhj;
    }

    public void setSfhj(String sfhj) {
        this.sfhj = sfhj;
    }

    public String getSfjm() {
        return sfjm;
    }

    public void setSfjm(String sfjm) {
        this.sfjm = sfjm;
    }

    public String getSfyj() {
        return sfyj;
    }

    public void setSfyj(String sfyj) {
        this.sfyj = sfyj;
    }

    public String getSfqj() {
        return sfqj;
    }

    public void setSfqj(String sfqj) {
        this.sfqj = sfqj;
    }
}
