/*
 * Renders one selectable fee row: an amount shown as a yuan price with two decimals, an item name,
 * and a check image that follows the bean's flag, where "1" means selected. setUi binds a bean and
 * must run before the row is tapped, because the click handler reads and writes that bean's flag
 * directly. Each tap toggles the flag, swaps the image and notifies the optional callback with a
 * null argument. setIsky(false) locks a selected row so it cannot be cleared, though an unselected
 * row can still be selected.
 */
package com.valvotor.zhangshangyingxin.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.ItemsDTO;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.callback.callback;

public class JfxmOption extends LinearLayout {


    /**
     * The bound item. The click handler changes its flag in place, so the caller's own object sees
     * every toggle.
     */
    private ItemsDTO mBean;
    private TextView jxfm_option_je;
    private TextView jxfm_option_mc;
    private ImageView wsjf_option_image;
    private LinearLayout wsjf_dx_option_layout;
    private Context m_context;
    /**
     * When false, tapping a selected row only shows a toast saying cancellation is not allowed.
     */
    private boolean isky = true;

    private callback mListener;

    public callback getmListener() {
        return mListener;
    }

    public void setmListener(callback mListener) {
        this.mListener = mListener;
    }

    public ItemsDTO getOptionBean() {
        return mBean;
    }

    public JfxmOption(Context context) {
        super(context);
        initView(context);
    }

    public JfxmOption(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public JfxmOption(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(final Context context) {
        m_context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.jfxm_option, this, true);
        jxfm_option_je = (TextView) view.findViewById(R.id.wsjf_option_je);
        jxfm_option_mc = (TextView) view.findViewById(R.id.wsjf_option_mc);
        wsjf_dx_option_layout = (LinearLayout) view.findViewById(R.id.wsjf_dx_option_layout);
        wsjf_option_image = (ImageView) view.findViewById(R.id.wsjf_option_image);

        wsjf_dx_option_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //根据bean的点击情况确定空格的图片
                if ("1".equals(mBean.getFlag())) {
                    if (isky) {
                        mBean.setFlag("0");
                        wsjf_option_image.setImageResource(R.drawable.jjfxq_jy);
                        if (mListener != null) {
                            // Passes null, so listeners have to read the new state themselves, for
                            // example through getOptionBean.
                            mListener.itemcallback(null);
                        }
                    } else {
                        ToastUtil.show(m_context, "不允许取消");
                    }


                } else {
                    mBean.setFlag("1");
                    wsjf_option_image.setImageResource(R.drawable.jjfxq_qy);
                    if (mListener != null) {
                        mListener.itemcallback(null);
                    }
                }

            }
        });
        if (mBean != null) {
            setUi(mBean);
        }


    }

    public boolean isIsky() {
        return isky;
    }

    public void setIsky(boolean isky) {
        this.isky = isky;
    }

    public void setUi(ItemsDTO bean) {
        mBean = bean;
        // For je "12.5" this gives "12.50", shown as "￥12.50". A null or non-numeric amount throws
        // here before any text is set.
        String je = String.format("%.2f", Double.parseDouble(mBean.getJe()));
        jxfm_option_je.setText("￥" + je);
        jxfm_option_mc.setText(mBean.getItem());
        // A null flag shows the unselected image, the same way the click handler treats it.
        if (mBean.getFlag() != null && mBean.getFlag().equals("1")) {
            wsjf_option_image.setImageResource(R.drawable.jjfxq_qy);
        } else {
            wsjf_option_image.setImageResource(R.drawable.jjfxq_jy);
        }
    }


}
