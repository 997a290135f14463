/*
 * Declares fifteen private String fields and no methods, so only the default constructor exists
 * and every field starts as null.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class User {
    private String sjxh;
    private String xxdm;
    private String xgh;
    private String appver;
    private String sjbz;
    private String create_date;
    private String usertype;
    private String xtbb;
    private String os;
    private String last_date;
    private String yhcode;
    private String sswl;
    private String xm;
    private String xb;
    private String yhzh;
}
