/*
 * Reply with flag and tocken but no msg field, so no message can be read from it; entries are
 * WtzxDate.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.ArrayList;

public class ReturnWtzxDate {
    private String flag;
    private String tocken;
    private ArrayList<WtzxDate> resultSet;

    public String getFlag() {
        return flag;
    }

    public String getTocken() {
        return tocken;
    }

    public ArrayList<WtzxDate> getResultSet() {
        return resultSet;
    }
}
