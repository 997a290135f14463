/*
 * Pairs two strings, sys_id and sys_url, with getters and setters; both start null, and neither is
 * checked or parsed.
 */
package com.valvotor.zhangshangyingxin.Bean;

//url解析接口
public class SysInterfaceBean {
    private String sys_id;
    private String sys_url;

    public String getSys_id() {
        return sys_id;
    }

    public void setSys_id(String sys_id) {
        this.sys_id = sys_id;
    }

    public String getSys_url() {
        return sys_url;
    }

    public void setSys_url(String sys_url) {
        this.sys_url = sys_url;
    }
}
