/*
 * Filters typed text for a numeric amount field: an edit is refused by returning an empty string
 * and kept by returning the typed text as it is.
 */
package com.valvotor.zhangshangyingxin.zdyView.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    /**
     * Matches a whole run of digits and dots in any order or count, so a paste such as "1..2"
     * passes here and is refused later when parsing.
     */
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");
    private static final int MAX_VALUE = Integer.MAX_VALUE;
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        //验证非数字或者小数点的情况
        Matcher matcher = mPattern.matcher(source);
        if (!(destText.contains(POINTER))) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                //如果第一个数字为0，第二个不为点，就不允许输入
                if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {
                    return "";
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) {
                    return "";
                }
                int index = destText.indexOf(POINTER);
            }
        }
        double sumText;
        try {
            // The typed text is appended after the whole field, ignoring dstart and dend; "12"
            // plus "1.2." gives "121.2.", which fails to parse and is refused.
            sumText = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return "";
        }
        return sourceText;
    }
}
