/*
 * Reshapes numeric input in a text field as it changes. onTextChanged trims whole-number text that
 * falls outside the optional min/max bounds by dropping its last character. afterTextChanged then
 * caps integer and fractional digits, turns a bare point into "0." and collapses leading zeros,
 * with the watcher detached so that its own edits do not call it again.
 */
package com.valvotor.zhangshangyingxin.zdyView.view;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

/**
 * EditText 长度过滤类，设置小数位
 */
public class DecimalInputTextWatcher implements TextWatcher {
    private static final int DEFAULT_DECIMAL_DIGITS = 2; //默认的小数位。
    private int decimalDigits; //小数的位数 -1表示不限制
    private TextView editText; //监听的EditText
    /**
     * -1 means unlimited, as the constructors without an integer count set it; 0 allows only
     * values below 1.
     */
    private int integerDigits;//可输入的整数位
    Double min=null;                //int value下限
    Double max=null;                //int value上限

    /**
     * 构造函数
     *
     * @param editText 监听的EditText
     */
    public DecimalInputTextWatcher(EditText editText) {
        this.editText = editText;
        this.integerDigits = -1;
        decimalDigits = DEFAULT_DECIMAL_DIGITS;
    }
    /**
     * 构造函数
     * @param editText 监听的EditText
     * @param integerDigits 整数位数
     * @param decimalDigits 小数位数
     */
    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.decimalDigits = decimalDigits;
        this.integerDigits = integerDigits;
    }
    /**
     * 构造函数
     *
     * @param editText 监听的EditText
     * @param decimalDigits 小数位数
     */
    public DecimalInputTextWatcher(TextView editText, int decimalDigits) {
        this.editText = editText;
        this.integerDigits = -1;
        if (decimalDigits > 0) {
            this.decimalDigits = decimalDigits;
        } else {
            // Unlike the other constructors, this one refuses zero or a negative count, so -1
            // (unlimited) cannot be passed here.
            throw new RuntimeException("decimalDigits must > 0");
        }
    }
    /**
     * 构造函数
     * @param editText 监听的EditText
     * @param integerDigits 整数位数
     * @param decimalDigits 小数位数
     */
    public DecimalInputTextWatcher(TextView editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.decimalDigits = decimalDigits;
        this.integerDigits = integerDigits;
    }
    /**
     * 构造函数
     * @param editText 监听的EditText
     * @param integerDigits 整数位数
     * @param decimalDigits 小数位数
     * @param min int value下限
     * @param max int value上限
     */
    public DecimalInputTextWatcher(TextView editText, int integerDigits, int decimalDigits, Double min, Double max) {
        this.editText = editText;
        this.decimalDigits = decimalDigits;
        this.integerDigits = integerDigits;
        this.min = min;
        this.max = max;
    }


    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //输入的整数值超出 min ~ max 范围时，去掉最后输入的一位
        if (start<0 ) {
            return;
        }
        if (min!=null || max!=null){
            try {
                // Text with a point, or empty text, fails to parse and is only logged, so the
                // bounds apply to whole numbers alone; the int is widened to double to be compared
                // with the Double bounds.
                int  inputValue = Integer.parseInt(s.toString());
                if (max!=null && inputValue > max){
                    // Drops the last character of the whole text, which is not always the one just
                    // typed; with max 100, "1000" becomes "100", and this setText runs the watcher
                    // again on the shorter text.
                    editText.setText(s.toString().substring(0,s.toString().length()-1));
                }else if (min!=null &&inputValue <min){
                    editText.setText(s.toString().substring(0,s.toString().length()-1));
                }
            } catch (NumberFormatException e) {
                Log.e("ontextchanged","=="+e.toString());
            }
        }
        return;
    }

    public void afterTextChanged(Editable s) {
        String temp = s.toString();
        // Reattached at the end; while it is detached, the setText and replace calls below do not
        // trigger it.
        editText.removeTextChangedListener(this);
        if (integerDigits != -1 && decimalDigits != -1) {
            if(temp.contains(".")){  //有小数时，限制长度 = 整数位数 + 小数位数 + 小数点
                if (integerDigits > 0) {
                    // setFilters replaces the field's whole filter array; with 3 integer and 2
                    // fractional digits the cap is 6 characters, as in "123.45".
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(integerDigits + decimalDigits + 1)});
                }
                // Counts the characters after the first point: "12.345" with 2 fractional digits
                // has 3, so it is cut to "12.34".
                if (temp.length() - 1 - temp.indexOf(".") > decimalDigits) {
                    temp = temp.substring(0, temp.indexOf(".") + decimalDigits + 1);
                    editText.setText(temp);
                }
            }else{  //没有小数时，限制整数位数，+1位是为了去掉开始输入0这个数，例如，数字只需要3位就是 0 ~ 100 ，输入000时就需要跳过0，只多一位数字是为了预留一位0。
                if (integerDigits > 0) {
                    // The cap allows one character more than integerDigits, but longer digit runs
                    // are cut back below; with 3 integer digits "1234" becomes "123", so only a
                    // point can fill the extra slot, after which the point branch widens the cap.
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(integerDigits + 1)});
                    if(temp.length() > integerDigits){
                        temp = temp.substring(0,integerDigits);
                        editText.setText(temp);
                    }
                }
                //当整数位为零，而又不可输入小数时，限制输入大于0的数字
                if(integerDigits == 0 && temp.length()>0){
                    if (Integer.parseInt(temp)>=1){
                        s.clear();
                    }
                }
            }
        }else{
            if (temp.contains(".")){  //有小数点，但是只限定小数位数
                // Runs when either limit is -1; the fraction is cut only when integerDigits is
                // unlimited and text follows the point, since "12." splits into one part.
                if (integerDigits == -1 && temp.split("\\.").length>1){
                    if (temp.split("\\.")[1].length() > decimalDigits) {
                        temp = temp.substring(0, temp.indexOf(".") + decimalDigits + 1);
                        editText.setText(temp);
                    }
                }
            }else if (decimalDigits==-1){  //没小数点，但没限制小数位数，限定了整数位数
                if(temp.length() > integerDigits){
                    temp = temp.substring(0,integerDigits);
                    editText.setText(temp);
                }
            }
        }
        // A lone point becomes "0."; it is written through s.replace while the listener is still
        // detached.
        if (temp.trim().equals(".")) {
            temp = "0" + temp;
            s.replace(0, s.length(), temp.trim());
        }
        // A leading zero may only be followed by a point: "05" and "00" collapse to "0", while
        // "0.5" stays.
        if (temp.startsWith("0") && temp.trim().length() > 1) {
            if (!temp.substring(1, 2).equals(".")) {
                s.replace(0, s.length(), "0");
            }
        }
        editText.addTextChangedListener(this);
        return;
    }
}
