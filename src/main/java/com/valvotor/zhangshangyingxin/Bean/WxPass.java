package com.valvotor.zhangshangyingxin.Bean;

/**
 * EventBus event: result of a WeChat payment (flag "0" = paid), WsjfActivity then reloads.
 */
public class WxPass {
    private String flag;

    public WxPass(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
