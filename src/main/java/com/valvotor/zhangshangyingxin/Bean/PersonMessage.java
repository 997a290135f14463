/*
 * Holds one user's session and connection settings as public fields, most of them strings, with
 * getter and setter pairs that read and write the same fields. Three constructors set different
 * subsets. The no-argument one gives pwdStr, xxdm and token the value "". The nineteen-argument
 * one fills most fields. The thirteen-argument one sets token to "" and skips filepath,
 * grantmodule, xnxq, sjqd and zynjdm. Because the fields are public, callers can bypass the
 * accessors, and both routes change the same state.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class PersonMessage {

    public String serviceUrl;//学校IP
    public String userid;//用户名
    public String xm;//姓名
    public String pwdStr;//密码
    public String xxdm;//学校代码
    public String notice_dm;//公告接口
    public String notice_system;
    public String news_dm;
    public String news_system;
    public String rzfs;
    public String usertype;
    public String xxmc;
    public String token;

    /**
     * uuid, xqzh, xqzhstate and xqdlzh start as ""; no constructor sets them, so they change only
     * through setters or direct field writes.
     */
    public String uuid = "";
    public String xqzh = "";
    public String xqzhstate = "";
    public String xqdlzh = "";


    public String getGrantmodule() {
        return grantmodule;
    }

    public void setGrantmodule(String grantmodule) {
        this.grantmodule = grantmodule;
    }

    /**
     * Field initializers run before any constructor body, so the nineteen-argument constructor
     * replaces this "" with its argument, while the other two constructors leave "".
     */
    public String grantmodule = "";


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFilepath() {
        return filepath;
    }

    public boolean isLogin_first_flag() {
        return login_first_flag;
    }

    public void setLogin_first_flag(boolean login_first_flag) {
        this.login_first_flag = login_first_flag;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String filepath;
    /**
     * login_first_flag is a primitive boolean, so it is false unless a constructor argument or the
     * setter makes it true.
     */
    public boolean login_first_flag;
    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getXqzh() {
        return xqzh;
    }

    public void setXqzh(String xqzh) {
        this.xqzh = xqzh;
    }

    /**
     * The accessor pair uses the spelling XqzhState, while the field is xqzhstate; this pair is
     * the only accessor for that field.
     */
    public String getXqzhState() {
        return xqzhstate;
    }

    public void setXqzhState(String xqzhstate) {
        this.xqzhstate = xqzhstate;
    }

    public String getXqdlzh() {
        return xqdlzh;
    }

    public void setXqdlzh(String xqdlzh) {
        this.xqdlzh = xqdlzh;
    }


    public PersonMessage() {
        // Only these three fields are set here; every field without an initializer, such as
        // serviceUrl and userid, stays null.
        pwdStr = "";
        xxdm = "";
        token = "";
    }

    /**
     * Stores all nineteen arguments in the fields of the same names, replacing the "" defaults of
     * token and grantmodule. The argument order is not the field declaration order: xm, filepath
     * and login_first_flag come right after news_system, before token.
     */
    public PersonMessage(String serviceUrl, String userid, String pwdStr, String xxdm, String notice_dm, String notice_system, String news_dm, String news_system, String xm, String filepath, boolean login_first_flag,String token,String grantmodule, String rzfs, String usertype, String xxmc,String xnxq,String sjqd,String zynjdm) {
        this.serviceUrl = serviceUrl;
        this.userid = userid;
        this.pwdStr = pwdStr;
        this.xxdm = xxdm;
        this.notice_dm = notice_dm;
        this.notice_system = notice_system;
        this.news_dm = news_dm;
        this.news_system = news_system;
        this.xm = xm;
        this.filepath = filepath;
        this.login_first_flag = login_first_flag;
        this.token = token;
        this.grantmodule = grantmodule;
        this.rzfs = rzfs;
        this.usertype = usertype;
        this.xxmc = xxmc;
        this.xnxq = xnxq;
        this.sjqd = sjqd;
        this.zynjdm = zynjdm;
    }


    /**
     * Sets token to "" first. filepath, xnxq, sjqd and zynjdm stay null, and grantmodule keeps "".
     * In the argument list, xm follows news_system and login_first_flag comes last.
     */
    public PersonMessage(String serviceUrl, String userid, String pwdStr, String xxdm, String notice_dm, String notice_system, String news_dm, String news_system, String xm, String rzfs, String usertype, String xxmc,boolean login_first_flag) {
        token = "";
        this.serviceUrl = serviceUrl;
        this.userid = userid;
        this.pwdStr = pwdStr;
        this.xxdm = xxdm;
        this.notice_dm = notice_dm;
        this.notice_system = notice_system;
        this.news_dm = news_dm;
        this.news_system = news_system;
        this.xm = xm;
        this.rzfs = rzfs;
        this.usertype = usertype;
        this.xxmc = xxmc;
        this.login_first_flag = login_first_flag;
    }

    public String getRzfs() {
        return rzfs;
    }

    public void setRzfs(String rzfs) {
        this.rzfs = rzfs;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    /**
     * Reads the same serviceUrl field as getServiceUrl, differing only in case; setserviceUrl
     * writes the same field as setServiceUrl.
     */
    public String getserviceUrl() {
        return serviceUrl;
    }

    public void setserviceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPwdStr() {
        return pwdStr;
    }

    public void setPwdStr(String pwdStr) {
        this.pwdStr = pwdStr;
    }

    public String getXxdm() {
        return xxdm;
    }

    public void setXxdm(String xxdm) {
        this.xxdm = xxdm;
    }

    public String getNotice_dm() {
        return notice_dm;
    }

    public void setNotice_dm(String notice_dm) {
        this.notice_dm = notice_dm;
    }

    public String getNotice_system() {
        return notice_system;
    }

    public void setNotice_system(String notice_system) {
        this.notice_system = notice_system;
    }

    public String getNews_dm() {
        return news_dm;
    }

    public void setNews_dm(String news_dm) {
        this.news_dm = news_dm;
    }

    public String getNews_system() {
        return news_system;
    }

    public void setNews_system(String news_system) {
        this.news_system = news_system;
    }

    public String getXxmc() {
        return xxmc;
    }

    public void setXxmc(String xxmc) {
        this.xxmc = xxmc;
    }

    public String getXnxq() {
        return xnxq;
    }

    public void setXnxq(String xnxq) {
        this.xnxq = xnxq;
    }

    public String getSjqd() {
        return sjqd;
    }

    public void setSjqd(String sjqd) {
        this.sjqd = sjqd;
    }

    public String getZynjdm() {
        return zynjdm;
    }

    public void setZynjdm(String zynjdm) {
        this.zynjdm = zynjdm;
    }

    /**
     * These fields are declared last but are still filled by the nineteen-argument constructor;
     * with any other constructor they stay null.
     */
    public String xnxq;
    public String sjqd;
    public String zynjdm;


}
