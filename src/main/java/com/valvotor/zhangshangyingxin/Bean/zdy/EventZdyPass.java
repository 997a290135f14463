/*
 * Carries three strings, Tag, Lx and Statue, plus an arbitrary payload object. It is a plain
 * holder with accessors. toString lists all four values and prints obj through its own toString.
 */
package com.valvotor.zhangshangyingxin.Bean.zdy;

public class EventZdyPass {
    private String Tag;
    private String Lx;
    private String Statue;
    private Object obj;

    public EventZdyPass() {
    }

    /**
     * The arguments run tag, statue, lx, obj, which is not the field declaration order, so the
     * second argument lands in Statue and the third in Lx.
     */
    public EventZdyPass(String tag, String statue, String lx, Object obj) {
        Tag = tag;
        Statue = statue;
        Lx = lx;
        this.obj = obj;
    }

    public String getLx() {
        return Lx;
    }

    public void setLx(String lx) {
        Lx = lx;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public String getStatue() {
        return Statue;
    }

    public void setStatue(String statue) {
        Statue = statue;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        return "EventZdyPass{" +
                "Tag='" + Tag + '\'' +
                ", Lx='" + Lx + '\'' +
                ", Statue='" + Statue + '\'' +
                ", obj=" + obj +
                '}';
    }
}
