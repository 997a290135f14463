package com.valvotor.zhangshangyingxin.Bean;

/**
 * One size of a clothing item (帽子, 鞋子, 身高): code dm, label mc, and flag "1" when it is the
 * student's saved choice.
 */
public class WuPing {
    private String dm;
    private String mc;
    private String flag;

    public String getDm() {
        return dm;
    }

    public String getMc() {
        return mc;
    }

    public String getFlag() {
        return flag;
    }
}
