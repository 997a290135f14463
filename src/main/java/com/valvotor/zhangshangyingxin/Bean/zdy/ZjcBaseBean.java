/*
 * Holds seven independent strings (ddsjct, jssjct, jcinfo, jcAnalyse, jcstr, skjc and analyse),
 * each with a getter and setter and no other logic. Only the default constructor exists, so every
 * value starts null until set, and the setters store whatever they receive, null or empty
 * included. Unlike the list-based jcinfo in ZdyViewBean.FieldZjcBean, jcinfo here is a plain
 * string.
 */
package com.valvotor.zhangshangyingxin.Bean.zdy;

public class ZjcBaseBean {

    private String ddsjct;
    private String jssjct;
    private String jcinfo;
    private String jcAnalyse;
    private String jcstr;
    private String skjc;
    private String analyse;

    public String getDdsjct() {
        return ddsjct;
    }

    public void setDdsjct(String ddsjct) {
        this.ddsjct = ddsjct;
    }

    public String getJssjct() {
        return jssjct;
    }

    public void setJssjct(String jssjct) {
        this.jssjct = jssjct;
    }

    public String getJcinfo() {
        return jcinfo;
    }

    public void setJcinfo(String jcinfo) {
        this.jcinfo = jcinfo;
    }

    public String getJcAnalyse() {
        return jcAnalyse;
    }

    public void setJcAnalyse(String jcAnalyse) {
        this.jcAnalyse = jcAnalyse;
    }

    public String getJcstr() {
        return jcstr;
    }

    public void setJcstr(String jcstr) {
        this.jcstr = jcstr;
    }

    public String getSkjc() {
        return skjc;
    }

    public void setSkjc(String skjc) {
        this.skjc = skjc;
    }

    public String getAnalyse() {
        return analyse;
    }

    public void setAnalyse(String analyse) {
        this.analyse = analyse;
    }


}
