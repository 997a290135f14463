package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

/**
 * One payment record: order number dm, time sj, amount je and its items.
 */
public class JfjlBean {
    private String dm;
    private String sj;
    private String je;
    private List<JfjlItem> items;

    public String getDm() {
        return dm;
    }

    public String getSj() {
        return sj;
    }

    public String getJe() {
        return je;
    }

    public List<JfjlItem> getItems() {
        return items;
    }
}
