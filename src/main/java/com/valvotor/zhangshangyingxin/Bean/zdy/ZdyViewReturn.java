/*
 * Reply wrapping a list of ZdyViewBean in dataset, with flag and msg; multisep is kept as a
 * string, and dataset stays null when absent.
 */
package com.valvotor.zhangshangyingxin.Bean.zdy;

import java.util.List;

public class ZdyViewReturn {
    private String flag;
    private String msg;
    private String multisep;
    private List<ZdyViewBean> dataset;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public String getMultisep() {
        return multisep;
    }

    public List<ZdyViewBean> getDataset() {
        return dataset;
    }
}
