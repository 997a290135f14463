/*
 * Describes one selectable option made of a code dm of any type, a string mc, an optional string
 * py and an optional list of KpSubitemBean entries. dm is kept as an Object and converted to text
 * on read, so callers always receive a String.
 */
package com.valvotor.zhangshangyingxin.Bean.zdy;

import com.google.gson.Gson;

import java.util.List;

public class KpFieldOptionsBean {

    private Object dm;
    private String mc;
    private String py;
    private List<KpSubitemBean> subitem;

    public KpFieldOptionsBean() {
    }

    public KpFieldOptionsBean(Object dm, String mc, String py) {
        this.dm = dm;
        this.mc = mc;
        this.py = py;
    }

    /**
     * Leaves py and subitem null.
     */
    public KpFieldOptionsBean(Object dm, String mc) {
        this.dm = dm;
        this.mc = mc;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    /**
     * A string dm comes back unchanged; any other value becomes Gson JSON, so a Double 2.0 gives
     * "2.0" and a null dm gives the text "null".
     */
    public String getDm() {
        if (dm instanceof String) {
            return (String) dm;
        } else {
            return new Gson().toJson(dm);
        }
    }

    public void setDm(Object dm) {
        this.dm = dm;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public List<KpSubitemBean> getSubitem() {
        return subitem;
    }

    public void setSubitem(List<KpSubitemBean> subitem) {
        this.subitem = subitem;
    }
}
