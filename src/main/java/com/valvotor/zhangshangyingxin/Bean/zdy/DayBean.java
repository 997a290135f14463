package com.valvotor.zhangshangyingxin.Bean.zdy;

/**
 * One calendar cell: sfky "1" for a day of the shown month, "0" for filler from a neighbour month;
 * bj is the attendance mark of the day (for example "qq", "yqd", "qj").
 */
public class DayBean {
    private String year;
    private String month;
    private String day;
    private String sfky;
    private String bj = "";

    public DayBean(String day, String sfky) {
        this.day = day;
        this.sfky = sfky;
    }

    public DayBean(String year, String month, String day, String sfky, String bj) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.sfky = sfky;
        this.bj = bj;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    public String getSfky() {
        return sfky;
    }

    public String getBj() {
        return bj;
    }

    /**
     * The day with a leading zero below 10 ("5" gives "05").
     */
    public String getDayStr() {
        String d = day.trim();
        return d.length() < 2 ? "0" + d : d;
    }
}
