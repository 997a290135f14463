package com.valvotor.zhangshangyingxin.Bean;

/**
 * One step tile of the student home menu; dqzt "1" marks it done.
 */
public class HomeDate {
    private String menuname;
    private String menucode;
    private String dqzt;
    private String hjname;

    public String getMenuname() {
        return menuname;
    }

    public String getMenucode() {
        return menucode;
    }

    public String getDqzt() {
        return dqzt;
    }

    public String getHjname() {
        return hjname;
    }
}
