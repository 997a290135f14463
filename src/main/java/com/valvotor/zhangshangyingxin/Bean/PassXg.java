package com.valvotor.zhangshangyingxin.Bean;

/**
 * Plain reply of a submit call (flag, msg, new tocken); state and uploadfile come with some calls.
 * Also posted on EventBus: HomeActivity reloads its menu when one with flag "0" arrives.
 */
public class PassXg {
    private String flag;
    private String msg;
    private String tocken;
    private String state;
    private String uploadfile;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public String getTocken() {
        return tocken;
    }

    public String getState() {
        return state;
    }

    public String getUploadfile() {
        return uploadfile;
    }
}
