/*
 * Holds the settings of one configurable form control as text values, plus lists of MyDate
 * entries. State is set either through the fifteen-argument constructor or through the setters,
 * and read back through the matching getters; no method checks or derives anything. The
 * constructor covers every field except sf, dq, ds and their three value strings, which stay null
 * until their setters run. toString prints the same fifteen fields the constructor takes, so the
 * six later ones never appear in its output.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.ArrayList;

public class Field {
    private String fieldtype;//控件类别
    /**
     * This flag and ctlchecknull are strings, not booleans, so the reading code decides which text
     * counts as set; both are null after the no-arg constructor.
     */
    private String ctlcheck;//是否需要校验
    private ArrayList<MyDate> data;//选项数据
    private String ctlredmsg;//错误提示
    private String ctlvaltype;//值类型
    private String ctlfonttype;//字体类型
    private String fieldname;//字段名
    /**
     * ctlchecklen and ctlcheckmax are kept as text; any numeric length check must parse them
     * first, and this class does not ensure they hold digits.
     */
    private String ctlchecklen;//长度校验
    private String ctltitle;//标题
    private String ctltype;//控件类型
    private String ctlchecknull;//非空校验
    private String ctlcheckmax;//长度校验
    private String ctlinitmsg;//默认值
    private String eventid;

    /**
     * sf, dq and ds are three separate option lists, each with its own value string (sfvalue,
     * dqvalue, dsvalue); nothing here ties a value to an entry of its list, so keeping them
     * consistent is up to the caller.
     */
    private ArrayList<MyDate> sf;
    private ArrayList<MyDate> dq;
    private ArrayList<MyDate> ds;

    private String sfvalue;
    private String dsvalue;
    private String dqvalue;

    private String ctltitle1;


    /**
     * Leaves every field null, including data and the three lists, so callers must null-check
     * before iterating.
     */
    public Field() {
    }

    /**
     * The argument order follows the declarations except that eventid and ctltitle1 come last;
     * with fourteen String parameters side by side, swapping two of them still compiles and
     * silently stores values in the wrong fields.
     */
    public Field(String fieldtype, String ctlcheck, ArrayList<MyDate> data, String ctlredmsg, String ctlvaltype, String ctlfonttype, String fieldname, String ctlchecklen, String ctltitle, String ctltype, String ctlchecknull, String ctlcheckmax, String ctlinitmsg,String eventid,String ctltitle1) {
        this.fieldtype = fieldtype;
        this.ctlcheck = ctlcheck;
        // The list is stored by reference, not copied, so later changes made through the caller's
        // list also show up through getData.
        this.data = data;
        this.ctlredmsg = ctlredmsg;
        this.ctlvaltype = ctlvaltype;
        this.ctlfonttype = ctlfonttype;
        this.fieldname = fieldname;
        this.ctlchecklen = ctlchecklen;
        this.ctltitle = ctltitle;
        this.ctltype = ctltype;
        this.ctlchecknull = ctlchecknull;
        this.ctlcheckmax = ctlcheckmax;
        this.ctlinitmsg = ctlinitmsg;
        this.eventid=eventid;
        this.ctltitle1=ctltitle1;
    }

    public String getEventid() {
        return eventid;
    }

    public void setEventid(String eventid) {
        this.eventid = eventid;
    }

    public String getCtltitle1() {
        return ctltitle1;
    }

    public void setCtltitle1(String ctltitle1) {
        this.ctltitle1 = ctltitle1;
    }

    public String getFieldtype() {
        return fieldtype;
    }

    public void setFieldtype(String fieldtype) {
        this.fieldtype = fieldtype;
    }

    public String getCtlcheck() {
        return ctlcheck;
    }

    public void setCtlcheck(String ctlcheck) {
        this.ctlcheck = ctlcheck;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this Field.
     */
    public ArrayList<MyDate> getData() {
        return data;
    }

    public void setData(ArrayList<MyDate> data) {
        this.data = data;
    }

    public String getCtlredmsg() {
        return ctlredmsg;
    }

    public void setCtlredmsg(String ctlredmsg) {
        this.ctlredmsg = ctlredmsg;
    }

    public String getCtlvaltype() {
        return ctlvaltype;
    }

    public void setCtlvaltype(String ctlvaltype) {
        this.ctlvaltype = ctlvaltype;
    }

    public String getCtlfonttype() {
        return ctlfonttype;
    }

    public void setCtlfonttype(String ctlfonttype) {
        this.ctlfonttype = ctlfonttype;
    }

    public String getFieldname() {
        return fieldname;
    }

    public void setFieldname(String fieldname) {
        this.fieldname = fieldname;
    }

    public String getCtlchecklen() {
        return ctlchecklen;
    }

    public void setCtlchecklen(String ctlchecklen) {
        this.ctlchecklen = ctlchecklen;
    }

    public String getCtltitle() {
        return ctltitle;
    }

    public void setCtltitle(String ctltitle) {
        this.ctltitle = ctltitle;
    }

    public String getCtlchecknull() {
        return ctlchecknull;
    }

    public void setCtlchecknull(String ctlchecknull) {
        this.ctlchecknull = ctlchecknull;
    }

    public String getCtltype() {
        return ctltype;
    }

    public void setCtltype(String ctltype) {
        this.ctltype = ctltype;
    }

    public String getCtlcheckmax() {
        return ctlcheckmax;
    }

    public void setCtlcheckmax(String ctlcheckmax) {
        this.ctlcheckmax = ctlcheckmax;
    }

    public String getCtlinitmsg() {
        return ctlinitmsg;
    }

    public void setCtlinitmsg(String ctlinitmsg) {
        this.ctlinitmsg = ctlinitmsg;
    }

    /**
     * sf, dq and ds follow the same reference rule as data: the setters keep the caller's list and
     * the getters hand back that same object.
     */
    public ArrayList<MyDate> getSf() {
        return sf;
    }

    public void setSf(ArrayList<MyDate> sf) {
        this.sf = sf;
    }

    public ArrayList<MyDate> getDq() {
        return dq;
    }

    public void setDq(ArrayList<MyDate> dq) {
        this.dq = dq;
    }

    public ArrayList<MyDate> getDs() {
        return ds;
    }

    public void setDs(ArrayList<MyDate> ds) {
        this.ds = ds;
    }

    public String getSfvalue() {
        return sfvalue;
    }

    public void setSfvalue(String sfvalue) {
        this.sfvalue = sfvalue;
    }

    public String getDsvalue() {
        return dsvalue;
    }

    public void setDsvalue(String dsvalue) {
        this.dsvalue = dsvalue;
    }

    public String getDqvalue() {
        return dqvalue;
    }

    public void setDqvalue(String dqvalue) {
        this.dqvalue = dqvalue;
    }

    /**
     * Here ctlchecknull is printed before ctltype, which differs from the declaration order. sf,
     * dq, ds and their values are left out, so two Fields that differ only there print the same
     * text. data is printed through ArrayList.toString, which calls toString on each MyDate.
     */
    @Override
    public String toString() {
        return "Field{" +
                "fieldtype='" + fieldtype + '\'' +
                ", ctlcheck='" + ctlcheck + '\'' +
                ", data=" + data +
                ", ctlredmsg='" + ctlredmsg + '\'' +
                ", ctlvaltype='" + ctlvaltype + '\'' +
                ", ctlfonttype='" + ctlfonttype + '\'' +
                ", fieldname='" + fieldname + '\'' +
                ", ctlchecklen='" + ctlchecklen + '\'' +
                ", ctltitle='" + ctltitle + '\'' +
                ", ctlchecknull='" + ctlchecknull + '\'' +
                ", ctltype='" + ctltype + '\'' +
                ", ctlcheckmax='" + ctlcheckmax + '\'' +
                ", ctlinitmsg='" + ctlinitmsg + '\'' +
                ", eventid='" + eventid + '\'' +
                ", ctltitle1='" + ctltitle1 + '\'' +
                '}';
    }
}
