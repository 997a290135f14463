/*
 * A grouped fee selector. setBean shows a group name and adds one JfxmOption child per ItemsDTO,
 * marking a child usable when its enable value is "1". Any child callback reruns getHj, which sums
 * the amounts of items flagged "1", shows the total, enables the submit text only when the total
 * is above zero, and records that in mHjZt. Tapping submit while mHjZt is "1" recomputes the total
 * and joins the selected items' names and codes into a ZszfBean passed to the caller's callback;
 * otherwise a toast says it cannot submit.
 */
package com.valvotor.zhangshangyingxin.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.ItemsDTO;
import com.valvotor.zhangshangyingxin.Bean.ReturnJfxxList;
import com.valvotor.zhangshangyingxin.Bean.XxSetBean;
import com.valvotor.zhangshangyingxin.Bean.ZszfBean;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.callback.callback;

import java.util.ArrayList;
import java.util.List;

public class JfxmHjOption extends LinearLayout {

    private ReturnJfxxList.ResultSetDTO mBean;
    private String mZt;
    private Context m_context;
    private callback mListener;
    private TextView tmmc;
    private LinearLayout layoutZdy;

    private TextView option_text_hj;
    private TextView option_text_hj_tj;
    /**
     * Children in display order; getHj and the submit handler read each one's current bean.
     */
    private List<JfxmOption> mListOption = new ArrayList<>();
    private String mLxZt = "1";
    /**
     * "1" when the last computed total was above zero and "0" otherwise; it guards submit.
     */
    private String mHjZt = "0";

    public JfxmHjOption(Context context) {
        super(context);
        initView(context);
    }

    public JfxmHjOption(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public JfxmHjOption(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * lxzt is stored before initView runs.
     */
    public JfxmHjOption(Context context, String lxzt) {
        super(context);
        mLxZt = lxzt;
        initView(context);
    }

    public callback getmListener() {
        return mListener;
    }

    public void setmListener(callback mListener) {
        this.mListener = mListener;
    }

    public String getZt() {
        return mZt;
    }

    public void setZt(String zt) {
        mZt = zt;
    }

    public ReturnJfxxList.ResultSetDTO getOptionBean() {
        return mBean;
    }

    /**
     * bean must not be null, because its group name is shown before any check.
     */
    public void setBean(ReturnJfxxList.ResultSetDTO bean) {
        mBean = bean;
        tmmc.setText(mBean.getGroup());
        // layoutZdy is set by initView, which every constructor calls.
        if (layoutZdy != null) {
            layoutZdy.removeAllViews();
            // Children and list are cleared together so that totals count only this bean's items.
            mListOption.clear();
            if (mBean != null) {
                if (mBean.getItems() != null && mBean.getItems().size() > 0) {
                    for (ItemsDTO item : mBean.getItems()) {
                        JfxmOption option = new JfxmOption(m_context);
                        // Any child callback recomputes the total; the data it passes is ignored.
                        option.setmListener(new callback() {
                            @Override
                            public void itemcallback(Object data) {
                                getHj();
                            }
                        });
                        // Only the exact string "1" makes the item usable; any other value
                        // disables it.
                        if (item.getEnable().equals("1")) {
                            option.setIsky(true);
                        } else {
                            option.setIsky(false);
                        }
                        option.setUi(item);
                        mListOption.add(option);
                        layoutZdy.addView(option);
                    }
                }
            }
            // With no items, the total resets to ￥0 and submit is disabled without calling getHj.
            if (!mListOption.isEmpty()) {
                getHj();
            } else {
                option_text_hj.setText("￥0");
                option_text_hj_tj.setFocusable(false);
                option_text_hj_tj.setEnabled(false);
                option_text_hj_tj.setBackgroundResource(R.drawable.text_staly_hui);
                mHjZt = "0";
            }
        }
    }

    /**
     * Example: two flagged items with je "12.5" and "7" give 19.5, shown as ￥19.50 with submit
     * enabled; with nothing flagged the label shows ￥0 and submit is disabled.
     */
    private void getHj() {
        Double je = 0.0;
        for (JfxmOption item : mListOption) {
            ItemsDTO bean = item.getOptionBean();
            if (bean.getFlag().equals("1")) {
                je += Double.parseDouble(bean.getJe());
            }
        }
        String je0 = String.format("%.2f", je);
        // The test uses the raw sum, so a total of 0.001 enables submit while the label shows
        // ￥0.00.
        if (je > 0) {
            option_text_hj.setText("￥" + je0);
            option_text_hj_tj.setFocusable(true);
            option_text_hj_tj.setEnabled(true);
            option_text_hj_tj.setBackgroundResource(R.drawable.text_staly);
            mHjZt = "1";
        } else {
            option_text_hj.setText("￥0");
            option_text_hj_tj.setFocusable(false);
            option_text_hj_tj.setEnabled(false);
            option_text_hj_tj.setBackgroundResource(R.drawable.text_staly_hui);
            mHjZt = "0";
        }
    }

    /**
     * Marks entries whose xuanxdm matches the item's with "1" and all others with "0".
     */
    private void selectDx(List<XxSetBean> list, ZspjDxOption item) {
        for (XxSetBean bean : list) {
            if (bean.getXuanxdm().equals(item.getOptionBean().getXuanxdm())) {
                bean.setIsxz("1");
            } else {
                bean.setIsxz("0");
            }
        }
    }

    /**
     * Every constructor calls this, so the views and the submit listener exist before setBean.
     */
    private void initView(Context context) {
        m_context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.jfxm_hj_option, this, true);
        tmmc = (TextView) view.findViewById(R.id.option_text_mc);
        option_text_hj = (TextView) view.findViewById(R.id.option_text_hj);
        layoutZdy = (LinearLayout) view.findViewById(R.id.option_layout_zdy);
        option_text_hj_tj = (TextView) view.findViewById(R.id.option_text_hj_tj);
        option_text_hj_tj.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // mHjZt comes from the last total computation, so this check matches the submit
                // text's enabled state.
                if (mHjZt.equals("1")) {
                    if (mListener != null) {
                        Double je = 0.0;
                        String ddms = "";
                        String itemdms = "";
                        for (JfxmOption item : mListOption) {
                            ItemsDTO bean = item.getOptionBean();
                            if (bean.getFlag().equals("1")) {
                                // Separators go in only after the first selected item: names are
                                // joined by commas and codes by "#", so items A and B with codes
                                // 01 and 02 give "A,B" and "01#02".
                                if (!ddms.isEmpty()) {
                                    ddms += ",";
                                }
                                if (!itemdms.isEmpty()) {
                                    itemdms += "#";
                                }
                                je += Double.parseDouble(bean.getJe());
                                ddms += bean.getItem();
                                itemdms += bean.getItemdm();
                            }
                        }
                        // The total is recomputed from the children rather than read from the
                        // label, then formatted to two decimals.
                        String je0 = String.format("%.2f", je);
                        ZszfBean bean = new ZszfBean();
                        bean.setDdms(ddms);
                        bean.setHjje(je0);
                        // Payment types and group code come from the bean most recently passed to
                        // setBean.
                        bean.setZflxs(mBean.getJffsitem());
                        bean.setGroupdm(mBean.getGroupdm());
                        bean.setItemdm(itemdms);
                        mListener.itemcallback(bean);
                    }
                } else {
                    // Shown when the last total was zero or there were no items.
                    ToastUtil.show(m_context, "不能提交");
                }
            }
        });
    }
}
