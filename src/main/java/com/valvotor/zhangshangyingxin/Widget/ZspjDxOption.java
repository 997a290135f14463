/*
 * Draws one answer option as a row showing its name and a state icon. setKtlxAddXxBean keeps a
 * reference to the option bean and picks the icon from its selection flag, using one icon pair for
 * single choice and another for multiple choice. The parent card calls it again after changing the
 * flag, which refreshes the icon.
 */
package com.valvotor.zhangshangyingxin.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.XxSetBean;
import com.valvotor.zhangshangyingxin.R;

public class ZspjDxOption extends LinearLayout {

    private TextView tmmc;
    private LinearLayout layout;
    private XxSetBean mBean;
    private ImageView mimage;

    public ZspjDxOption(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs,defStyle);
        initView(context);
    }
    public ZspjDxOption(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ZspjDxOption(Context context) {
        super(context);
        initView(context);
    }

    public XxSetBean getOptionBean() {
        return mBean;
    }

    /**
     * A type other than '0' or '1' sets the name but leaves the icon unchanged; an isxz that is
     * null or not '1' draws the unselected icon.
     */
    public void setKtlxAddXxBean(XxSetBean Bean,String type) {
        mBean = Bean;
        tmmc.setText(Bean.getXuanxmc());
        if(type != null && type.equals("0")){
            if(Bean.getIsxz() != null && Bean.getIsxz().equals("1")){
                mimage.setImageResource(R.drawable.ktbx_qy);
            }else{
                mimage.setImageResource(R.drawable.ktbx_jy);
            }
        }else if(type != null && type.equals("1")){
            if(Bean.getIsxz() != null && Bean.getIsxz().equals("1")){
                mimage.setImageResource(R.drawable.jjfxq_qy);
            }else{
                mimage.setImageResource(R.drawable.jjfxq_jy);
            }
        }
    }

    /**
     * Inflates into this view and caches the name, container and icon; each constructor runs it
     * before any bean is bound.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.zspj_dx_option, this, true);
        tmmc = (TextView) view.findViewById(R.id.zspj_dx_option_tmmc);
        layout = (LinearLayout) view.findViewById(R.id.zspj_dx_option_layout);
        mimage = (ImageView) view.findViewById(R.id.zspj_dx_option_image);
    }
}
