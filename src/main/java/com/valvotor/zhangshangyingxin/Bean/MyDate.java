/*
 * A read-only pair of mc and text strings, without setters.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class MyDate {
    private String mc;
    private String text;

    public String getMc() {
        return mc;
    }

    public String getText() {
        return text;
    }
}
