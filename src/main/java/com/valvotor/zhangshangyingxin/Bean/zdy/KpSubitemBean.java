/*
 * Groups a list of KpListBean pairs with num and style strings; there are no setters, and the list
 * may be null.
 */
package com.valvotor.zhangshangyingxin.Bean.zdy;

import java.util.List;

public class KpSubitemBean {
    private String num;
    private String style;
    private List<KpListBean> list;

    public String getNum() {
        return num;
    }

    public String getStyle() {
        return style;
    }

    public List<KpListBean> getList() {
        return list;
    }
}
