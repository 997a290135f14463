/*
 * Reply with the same flag, msg and tocken header as ReturnHomeDate, carrying TcxyDate entries in
 * resultSet, which is null if the reply has none.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.ArrayList;

public class ReturnTcxyDate {
    private String flag;
    private String msg;
    private String tocken;
    private ArrayList<TcxyDate> resultSet;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public String getTocken() {
        return tocken;
    }

    public ArrayList<TcxyDate> getResultSet() {
        return resultSet;
    }
}
