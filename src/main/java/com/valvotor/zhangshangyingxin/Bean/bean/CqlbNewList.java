/*
 * Wraps the resultSet list of CqlbNewBean rows, which is null until setResultSet runs. The getter
 * returns the stored list itself.
 */
package com.valvotor.zhangshangyingxin.Bean.bean;

import java.util.List;

public class CqlbNewList {

    private List<CqlbNewBean> resultSet;

    public List<CqlbNewBean> getResultSet() {
        return resultSet;
    }

    public void setResultSet(List<CqlbNewBean> resultSet) {
        this.resultSet = resultSet;
    }
}
