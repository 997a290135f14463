/*
 * Wraps the resultSet list of CqLbBean rows. The list stays null until setResultSet is called, so
 * callers must check it before iterating.
 */
package com.valvotor.zhangshangyingxin.Bean.bean;

import java.util.List;

public class CqLbList {
    private List<CqLbBean> resultSet;

    public List<CqLbBean> getResultSet() {
        return resultSet;
    }

    public void setResultSet(List<CqLbBean> resultSet) {
        this.resultSet = resultSet;
    }
}
