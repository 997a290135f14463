/*
 * Label-value row built from a KpListBean, which is either passed in directly or made from a list
 * entry's label and value. Each constructor stores the bean, context, style name and optional
 * state, then calls initView. initView inflates layout_zdy_tabview into this view, writes "label:"
 * and the value, and applies the named style through ViewStyleUtil.
 */
package com.valvotor.zhangshangyingxin.zdyView.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.dyn.bean.XqBean;
import com.valvotor.zhangshangyingxin.Bean.zdy.KpListBean;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.zdyView.util.ViewStyleUtil;

public class TabView extends LinearLayout {

    private LinearLayout mLayout;

    private KpListBean mKpListBean;

    TextView zdy_text_lb;

    TextView zdy_text_value;

    private Context m_context;
    private String mStyle="";//样式名称

    /**
     * A state of 0, the default, styles both the label and the value. Any other state styles only
     * the value, leaving the label as inflated.
     */
    private int mState=0;

    public TabView(Context context, XqBean.DisplayBean.ListBean listBean, String style){
        super(context);
        mKpListBean=new KpListBean(listBean.getLable(),listBean.getValue());
        m_context=context;
        mStyle=style;
        // The fields must be set before initView runs, because it reads mKpListBean, mStyle and
        // mState.
        initView(m_context);
    }


    public TabView(Context context, XqBean.DisplayBean.ListBean listBean, String style,int state){
        super(context);
        mKpListBean=new KpListBean(listBean.getLable(),listBean.getValue());
        m_context=context;
        mStyle=style;
        mState=state;
        initView(m_context);
    }

    public TabView(Context context, KpListBean kplistbean, String tab_style) {
        super(context);
        mKpListBean = kplistbean;
        m_context = context;
        mStyle = tab_style;
        initView(m_context);
    }


    public TabView(Context context, KpListBean kplistbean, String tab_style,int state) {
        super(context);
        mKpListBean = kplistbean;
        m_context = context;
        mStyle = tab_style;
        mState=state;
        initView(m_context);
    }

    public TextView getZdy_text_value() {
        return zdy_text_value;
    }

    public void setZdy_text_value(TextView zdy_text_value) {
        this.zdy_text_value = zdy_text_value;
    }

    /**
     * Each call inflates and appends another copy of the layout, so the constructors call it only
     * once.
     */
    public void initView(Context mContext) {
        View.inflate(mContext, R.layout.layout_zdy_tabview, this);
        mLayout = (LinearLayout)this.findViewById(R.id.myLayout);
        zdy_text_lb = (TextView) findViewById(R.id.zdy_text_lb);
        zdy_text_value = (TextView)findViewById(R.id.zdy_text_value);
        zdy_text_lb.setText(mKpListBean.getLabel() + ":");
        zdy_text_value.setText(mKpListBean.getValue());


        // A null, empty or blank style name skips styling; for example, "  " trims to length 0.
        if(mStyle!=null&&mStyle.trim().length()>0){//如果有样式
            if(mState==0) {
                ViewStyleUtil.setStyle(mContext, zdy_text_lb, mStyle);
            }
            ViewStyleUtil.setStyle(mContext, zdy_text_value, mStyle);
        }
    }


}
