/*
 * Holds eleven strings: the constructor sets ten of them together, and only its setter sets
 * isescape. The ten constructor-set fields have no default and stay null when the no-argument
 * constructor is used, while isescape starts as an empty string. toString prints the ten
 * constructor-set fields but not isescape.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class XxzxDateContent {
    public XxzxDateContent() {
    }

    /**
     * Parameter order is lbmc, title, username, hits, flag, publish_time, notice, msg, tocken,
     * xxdm, matching field declaration order; since all are Strings, swapped arguments compile
     * unnoticed. isescape is not a parameter and keeps its "" default until setIsescape is called.
     */
    public XxzxDateContent(String lbmc, String title, String username, String hits, String flag, String publish_time, String notice, String msg, String tocken, String xxdm) {
        this.lbmc = lbmc;
        this.title = title;
        this.username = username;
        this.hits = hits;
        this.flag = flag;
        this.publish_time = publish_time;
        this.notice = notice;
        this.msg = msg;
        this.tocken = tocken;
        this.xxdm = xxdm;
    }

    private String lbmc;
    private String title;
    private String username;
    private String hits;
    private String flag;
    private String publish_time;
    private String notice;
    private String msg;
    private String tocken;
    private String xxdm;
    /**
     * The only field here with a default; its initializer runs before the body of either
     * constructor, even though it is declared below them.
     */
    private String isescape="";

    public String getIsescape() {
        return isescape;
    }

    public void setIsescape(String isescape) {
        this.isescape = isescape;
    }

    public String getLbmc() {
        return lbmc;
    }

    public void setLbmc(String lbmc) {
        this.lbmc = lbmc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTocken() {
        return tocken;
    }

    public void setTocken(String tocken) {
        this.tocken = tocken;
    }

    public String getXxdm() {
        return xxdm;
    }

    public void setXxdm(String xxdm) {
        this.xxdm = xxdm;
    }

    @Override
    public String toString() {
        // Leaves isescape out, so two objects that differ only in isescape print the same text.
        return "XxzxDateContent{" +
                "lbmc='" + lbmc + '\'' +
                ", title='" + title + '\'' +
                ", username='" + username + '\'' +
                ", hits='" + hits + '\'' +
                ", flag='" + flag + '\'' +
                ", publish_time='" + publish_time + '\'' +
                ", notice='" + notice + '\'' +
                ", msg='" + msg + '\'' +
                ", tocken='" + tocken + '\'' +
                ", xxdm='" + xxdm + '\'' +
                '}';
    }
}
