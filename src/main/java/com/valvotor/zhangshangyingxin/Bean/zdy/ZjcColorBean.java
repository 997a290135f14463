/*
 * Mutable range record: start and end ints with a color string, all set through setters; nothing
 * here checks that start is at most end, and color is not parsed.
 */
package com.valvotor.zhangshangyingxin.Bean.zdy;

public class ZjcColorBean {
    private int start;
    private int end;
    private String color;

    public ZjcColorBean() {
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public String getColor() {
        return color;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
