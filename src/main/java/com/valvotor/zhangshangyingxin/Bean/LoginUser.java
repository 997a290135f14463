/*
 * Declares eleven private String fields and nothing else; with only the implicit no-argument
 * constructor and no accessors, plain Java calls cannot read or set them.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class LoginUser {
    private String flag;
    private String msg;
    private String resultSet;
    private String type;
    private String userid;
    private String fieldname;
    private String fieldid;
    private String tocken;
    private String xxdm;
    private String xxmc;
    private String content;
}
