/*
 * Read-only pair of title and address strings, both null until set by reflection.
 */
package com.valvotor.zhangshangyingxin.Bean.zdy;

public class DwBean {
    private String title;
    private String address;

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }
}
