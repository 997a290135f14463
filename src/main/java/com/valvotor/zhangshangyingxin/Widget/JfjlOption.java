/*
 * A collapsible record row. setUi fills three text fields from a JfjlBean and builds one
 * ItemOption child per entry of its item list inside layout_date, which starts hidden. Tapping
 * layout_zk flips iszk, switches the label between the expand and collapse text, and switches the
 * arrow between the down and up drawables. Each setUi call rebuilds the children and resets the
 * row to collapsed.
 */
package com.valvotor.zhangshangyingxin.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.JfjlBean;
import com.valvotor.zhangshangyingxin.Bean.XxSetBean;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.DrawableUtil;
import com.valvotor.zhangshangyingxin.callback.callback;

import java.util.List;

public class JfjlOption extends LinearLayout{
   
    private JfjlBean mBean;
    private Context m_context;
    private callback mListener;
    private boolean isky;
    private LinearLayout wsjf_dx_option_layout;
    /**
     * True while the item list is shown; only the click listener set in setUi reads and flips it.
     */
    private boolean iszk=false;
    private ImageView wsjf_option_image;
    private TextView option_text_value;
    private TextView option_text_value2;
    private TextView option_text_value3;
    private TextView text_zk;
    private ImageView iamge_zk;
    private LinearLayout layout_zk;
    private LinearLayout layout_date;
    public JfjlOption(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    public JfjlOption(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public JfjlOption(Context context) {
        super(context);
        initView(context);
    }

    public callback getmListener() {
		return mListener;
	}

	public void setmListener(callback mListener) {
		this.mListener = mListener;
	}
    public JfjlBean getOptionBean() {
        return mBean;
    }
	/**
	 * Sets isxz to "1" on entries whose xuanxdm equals the item's and "0" on the rest, so with
	 * distinct codes exactly one entry is marked.
	 */
	private void selectDx(List<XxSetBean> list, ZspjDxOption item) {
		for (XxSetBean bean:list) {
			if (bean.getXuanxdm().equals(item.getOptionBean().getXuanxdm())) {
				bean.setIsxz("1");
			}else {
				bean.setIsxz("0");}
		}
	}

    private void initView(Context context) {
        m_context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true places the layout inside this view; every later lookup runs against
        // it.
        View view = inflater.inflate(R.layout.jfjl_option, this, true);
        option_text_value=(TextView) view.findViewById(R.id.option_text_value);
        option_text_value2=(TextView) view.findViewById(R.id.option_text_value2);
        option_text_value3=(TextView) view.findViewById(R.id.option_text_value3);
        text_zk=(TextView) view.findViewById(R.id.text_zk);
        iamge_zk=(ImageView) view.findViewById(R.id.iamge_zk);
        layout_zk=(LinearLayout) view.findViewById(R.id.layout_zk);
        layout_date=(LinearLayout) view.findViewById(R.id.layout_date);
        // mBean is always null during construction, so nothing is shown until setUi is called.
        if (mBean!=null) {
        	setUi(mBean);
		}
        
    }
    /**
     * bean must not be null, because its code, time and amount are read before any check.
     */
    public void setUi(JfjlBean bean) {
    	mBean=bean;
    	option_text_value.setText(mBean.getDm());
    	option_text_value2.setText(mBean.getSj());
    	option_text_value3.setText(mBean.getJe());
    	
    	// Clears the children from an earlier call so that rows are not duplicated when setUi runs
    	// again.
    	layout_date.removeAllViews();
    	if (mBean!=null) {
    		// A null or empty item list leaves layout_date empty, but the toggle still works.
    		if (mBean.getItems()!=null&&mBean.getItems().size()>0) {
				for (int i = 0; i < mBean.getItems().size(); i++) {
				// Each child is built with the stored context and filled from the matching list
				// entry, in list order.
				ItemOption option=new ItemOption(m_context);
				option.setUi(mBean.getItems().get(i));
				layout_date.addView(option);
					}
			}
		}
    	
    	// Always starts collapsed, whatever state the previous bean left.
    	layout_date.setVisibility(View.GONE);
    	iszk=false;
    	text_zk.setText("展开");
    	iamge_zk.setImageDrawable(DrawableUtil.getNewDrawable(m_context, R.drawable.arr_sx_down));
    	// Each call replaces the earlier listener; it shares iszk with setUi, so every tap
    	// reverses the last state.
    	layout_zk.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (iszk) {
					iszk=false;
					layout_date.setVisibility(View.GONE);
					text_zk.setText("展开");
					iamge_zk.setImageDrawable(DrawableUtil.getNewDrawable(m_context, R.drawable.arr_sx_down));
				}else {
					iszk=true;
					layout_date.setVisibility(View.VISIBLE);
					text_zk.setText("收起");
					iamge_zk.setImageDrawable(DrawableUtil.getNewDrawable(m_context, R.drawable.arr_sx_up));
				}
			}
		});
	}
  

}
