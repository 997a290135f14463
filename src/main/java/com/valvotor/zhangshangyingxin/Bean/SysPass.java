package com.valvotor.zhangshangyingxin.Bean;

/**
 * EventBus event: a check-in was saved (flag "0"), so SysqxActivity reloads its list.
 */
public class SysPass {
    private String flag;
    private String msg;
    private String tocken;

    public SysPass(String flag, String msg, String tocken) {
        this.flag = flag;
        this.msg = msg;
        this.tocken = tocken;
    }

    public String getFlag() {
        return flag;
    }
}
