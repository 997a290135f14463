/*
 * Checks whether a string parses strictly as a date under a given SimpleDateFormat pattern, and
 * treats null as not a date.
 */
package com.valvotor.zhangshangyingxin.zdyView.wheelview;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * judge date format and date is is ok?
 */
public class JudgeDate {

    /**
     * check date format is ok?
     */
    public static boolean isDate(String strDate, String pattern) {
        if (!isNull(strDate)) {
            // An invalid pattern throws here, outside the try, so the exception reaches the
            // caller.
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            try {
                // 设置lenient为false.
                // 否则SimpleDateFormat会比较宽松地验证日期，比如2007/02/29会被接受，并转换成2007/03/01
                dateFormat.setLenient(false);
                Date date = dateFormat.parse(strDate);
                dateFormat.format(date);
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Only null counts here. An empty string goes on to parsing, which fails and returns false.
     */
    public static boolean isNull(String str) {
        if (str == null) {
            return true;
        } else {
            return false;
        }
    }
}
