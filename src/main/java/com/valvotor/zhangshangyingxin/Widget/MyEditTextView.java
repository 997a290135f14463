/*
 * Wraps a clearable text field in a layout and adds two separate rule sets chosen by string codes.
 * mInputtype ("2" integer, "3" decimal) sets the keyboard in initView and drives a watcher that
 * clears input above the mInputmes limit or with a leading zero. mType ("0" to "5") picks the
 * keyboard in setEditTextType and the format check in getIsTj, and getMseg supplies the matching
 * message text. Isshow marks the field as required, so getIsTj pops an AlertView on a blank or
 * malformed value instead of only returning false. initView reads mInputtype once, so only the
 * three-argument constructor applies a keyboard for it.
 */
package com.valvotor.zhangshangyingxin.Widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.valvotor.zhangshangyingxin.R;

public class MyEditTextView extends LinearLayout implements OnItemClickListener {
    private ClearableEditText mEditText;
    private LinearLayout mLayout;
    //是否必填项
    private Boolean Isshow = false;

    /**
     * initView reads this once to pick the keyboard, while the watcher rereads it on every edit,
     * so setInputtype after construction changes only the clearing rules.
     */
    private String mInputtype = "";

    /**
     * Upper limit for numeric input, held as text. "0" turns clearing off, and the value must
     * parse as an int in both numeric modes because the watcher calls Integer.parseInt on it.
     */
    private String mInputmes = "0";

    /**
     * Holds the last message built by getMseg.
     */
    private String mMatche = "";

    /**
     * Validation code read by getIsTj and getMseg. Unknown codes validate as true.
     */
    private String mType = "0";

    /**
     * Field label inserted into the AlertView messages.
     */
    private String mSg = "";

    private Context mContext;

    public MyEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        mContext = context;
        if (Isshow) {
            mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

    }

    public MyEditTextView(Context context, Boolean text, String mInputtype) {
        super(context);
        boolean textcolor = false;
        mInputmes = "0";
        mMatche = "";
        mType = "0";
        mSg = "";
        this.mInputtype = mInputtype;
        Isshow = text;
        mContext = context;
        initView(context);
    }

