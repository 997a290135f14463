/*
 * Renders one survey question as a card: a header with the question name and a coloured type
 * badge, and a body that setKtlxAddXxBean fills with choice rows, a multi-line answer box or a
 * score row, depending on the type code. Answers are written straight into the question bean and
 * its option beans. The option beans are shared by reference with the rows, so getDa later reads
 * those same objects and packs them into a WjjgBean. The flag mLxZt is set at construction and
 * decides whether rows get listeners that change the beans or listeners that ignore taps.
 */
package com.valvotor.zhangshangyingxin.Widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.WjjgBean;
import com.valvotor.zhangshangyingxin.Bean.XxSetBean;
import com.valvotor.zhangshangyingxin.Bean.ZspjEjzbSetBean;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.ColorUtil;
import com.valvotor.zhangshangyingxin.Util.DensityUtil;
import com.valvotor.zhangshangyingxin.Util.DrawableUtil;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance shows one question; setKtlxAddXxBean must run before getDa, since getDa
 * dereferences mBean.
 */
public class TmOption extends LinearLayout {

    private Context m_context;
    private TextView tmmc;
    private LinearLayout layoutZdy;
    private TextView button_lx;
    private ZspjEjzbSetBean mBean;
    private String mZt;
    private String mLxZt = "1";//是否可以修改题目信息 1不能修改，0能修改
    /**
     * Holds only single-choice rows, so a tap on one row can reset the others; multi-choice rows
     * go into the layout but are never added here.
     */
    private List<ZspjDxOption> mListZspjDxOption = new ArrayList<ZspjDxOption>();

