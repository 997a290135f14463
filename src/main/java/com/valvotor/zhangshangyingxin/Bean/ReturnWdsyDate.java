/*
 * Carries a reply whose resultSet is an ArrayList of WdsyDate entries, with flag, xxdm, tocken and
 * msg strings. It can be built empty and filled through setters, or built at once through the
 * five-argument constructor, and toString prints every field.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.ArrayList;

/*
我的实验接口返回的结果

 */

public class ReturnWdsyDate {
    private String flag;
    private String xxdm;
    private String tocken;
    private String msg;//成功或失败的注释信息
    private ArrayList<WdsyDate> resultSet;

    public ReturnWdsyDate(){}
    /**
     * Arguments run flag, xxdm, tocken, msg, resultSet; the four strings share one type, so a
     * swapped pair still compiles and lands in the wrong fields.
     */
    public ReturnWdsyDate(String flag, String xxdm, String tocken, String msg, ArrayList<WdsyDate> resultSet) {
        this.flag = flag;
        this.xxdm = xxdm;
        this.tocken = tocken;
        this.msg = msg;
        this.resultSet = resultSet;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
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

    public ArrayList<WdsyDate> getResultSet() {
        return resultSet;
    }

    public void setResultSet(ArrayList<WdsyDate> resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String toString() {
        // Prints fields in a different order from the constructor, shows null values as null, and
        // renders resultSet through ArrayList.toString, which calls each WdsyDate's own toString.
        return "ReturnWdsyDate{" +
                "flag='" + flag + '\'' +
                ", resultSet=" + resultSet +
                ", msg='" + msg + '\'' +
                ", tocken='" + tocken + '\'' +
                ", xxdm='" + xxdm + '\'' +
                '}';
    }
}
