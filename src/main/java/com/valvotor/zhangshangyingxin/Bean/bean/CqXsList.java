/*
 * Wraps the resultSet list of CqXsBean entries, which is null until setResultSet runs. The getter
 * returns the stored list itself.
 */
package com.valvotor.zhangshangyingxin.Bean.bean;

import java.util.List;

public class CqXsList {
    private List<CqXsBean> resultSet;
    public List<CqXsBean> getResultSet() {
        return resultSet;
    }

    public void setResultSet(List<CqXsBean> resultSet) {
        this.resultSet = resultSet;
    }
}
