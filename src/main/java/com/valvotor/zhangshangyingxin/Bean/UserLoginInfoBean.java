/*
 * Keeps one static, process-wide UserBean reference, null until assigned.
 */
package com.valvotor.zhangshangyingxin.Bean;

/**
 * 登录用户透传
 */
public class UserLoginInfoBean {
     public static UserBean userLoginBean;
}
