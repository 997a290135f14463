/*
 * Same shape as ReturnWtzxDate, with flag and tocken and no msg, carrying XxzxDate entries in
 * resultSet.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.ArrayList;

public class ReturnXxzxDate {
    private String flag;
    private String tocken;
    private ArrayList<XxzxDate> resultSet;

    public String getFlag() {
        return flag;
    }

    public String getTocken() {
        return tocken;
    }

    public ArrayList<XxzxDate> getResultSet() {
        return resultSet;
    }
}
