package com.valvotor.zhangshangyingxin.zdyView.util;

import java.util.Calendar;

/**
 * Month arithmetic for the calendar grids (JkqdXlActivity, RiliAdapter).
 */
public class DateUtils {

    /**
     * Number of days in the month; month is zero-based (0 = January).
     */
    public static int getMonthDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Weekday of the month's first day, 1 = Sunday ... 7 = Saturday; month is one-based.
     */
    public static int getFirstDayWeek(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(Calendar.DAY_OF_WEEK);
    }
}
