/*
 * Holds one login result as mutable fields: strings for flag, userid, type, msg, tocken, xxdm and
 * xxmc, plus a list of PersonDate records. Each field has a plain getter and setter. The
 * no-argument constructor leaves every field at its default, and the eight-argument one fills the
 * same eight fields that toString prints.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.ArrayList;

public class LoginDate {
    private String flag;
    private String userid;
    /**
     * The setter and getter store and return the same list object, so a change made through either
     * side shows on the other; the field stays null until it is set.
     */
    private ArrayList<PersonDate> resultSet;
    private String type;
    private String msg;
    private String tocken;
    private String xxdm;
    private String xxmc;
    /**
     * initpwd, ifck and bdzp start as "" rather than null, so their getters return "" until a
     * setter runs; neither constructor sets them and toString leaves them out.
     */
    private String initpwd = "";
    private String ifck = "";
    private String bdzp = "";


    public String getInitpwd() {
        return initpwd;
    }

    public void setInitpwd(String initpwd) {
        this.initpwd = initpwd;
    }

    public String getBdzp() {
        return bdzp;
    }

    public void setBdzp(String bdzp) {
        this.bdzp = bdzp;
    }

    public String getIfck() {
        return ifck;
    }

    public void setIfck(String ifck) {
        this.ifck = ifck;
    }

    public LoginDate() {

    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getXxmc() {
        return xxmc;
    }

    public void setXxmc(String xxmc) {
        this.xxmc = xxmc;
    }

    public String getXxdm() {
        return xxdm;
    }

    public void setXxdm(String xxdm) {
        this.xxdm = xxdm;
    }

    public String getTocken() {
        return tocken;
    }

    public void setTocken(String tocken) {
        this.tocken = tocken;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public ArrayList<PersonDate> getResultSet() {
        return resultSet;
    }

    public void setResultSet(ArrayList<PersonDate> resultSet) {
        this.resultSet = resultSet;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Stores the arguments in the order they are declared; initpwd, ifck and bdzp keep their ""
     * defaults, and the list is kept as given.
     */
    public LoginDate(String flag, String userid, ArrayList<PersonDate> resultSet, String type, String msg, String tocken, String xxdm,String xxmc) {
        this.flag = flag;
        this.userid = userid;
        this.resultSet = resultSet;
        this.type = type;
        this.msg = msg;
        this.tocken = tocken;
        this.xxdm = xxdm;
        this.xxmc = xxmc;
    }

    @Override
    public String toString() {
        // Prints resultSet through the list's own toString, which calls PersonDate.toString for
        // each element; a null list prints as "null".
        return "LoginDate{" +
                "flag='" + flag + '\'' +
                ", userid='" + userid + '\'' +
                ", resultSet=" + resultSet +
                ", type='" + type + '\'' +
                ", msg='" + msg + '\'' +
                ", tocken='" + tocken + '\'' +
                ", xxdm='" + xxdm + '\'' +
                ", xxmc='" + xxmc + '\'' +
                '}';
    }
}
