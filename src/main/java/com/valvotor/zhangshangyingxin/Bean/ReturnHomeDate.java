/*
 * Reply carrying the home menu tiles as HomeDate entries in resultSet; the empty constructor lets
 * a reflective reader create it before filling the fields.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.ArrayList;

public class ReturnHomeDate {
    private String flag;
    private String msg;
    private String tocken;
    private ArrayList<HomeDate> resultSet;

    public ReturnHomeDate() {
    }

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public String getTocken() {
        return tocken;
    }

    public ArrayList<HomeDate> getResultSet() {
        return resultSet;
    }
}