    public TmOption(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs,defStyle);
        initView(context);
    }
    public TmOption(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TmOption(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The only constructor that sets the editable flag; it must be chosen before setKtlxAddXxBean
     * runs, because the flag is read while the rows are built.
     */
    public TmOption(Context context,String zt) {
        super(context);
        mLxZt = zt;
        initView(context);
    }

    public String getZt() {
        return mZt;
    }

    public void setZt(String zt) {
        mZt = zt;
    }

    public ZspjEjzbSetBean getOptionBean() {
        return mBean;
    }

    /*
     * zspjEjzbSetBean 问题对象
     * */
    public void setKtlxAddXxBean(final ZspjEjzbSetBean zspjEjzbSetBean) {
        // Keeps the bean so getDa and the score branch read the same object. The badge follows the
        // type code: '0' single, '1' multiple, '2' question and answer; any other code, such as
        // '3', leaves the badge as inflated.
        mBean = zspjEjzbSetBean;
        tmmc.setText(zspjEjzbSetBean.getEjzbmc());
        if (zspjEjzbSetBean.getEjzbtx().equals("0")) {
            button_lx.setBackgroundResource(R.drawable.blue_btn_radius);
            button_lx.setText("单选题");
        } else if (zspjEjzbSetBean.getEjzbtx().equals("1")) {
            button_lx.setBackgroundResource(R.drawable.yellow_btn_radius);
            button_lx.setText("多选题");
        } else if (zspjEjzbSetBean.getEjzbtx().equals("2")) {
            button_lx.setBackgroundResource(R.drawable.brown_btn_radius);
            button_lx.setText("问答题");
        }
        if (layoutZdy != null) {
            // Clearing first lets the card be rebound without stacking a second set of rows under
            // the first.
            layoutZdy.removeAllViews();
            if (zspjEjzbSetBean != null && zspjEjzbSetBean.getEjzbtx() != null && zspjEjzbSetBean.getEjzbtx().length() > 0) {
                switch (zspjEjzbSetBean.getEjzbtx()) {
                    case "0"://单选
                        // The list is reused across rebinds, so old entries are dropped; otherwise
                        // a tap would also walk rows that are no longer shown.
                        if (mListZspjDxOption != null && mListZspjDxOption.size() > 0) {
                            mListZspjDxOption.clear();
                        } else if (mListZspjDxOption == null) {
                            mListZspjDxOption = new ArrayList<>();
                        }
                        for (XxSetBean bean : zspjEjzbSetBean.getXxSet()) {
                            // Each row gets the question's own XxSetBean, so the selection flags
                            // set on it are the ones getDa later joins.
                            final ZspjDxOption mZspjDx = new ZspjDxOption(m_context);
                            mZspjDx.setKtlxAddXxBean(bean, "0");
                            // Read-only mode attaches a listener that does nothing, so taps change
                            // no bean; a flag other than '0' or '1' attaches no listener at all.
                            if (mLxZt.trim().equals("1")) {
                                mZspjDx.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            } else if (mLxZt.trim().equals("0")) {
                                mZspjDx.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //进行新的单选选择
                                        for (ZspjDxOption option : mListZspjDxOption) {
                                            // Options are matched by xuanxdm. With codes A, B and
                                            // C and a tap on B, B's isxz becomes '1' and A and C
                                            // become '0'; two options sharing a code would both be
                                            // selected.
                                            if (option.getOptionBean().getXuanxdm().equals(mZspjDx.getOptionBean().getXuanxdm())) {
                                                //选中
                                                option.getOptionBean().setIsxz("1");
                                            } else {
                                                //不选中
                                                option.getOptionBean().setIsxz("0");
                                            }
                                            // Every row is redrawn, not just the tapped one, which
                                            // is what swaps the icon off the previously chosen
                                            // option.
                                            option.setKtlxAddXxBean(option.getOptionBean(), "0");
                                        }

                                    }
                                });
                            }
                            mListZspjDxOption.add(mZspjDx);
                            layoutZdy.addView(mZspjDx);

                        }
                        break;
                    case "1"://多选
                        for (XxSetBean bean : zspjEjzbSetBean.getXxSet()) {
                            final ZspjDxOption mZspjDx = new ZspjDxOption(m_context);
                            mZspjDx.setKtlxAddXxBean(bean, "1");
                            if (mLxZt.trim().equals("1")) {
                                mZspjDx.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            } else if (mLxZt.trim().equals("0")) {
                                mZspjDx.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //进行多选选择
                                        if (mZspjDx.getOptionBean().getIsxz().trim().equals("1")) {
                                            mZspjDx.getOptionBean().setIsxz("0");
                                        } else {
                                            mZspjDx.getOptionBean().setIsxz("1");
                                        }
                                        mZspjDx.setKtlxAddXxBean(mZspjDx.getOptionBean(), "1");
                                    }
                                });
                            }
                            layoutZdy.addView(mZspjDx);
                        }
                        break;
                    case "2"://问答
                        // Answer box for type '2': at least five lines, text anchored top-left,
                        // prefilled from wdjg.
                        EditText editText = new EditText(m_context);
                        editText.setTextColor(ColorUtil.getNewColor(m_context, R.color.tv_dark_duck));
                        editText.setBackground(DrawableUtil.getNewDrawable(m_context, R.drawable.me_update_secret_edittext_shap));
                        editText.setMinLines(5);
                        editText.setPadding(DensityUtil.dip2px(m_context, 10), DensityUtil.dip2px(m_context, 10), DensityUtil.dip2px(m_context, 10), DensityUtil.dip2px(m_context, 10));
                        editText.setGravity(Gravity.TOP | Gravity.LEFT);
                        editText.setMinEms(500);
                        editText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                        editText.setText(zspjEjzbSetBean.getWdjg());
                        // The watcher is added after setText, so the prefill is not written back;
                        // from then on each edit copies the full text into wdjg, which getDa
                        // reads.
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                zspjEjzbSetBean.setWdjg(editable.toString());
                            }
                        });
                        // Read-only mode disables the box, so wdjg cannot change from here.
                        if (mLxZt.trim().equals("1")) {
                            editText.setEnabled(false);
                        } else if (mLxZt.trim().equals("0")) {
                            editText.setEnabled(true);
                        }
                        layoutZdy.addView(editText);
                        break;
                    case "3"://填空
                        // Score row for type '3': a prompt, the value field and a trailing unit
                        // label, laid out side by side.
                        LinearLayout layoutTk = new LinearLayout(m_context);
                        layoutTk.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                        layoutTk.setOrientation(LinearLayout.HORIZONTAL);

                        TextView textTk1 = new TextView(m_context);
                        textTk1.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                        textTk1.setTextColor(ColorUtil.getNewColor(m_context, R.color.textcol));
                        textTk1.setText("请输入分数");
                        textTk1.setPadding(DensityUtil.dip2px(m_context, 5), 0, DensityUtil.dip2px(m_context, 5), 0);

                        TextView textTk = new TextView(m_context);
                        textTk.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                        textTk.setTextColor(ColorUtil.getNewColor(m_context, R.color.textcol));
                        textTk.setText("分");
                        textTk.setPadding(DensityUtil.dip2px(m_context, 5), 0, DensityUtil.dip2px(m_context, 5), 0);

                        // Declared as a TextView, so it shows the stored tkjg but accepts no
                        // typing in the shown code.
                        final TextView editTextTk = new TextView(m_context);
                        editTextTk.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                        editTextTk.setMinWidth(DensityUtil.dip2px(m_context, 40));
                        editTextTk.setTextColor(ColorUtil.getNewColor(m_context, R.color.textcol));
                        if (mBean.getTkjg() != null && mBean.getTkjg().trim().length() > 0) {
                            editTextTk.setText(mBean.getTkjg().trim());
                        }
                        editTextTk.setBackground(DrawableUtil.getNewDrawable(m_context, R.drawable.me_update_secret_edittext_shap));
                        List<String> listTkjgs = new ArrayList<>();
                        // The row is added only when both bounds, tksx and tkxx, are non-blank;
                        // otherwise this question's card body stays empty.
                        if (zspjEjzbSetBean.getTksx() != null && zspjEjzbSetBean.getTksx().trim().length() > 0 && zspjEjzbSetBean.getTkxx() != null && zspjEjzbSetBean.getTkxx().trim().length() > 0) {
                            // A bound that is not a number is caught and logged here, and the row
                            // is still built.
                            try {
                                double mShangxian = Double.parseDouble(zspjEjzbSetBean.getTksx());
                                double mXiaxian = Double.parseDouble(zspjEjzbSetBean.getTkxx());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The hint shows lower-upper, e.g. tkxx '0' and tksx '100' give
                            // '0-100'.
                            editTextTk.setHint(zspjEjzbSetBean.getTkxx() + "-" + zspjEjzbSetBean.getTksx());
                            if (mLxZt.trim().equals("1")) {
                                editTextTk.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }
                            layoutTk.addView(textTk1);
                            layoutTk.addView(editTextTk);
                            layoutTk.addView(textTk);
                            layoutZdy.addView(layoutTk);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Marks the bean whose xuanxdm equals the given row's as selected and every other bean as
     * unselected; it changes beans only, so no icons are redrawn.
     */
    private void selectDx(List<XxSetBean> mBean, ZspjDxOption option) {
        for (XxSetBean bean1 : mBean) {
            if (bean1.getXuanxdm().equals(option.getOptionBean().getXuanxdm())) {
                bean1.setIsxz("1");
            } else {
                bean1.setIsxz("0");
            }
        }
    }

    /**
     * Inflates the card layout into this view and caches the title, body container and badge;
     * every constructor runs it, because setKtlxAddXxBean uses all three.
     */
    private void initView(Context context) {
        m_context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.zspj_tm_option, this, true);
        tmmc = (TextView) view.findViewById(R.id.option_text_mc);
        layoutZdy = (LinearLayout) view.findViewById(R.id.option_layout_zdy);
        button_lx = (TextView) view.findViewById(R.id.button_lx);
    }

    /**
     * Builds the submission answer, taking its id from ejzbdm and its dajg per type; when nothing
     * is answered it shows a toast naming the question and returns null, so callers must check for
     * null.
     */
    public WjjgBean getDa() {
        WjjgBean jgBean = new WjjgBean();
        jgBean.setId(mBean.getEjzbdm());
        boolean mBln = false;
        if (mBean != null && mBean.getEjzbtx() != null && mBean.getEjzbtx().length() > 0) {
            switch (mBean.getEjzbtx()) {
                case "0"://单选
                    // Joins each option's isxz in list order with '||': three options with the
                    // second chosen give '0||1||0'. The answer counts only if the joined text
                    // contains '1'.
                    String dajg = "";
                    if (mBean.getXxSet() != null && mBean.getXxSet().size() > 0) {
                        for (XxSetBean bean1 : mBean.getXxSet()) {
                            if (!dajg.isEmpty()) {
                                dajg += "||";
                            }
                            dajg += bean1.getIsxz();
                        }
                        if (dajg.contains("1")) {
                            mBln = true;
                        }
                        jgBean.setDajg(dajg);
                    }
                    break;
                case "1"://多选
                    // Same join as single choice, e.g. first and third chosen give '1||0||1'.
                    String dajg1 = "";
                    if (mBean.getXxSet() != null && mBean.getXxSet().size() > 0) {
                        for (XxSetBean bean1 : mBean.getXxSet()) {
                            if (!dajg1.isEmpty()) {
                                dajg1 += "||";
                            }
                            dajg1 += bean1.getIsxz();
                        }
                        if (dajg1.contains("1")) {
                            mBln = true;
                        }
                        jgBean.setDajg(dajg1);
                    }
                    break;
                case "2"://问答
                    // Whitespace-only text counts as unanswered; the stored answer is the
                    // untrimmed text passed through Escape.escape.
                    if (!mBean.getWdjg().trim().isEmpty()) {
                        mBln = true;
                        jgBean.setDajg(Escape.escape(mBean.getWdjg()));
                    }
                    break;
            }
        }
        // Types with no case above, including '3', and choice questions with no options leave mBln
        // false and end here.
        if (!mBln) {
            ToastUtil.show(m_context, "请确定" + mBean.getEjzbmc() + "已经作答。");
            return null;
        }
        return jgBean;
    }
}
