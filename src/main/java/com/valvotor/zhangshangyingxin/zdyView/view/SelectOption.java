/*
 * Option row for a choice question: it inflates the select_option layout into itself, keeps its
 * text, check icon and container, and starts with the icon hidden. setIsAdd and setNoAdd show the
 * icon and pick a checked or unchecked image by the type string lx, where "1" and "2" choose
 * between two icon sets. Both methods paint a white background and dark text. The select flag is
 * only stored and returned for callers.
 */
package com.valvotor.zhangshangyingxin.zdyView.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.DrawableUtil;

/**
 * 选择题选项的自定义控件
 * 
 */
public class SelectOption extends LinearLayout {

	/** 选项内容 */
	private TextView optionText;

	/**选项状态 */
	private ImageView optionChecked;
	
	private LinearLayout optionLayout;

	/**
	 * 是否是答案
	 */
	private boolean select = false;

	/**
	 * 选项类型，"1"或"2"决定选中图标的样式
	 */
	private String lx="";

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	/***
	 * 初始化视图布局
	 * @param context
	 * @param attrs
	 */
	public SelectOption(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SelectOption(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public SelectOption(Context context, String lx) {
		super(context);
		this.lx = lx;
		init(context);
	}

	private void init(Context context) {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// With attachToRoot true, the inflater returns this view, so lookups on view and on this
		// search the same tree.
		View view = mInflater.inflate(R.layout.select_option, this, true);
		optionText = (TextView) view.findViewById(R.id.ktlx_option_text);
		optionChecked = (ImageView) findViewById(R.id.ktlx_option_checked);
		optionLayout= (LinearLayout) findViewById(R.id.ktlx_option_layout);
		optionChecked.setVisibility(GONE);
	}

	public TextView getOptionText() {
		return optionText;
	}

	/**
	 * Replacing the reference does not put the new view into the layout, and later state calls
	 * style whatever view is stored here.
	 */
	public void setOptionText(TextView optionText) {
		this.optionText = optionText;
	}

	public ImageView getOptionChecked() {
		return optionChecked;
	}

	public void setOptionChecked(ImageView optionChecked) {
		this.optionChecked = optionChecked;
	}
	/***
	 * 选中
	 */
	public  void setIsAdd(Context context){
		optionChecked.setVisibility(VISIBLE);
		if (lx.equals("1")){
			optionChecked.setBackground(DrawableUtil.getNewDrawable(context,R.mipmap.ic_yx_yxz));
		}else if (lx.equals("2")){
			optionChecked.setBackground(DrawableUtil.getNewDrawable(context,R.mipmap.chex_on));
		}
		optionLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
		optionText.setTextColor(Color.parseColor("#333333"));

	}
	/***
	 * 取消选中
	 */
	public  void setNoAdd(Context context){
		optionChecked.setVisibility(VISIBLE);
		if (lx.equals("1")){
			optionChecked.setBackground(DrawableUtil.getNewDrawable(context,R.mipmap.ic_yx_wxz));
		}else if (lx.equals("2")){
			optionChecked.setBackground(DrawableUtil.getNewDrawable(context,R.mipmap.chex_nm));
		}
		optionLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
		optionText.setTextColor(Color.parseColor("#333333"));
	}


}
