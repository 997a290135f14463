/*
 * Builds a selectable card from a KpFieldOptionsBean: the title comes from getMc, and each
 * subitem's list becomes TabViews that are either placed in one weighted horizontal row or
 * stacked. initView throws away and re-inflates the whole layout; the two-argument constructor and
 * setKpFieldOptionsBean run it, but the one-argument constructor inflates nothing. Selection is
 * held in isXz, which the check image reflects on each rebuild and on each setXz call; a tap on
 * the card flips isXz and reports the bean and the new state to the OnItemClick listener.
 */
package com.valvotor.zhangshangyingxin.zdyView.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.zdy.KpFieldOptionsBean;
import com.valvotor.zhangshangyingxin.Bean.zdy.KpListBean;
import com.valvotor.zhangshangyingxin.Bean.zdy.KpSubitemBean;
import com.valvotor.zhangshangyingxin.R;

public class KpView extends LinearLayout {

    private Context m_context;
    private KpFieldOptionsBean mKpFieldOptionsBean;

    private LinearLayout mLayoutDate;
    private LinearLayout mLayoutTab;
    TextView mTextTitle;
    ImageView mImageGou;
    private RelativeLayout mLayout;

    TextView zdy_text_lb;
    TextView zdy_text_value;

    private boolean isXz = false;

    public KpView(Context context) {
        super(context);
        m_context = context;
    }


    /**
     * Kept apart from View's click listener: setOnClickListener below takes this type, so it
     * overloads View's method rather than overriding it.
     */
    private OnItemClick mOnClickListener;

    public KpFieldOptionsBean getKpFieldOptionsBean() {
        return mKpFieldOptionsBean;
    }

    public void setKpFieldOptionsBean(KpFieldOptionsBean kpFieldOptionsBean) {
        this.mKpFieldOptionsBean = kpFieldOptionsBean;
        initView(m_context);
    }


    public OnItemClick getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(OnItemClick onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public boolean isXz() {
        return isXz;
    }


    /**
     * mImageGou is found only in initView, so after the one-argument constructor
     * setKpFieldOptionsBean must run first.
     */
    public void setXz(boolean xz) {
        isXz = xz;
        if (isXz) {
            mImageGou.setVisibility(View.VISIBLE);
        } else {
            mImageGou.setVisibility(View.GONE);
        }
    }

    public KpView(Context context, KpFieldOptionsBean item) {
        super(context);
        mKpFieldOptionsBean = item;
        m_context = context;
        initView(context);
    }


    public interface OnItemClick {
        void onItemTextClick(KpFieldOptionsBean bean, boolean selected);
    }


    public void initView(Context context) {
        // Clears the previous inflation so repeated calls do not stack layouts; isXz is kept and
        // applied again below.
        removeAllViews();
        View.inflate(context, R.layout.layout_zdy_kpview, this);
        mLayout = (RelativeLayout) findViewById(R.id.myLayout);
        mLayoutDate = (LinearLayout) findViewById(R.id.kp_layout_date);
        mLayoutTab = (LinearLayout) findViewById(R.id.kp_layout_tab);

        mTextTitle = (TextView) findViewById(R.id.kp_text_title);
        mImageGou = (ImageView) findViewById(R.id.kp_image_gou);

        mLayoutDate.setVisibility(VISIBLE);

        mTextTitle.setText(mKpFieldOptionsBean.getMc());

        mLayoutTab.removeAllViews();//每次调用控件都要先清空一下（重要）才能添加
        if (mKpFieldOptionsBean.getSubitem() != null && mKpFieldOptionsBean.getSubitem().size() > 0) {

            for (int k = 0; k < mKpFieldOptionsBean.getSubitem().size(); k++) {


                // getNum chooses only the layout: trimmed text above 1 puts the subitem's whole
                // list in one row, while blank, 0 or 1 stacks the items. The row is divided by
                // list size, not by num, so num "3" with four items gives four equal quarters.
                // Text that is not blank must be an integer, or parseInt throws.
                if (mKpFieldOptionsBean.getSubitem().get(k).getNum().trim().length() > 0 && Integer.parseInt(mKpFieldOptionsBean.getSubitem().get(k).getNum().trim()) > 1) {
                    // This local hides the RelativeLayout field only inside this block; the tap
                    // listener below is set on the field.
                    LinearLayout mLayout = new LinearLayout(context);
                    mLayout.setOrientation(HORIZONTAL);
                    LayoutParams topLayout = new LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    mLayout.setLayoutParams(topLayout);


                    for (int j = 0; mKpFieldOptionsBean.getSubitem().get(k).getList() != null && j < mKpFieldOptionsBean.getSubitem().get(k).getList().size(); j++) {
                        TabView tt = new TabView(context, mKpFieldOptionsBean.getSubitem().get(k).getList().get(j), mKpFieldOptionsBean.getSubitem().get(k).getStyle());
                        // Zero width with weight 1 gives each TabView an equal share of the row.
                        LayoutParams item_kpview = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
                        tt.setLayoutParams(item_kpview);
                        mLayout.addView(tt);
                    }
                    mLayoutTab.addView(mLayout);
                } else {
                    if (mKpFieldOptionsBean.getSubitem().get(k).getList() != null && mKpFieldOptionsBean.getSubitem().get(k).getList().size() > 0) {
                        for (int j = 0; j < mKpFieldOptionsBean.getSubitem().get(k).getList().size(); j++) {
                            TabView tt = new TabView(context, mKpFieldOptionsBean.getSubitem().get(k).getList().get(j), mKpFieldOptionsBean.getSubitem().get(k).getStyle());
                            mLayoutTab.addView(tt);
                        }
                    }
                }
            }
        }


        if (isXz) {
            mImageGou.setVisibility(View.VISIBLE);
        } else {
            mImageGou.setVisibility(View.GONE);
        }
        mLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flag flips here; the check image stays as it is until setXz or the next
                // initView.
                isXz = !isXz;
                if (mOnClickListener != null) {
                    mOnClickListener.onItemTextClick(mKpFieldOptionsBean, isXz);
                }
            }
        });
    }

}