    public void initView(final Context context) {
        View.inflate(context, R.layout.my_edit_text_view_text, this);
        mEditText = (ClearableEditText) this.findViewById(R.id.myEditview);
        mLayout = (LinearLayout) this.findViewById(R.id.myLayout);
        // The XML constructor reaches this with an empty code, so no branch matches and the
        // layout's own input type stays.
        if (mInputtype.equals("2")) {
            //数字类型
            mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

        } else if (mInputtype.equals("3")) {
            //带小数点的类型
            mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        } else if (mInputtype.equals("1")) {
            //带正则表达式的文本类型
        }

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Resets the colour on each edit, so a colour set from outside lasts only until
                // the next keystroke.
                mEditText.setTextColor(context.getResources().getColor(R.color.color_text_normal));
                //输入值超过上限或格式不对时清空
                if (mInputtype.equals("2")) {

                    if (Integer.parseInt(mInputmes) == 0) {
                    } else {
                        if (s.toString().length() > 0) {
                            // With limit "100", "150" is cleared, "05" is cleared for its leading
                            // zero, and a lone "0" stays. Input beyond int range or non-digits is
                            // cleared.
                            if (isOverIntLimit(s.toString())) {
                                // Clearing runs this watcher again with empty text, which the
                                // length check skips, so the nested call ends after one pass.
                                mEditText.setText("");
                            } else {
                                if (s.toString().length() > 1 && s.toString().indexOf("0") == 0) {
                                    mEditText.setText("");
                                }
                            }
                        }


                    }
                } else if (mInputtype.equals("3")) {
                    if (Integer.parseInt(mInputmes) == 0) {
                    } else {
                        if (s.toString().length() > 0) {
                            // Decimal mode with limit "10": ".5" is cleared, "12." and "12.5" are
                            // over 10 and cleared, and "9.5" stays. parseDouble reads a trailing
                            // dot, so "12." counts as 12.0.
                            if (s.toString().indexOf(".") != -1) {
                                if (s.toString().indexOf(".") == 0) {
                                    mEditText.setText("");
                                } else if (s.toString().indexOf(".") == s.toString().length() - 1) {
                                    if (Double.parseDouble(s.toString()) > Double.parseDouble(mInputmes)) {
                                        mEditText.setText("");
                                    }
                                } else if (Double.parseDouble(s.toString()) > Double.parseDouble(mInputmes)) {
                                    mEditText.setText("");
                                }
                            } else if (s.toString().indexOf("0") == 0 && s.toString().length() > 1) {
                                mEditText.setText("");
                            } else {
                                if (s.toString().length() > 0) {
                                    if (isOverIntLimit(s.toString())) {
                                        mEditText.setText("");
                                    }
                                }

                            }
                        }


                    }
                }
            }
        });
    }


    public void setbgnull() {
        mLayout.setBackground(null);
    }

    public void setIsshow(Boolean text) {
        Isshow = text;
    }

    public void setMsg(String msg) {
        mSg = msg;
    }

    public void setInputtype(String Type) {
        mInputtype = Type;
    }

    public void setInputmes(String mes) {
        mInputmes = mes;
    }

    /**
     * From then on, validation and getEditText use the supplied field, while the watcher and input
     * type from initView stay on the inflated one.
     */
    public void setEditText(ClearableEditText mEditText) {
        this.mEditText = mEditText;
    }

    /**
     * Must run after initView because it configures mEditText. Code "5" limits keys to digits and
     * hyphen, and "0" or any unknown code leaves the keyboard as it is.
     */
    public void setEditTextType(String Type) {
        mType = Type;
        if (Type.equals("0")) {
            //文本的默认正则表达式
        } else if (Type.equals("1")) {
            //手机号码
            mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (Type.equals("2")) {
            //邮政号码
            mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (Type.equals("3")) {
            //邮箱
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (Type.equals("4")) {
            //身份证
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (Type.equals("5")) {
            //电话
            mEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));

        }
    }

    public ClearableEditText getEditText() {
        return mEditText;
    }

    public LinearLayout getLayout() {
        return mLayout;
    }

    /**
     * Returns whether the text passes the check for mType. When required, blank text or a failed
     * check shows an AlertView with this view as its listener and returns false. When optional,
     * the same checks run with no alert.
     */
    public Boolean getIsTj() {
        Boolean mIstrue = false;
        if (Isshow) {
            // Whitespace is stripped only for this blank test. The format checks below match the
            // raw text, so "12345678901" preceded by a space fails code "1".
            if (mEditText.getText().toString().replaceAll("\\s*", "").length() > 0) {
                if (mType.equals("0")) {
                    //文本的默认正则表达式
                    mIstrue = true;
                } else if (mType.equals("1")) {
                    //手机号码

                    if (mEditText.getText().toString().matches("[0-9]{11}")) {
                        // Code "1" needs exactly eleven digits, since matches tests the whole
                        // string.
                        mIstrue = true;
                    } else {

                        AlertView mAlertView = new AlertView("提示", mSg + "校验错误", null, new String[]{"确定"}, null, mContext, AlertView.Style.Alert, this);
                        mAlertView.show();
                        mIstrue = false;
                    }
                } else if (mType.equals("2")) {
                    //邮政号码
                    if (mEditText.getText().toString().matches("[0-9]\\d{5}")) {
                        // Code "2" needs exactly six digits.
                        mIstrue = true;
                    } else {
                        AlertView mAlertView = new AlertView("提示", mSg + "校验错误", null, new String[]{"确定"}, null, mContext, AlertView.Style.Alert, this);
                        mAlertView.show();
                        mIstrue = false;
                    }
                } else if (mType.equals("3")) {
                    //邮箱
                    if (mEditText.getText().toString().matches("([0-9a-zA-Z]([0-9a-zA-Z]*[-_.]?[0-9a-zA-Z]+)*@([0-9a-zA-Z]*[-_]?[0-9a-zA-Z]+)+[\\.][a-zA-Z]{2,3}([\\.][a-zA-Z]{2})?)")) {
                        mIstrue = true;
                    } else {
                        AlertView mAlertView = new AlertView("提示", mSg + "校验错误", null, new String[]{"确定"}, null, mContext, AlertView.Style.Alert, this);
                        mAlertView.show();
                        mIstrue = false;
                    }
                } else if (mType.equals("4")) {
                    //身份证
                    //直接验证身份输入对错

                    if (mEditText.getText().toString().matches("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}")) {
                        // Takes the 15-character form: a nonzero digit, seven digits, a month from
                        // 00 to 12, a day part and three digits.
                        mIstrue = true;
                    } else if (mEditText.getText().toString().matches("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)")) {
                        // Takes the 18-character form ending in a digit or an uppercase X. A
                        // lowercase x fails.
                        mIstrue = true;
                    } else {
                        AlertView mAlertView = new AlertView("提示", mSg + "校验错误", null, new String[]{"确定"}, null, mContext, AlertView.Style.Alert, this);
                        mAlertView.show();
                        mIstrue = false;
                    }
                } else if (mType.equals("5")) {
                    //电话
                    if (mEditText.getText().toString().isEmpty()) {
                        // In this branch the text already has non-whitespace content, so it is
                        // never empty and code "5" returns true.
                        mIstrue = false;
                        AlertView mAlertView = new AlertView("提示", mSg + "校验错误", null, new String[]{"确定"}, null, mContext, AlertView.Style.Alert, this);
                        mAlertView.show();
                    } else {
                        mIstrue = true;
                    }

                } else {
                    // Unrecognised codes pass.
                    mIstrue = true;
                }
            } else {
                mIstrue = false;
                // The message asks the user to confirm that the labelled field has been filled in.
                AlertView mAlertView = new AlertView("提示", "请确认您的" + mSg + "已经填写", null, new String[]{"确定"}, null, mContext, AlertView.Style.Alert, this);
                mAlertView.show();
            }
        } else {
            // Optional path: empty text passes code "0" and unknown codes but fails "1" to "5".
            if (mType.equals("0")) {
                //文本的默认正则表达式
                mIstrue = true;
            } else if (mType.equals("1")) {
                //手机号码

                if (mEditText.getText().toString().matches("[0-9]{11}")) {
                    mIstrue = true;
                } else {

                    mIstrue = false;
                }
            } else if (mType.equals("2")) {
                //邮政号码
                if (mEditText.getText().toString().matches("[0-9]\\d{5}")) {
                    mIstrue = true;
                } else {

                    mIstrue = false;
                }
            } else if (mType.equals("3")) {
                //邮箱
                if (mEditText.getText().toString().matches("([0-9a-zA-Z]([0-9a-zA-Z]*[-_.]?[0-9a-zA-Z]+)*@([0-9a-zA-Z]*[-_]?[0-9a-zA-Z]+)+[\\.][a-zA-Z]{2,3}([\\.][a-zA-Z]{2})?)")) {
                    mIstrue = true;
                } else {
                    mIstrue = false;
                }
            } else if (mType.equals("4")) {
                //身份证
                //直接验证身份输入对错
                if (mEditText.getText().toString().matches("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}")) {
                    mIstrue = true;
                } else if (mEditText.getText().toString().matches("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)")) {
                    mIstrue = true;
                } else {

                    mIstrue = false;
                }
            } else if (mType.equals("5")) {
                //电话
                if (mEditText.getText().toString().isEmpty()) {
                    mIstrue = false;

                } else {
                    mIstrue = true;
                }

            } else {
                mIstrue = true;
            }
        }
        return mIstrue;
    }

    /**
     * Needed so this view can be given to AlertView as its listener. The body is empty, so
     * pressing the alert button triggers nothing here.
     */
    @Override
    public void onItemClick(Object o, int position) {

    }

    /**
     * Maps mType to a fixed "filled in incorrectly" message for phone, postal code, email, ID or
     * telephone. Any other code gets a prompt to check that all required items are filled. mSg is
     * not used here.
     */
    public String getMseg() {
        if (mType.equals("1")) {
            //手机号码
            mMatche = "手机号码填写不正确";
        } else if (mType.equals("2")) {
            //邮政号码
            mMatche = "邮政号码填写不正确";
        } else if (mType.equals("3")) {
            //邮箱
            mMatche = "邮箱号码填写不正确";
        } else if (mType.equals("4")) {
            //身份证
            mMatche = "身份证号填写不正确";
        } else if (mType.equals("5")) {
            //电话
            mMatche = "电话号码填写不正确";
        } else {
            mMatche = "请确认必填项目是否全部填写";
            return mMatche;
        }
        return mMatche;
    }

    public void setMoreLines() {
        mEditText.setSingleLine(false);
    }

    /**
     * Any NumberFormatException counts as over the limit, so letters or a value past int range
     * such as "3000000000" get cleared.
     */
    private boolean isOverIntLimit(String text) {
        try {
            return Integer.parseInt(text) > Integer.parseInt(mInputmes);
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
