/*
 * A row view that inflates item_option into itself and shows one JfjlItem as its name, a
 * full-width colon, and its amount text. Callers construct it and then call setUi.
 */
package com.valvotor.zhangshangyingxin.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.JfjlItem;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.callback.callback;

public class ItemOption extends LinearLayout{
   
    private JfjlItem mBean;
    private Context m_context;
    private callback mListener;
    private boolean isky;
    private LinearLayout wsjf_dx_option_layout;
    private ImageView wsjf_option_image;
    private TextView option_text_mc;
    private TextView option_text_value;
    private LinearLayout layout_date;
	public ItemOption(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    public callback getmListener() {
		return mListener;
	}

	public void setmListener(callback mListener) {
		this.mListener = mListener;
	}

	public ItemOption(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemOption(Context context) {
        super(context);
        initView(context);
    }

    public JfjlItem getOptionBean() {
        return mBean;
    }

    private void initView(Context context) {
        m_context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true puts the inflated children inside this LinearLayout, so the lookups on
        // view find them.
        View view = inflater.inflate(R.layout.item_option, this, true);
        option_text_mc=(TextView) view.findViewById(R.id.option_text_mc);
        option_text_value=(TextView) view.findViewById(R.id.option_text_value);
        
        // mBean is always null during construction, so the labels stay empty until setUi runs.
        if (mBean!=null) {
        	setUi(mBean);
		}
        
    }
    /**
     * bean must not be null; it is stored so that getOptionBean returns the last item shown.
     */
    public void setUi(JfjlItem bean) {
    	mBean=bean;
    	option_text_mc.setText(mBean.getSfxm()+"：");
    	option_text_value.setText(mBean.getSfje());
	}
}
