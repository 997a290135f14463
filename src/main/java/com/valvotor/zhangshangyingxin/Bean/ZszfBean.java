/*
 * Holds string values for a payment request, plus a list of jffsitemDTO entries in zflxs. payway
 * and paywaymc start as empty strings, and every other field starts as null. No toString is
 * declared, so printing an instance gives Object's default class-and-hash text.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

public class ZszfBean {

    /**
     * With the "" default, an unset payway reads as empty rather than null, but passing null to
     * setPayway still replaces it.
     */
    private String payway = "";
    private String ddms;
    private String hjje;
    private String funcid;
    private String groupdm;
    private String itemdm;
    /**
     * Null until setZflxs is called, and the getter returns the stored list itself.
     */
    private List<jffsitemDTO> zflxs;
    private String paywaymc="";

    public String getPaywaymc() {
        return paywaymc;
    }

    public void setPaywaymc(String paywaymc) {
        this.paywaymc = paywaymc;
    }

    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }

    public String getDdms() {
        return ddms;
    }

    public void setDdms(String ddms) {
        this.ddms = ddms;
    }

    public List<jffsitemDTO> getZflxs() {
        return zflxs;
    }

    public void setZflxs(List<jffsitemDTO> zflxs) {
        this.zflxs = zflxs;
    }

    public String getHjje() {
        return hjje;
    }

    public void setHjje(String hjje) {
        this.hjje = hjje;
    }

    public String getFuncid() {
        return funcid;
    }

    public void setFuncid(String funcid) {
        this.funcid = funcid;
    }

    public String getGroupdm() {
        return groupdm;
    }

    public void setGroupdm(String groupdm) {
        this.groupdm = groupdm;
    }

    public String getItemdm() {
        return itemdm;
    }

    public void setItemdm(String itemdm) {
        this.itemdm = itemdm;
    }

}
