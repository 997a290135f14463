/*
 * Pairs a des string with a taskid string. CqRlReturn keeps a list of these beside its CqRlBean
 * entries, which also carry a taskid.
 */
package com.valvotor.zhangshangyingxin.Bean.bean;

public class TimedesBean {

    private String des;
    private String taskid;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

}
