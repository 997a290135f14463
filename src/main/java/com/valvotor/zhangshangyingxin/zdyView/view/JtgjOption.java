/*
 * Inflates a row whose three radio buttons and three text fields mirror a LxxxDate bean: the
 * radios stand for the getJtgj codes "0", "1" and "2", and the fields show getZd, getQd and getBh.
 * In editable mode a radio click writes its code back, and tapping image_jian hides layout_all and
 * sets the bean's xs to "1"; otherwise all six inputs are disabled. Each field's watcher copies
 * every change into the bean. Only the three-argument constructor supplies a bean before init
 * runs, so rows built from XML get their views but no bindings.
 */
package com.valvotor.zhangshangyingxin.zdyView.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.LxxxDate;
import com.valvotor.zhangshangyingxin.R;

public class JtgjOption extends LinearLayout {
	RadioButton radio_hc;
	RadioButton radio_fj;
	RadioButton radio_qc;

	EditText edit_zd;
	EditText edit_qd;
	EditText edit_cch;

	private LxxxDate bean;
	private TextView optionText;
	private ImageView optionChecked;
	private LinearLayout optionLayout;
	LinearLayout layout_all;

	/**
	 * Compared with "1" only inside init, so any other value makes the row read-only, and calling
	 * setIsEdit afterwards does not change the views.
	 */
	private String isEdit = "1";//1.可编辑
	private boolean select = false;//是否选中
	
	public JtgjOption(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	public JtgjOption(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public JtgjOption(Context context,LxxxDate bean,String isEdit) {
		super(context);
		// isEdit and bean are assigned before init, because init reads both at once.
		this.isEdit = isEdit;
		this.bean = bean;
		init(context);
	}
	
	

	public String getIsEdit() {
		return isEdit;
	}
	public void setIsEdit(String isEdit) {
		this.isEdit = isEdit;
	}
	public boolean isSelect() {
		return select;
	}
	public void setSelect(boolean select) {
		this.select = select;
	}
	public LxxxDate getBean() {
		return bean;
	}
	/**
	 * Only stores the bean; the views and listeners are not rebuilt, so a bean set after
	 * construction is neither shown nor updated.
	 */
	public void setBean(LxxxDate bean) {
		this.bean = bean;
	}

	/**
	 * Reads bean immediately; when bean is not set yet only the layout is inflated.
	 */
	private void init(Context context) {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = mInflater.inflate(R.layout.jtgj_option, this, true);
		ImageView image_jian = (ImageView) view.findViewById(R.id.image_jian);
		layout_all = (LinearLayout) view.findViewById(R.id.layout_all);


		edit_zd = (EditText) view.findViewById(R.id.edit_zd);
		edit_qd = (EditText) view.findViewById(R.id.edit_qd);
		edit_cch = (EditText) view.findViewById(R.id.edit_cch);
		radio_qc = (RadioButton) view.findViewById(R.id.radio_qc);
		radio_fj = (RadioButton) view.findViewById(R.id.radio_fj);
		radio_hc = (RadioButton) view.findViewById(R.id.radio_hc);
		if(bean == null){
			return;
		}

		// A code other than "0", "1" or "2" leaves every radio unchecked.
		if(bean.getJtgj().equals("0")){
			radio_hc.setChecked(true);
		}else if(bean.getJtgj().equals("1")){
			radio_fj.setChecked(true);
		}else if(bean.getJtgj().equals("2")){
			radio_qc.setChecked(true);
		}
		// The fields are filled before the text watchers are attached below, so this first fill
		// does not write back into the bean.
		edit_zd.setText(bean.getZd());
		edit_qd.setText(bean.getQd());
		edit_cch.setText(bean.getBh());

		if(isEdit.equals("1")){
			radio_qc.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					bean.setJtgj("2");
				}
			});
			radio_fj.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					bean.setJtgj("1");
				}
			});
			radio_hc.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					bean.setJtgj("0");
				}
			});

			// Hides layout_all instead of removing the view and marks the bean with xs "1";
			// read-only rows get no listener here, so the image does nothing there.
			image_jian.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					layout_all.setVisibility(View.GONE);
					bean.setXs("1");
				}
			});
			edit_zd.setEnabled(true);
			edit_qd.setEnabled(true);
			edit_cch.setEnabled(true);
		}else{
			radio_qc.setEnabled(false);
			radio_fj.setEnabled(false);
			radio_hc.setEnabled(false);
			edit_zd.setEnabled(false);
			edit_qd.setEnabled(false);
			edit_cch.setEnabled(false);
		}

		// Attached in both modes, so any text change, including a setText from outside, goes
		// straight into the bean.
		edit_zd.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) { }
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) { }
			@Override
			public void afterTextChanged(Editable s) { 
				bean.setZd(s.toString());
			}
		});
		edit_qd.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) { }
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) { }
			@Override
			public void afterTextChanged(Editable s) { bean.setQd(s.toString());}
		});
		edit_cch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) { }
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) { }
			@Override
			public void afterTextChanged(Editable s) { bean.setBh(s.toString());}
		});

	}

	public TextView getOptionText() {
		return optionText;
	}
	public void setOptionText(TextView optionText) {
		this.optionText = optionText;
	}
	public ImageView getOptionChecked() {
		return optionChecked;
	}
	public void setOptionChecked(ImageView optionChecked) {
		this.optionChecked = optionChecked;
	}
	/**
	 * Differs from setNoAdd only by showing optionChecked; both set a white background on
	 * optionLayout and #333333 text on optionText.
	 */
	public void setIsAdd(Context context) {
		optionChecked.setVisibility(VISIBLE);
		optionLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
		optionText.setTextColor(Color.parseColor("#333333"));
	}
	public void setNoAdd(Context context) {
		optionChecked.setVisibility(GONE);
		optionLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
		optionText.setTextColor(Color.parseColor("#333333"));
	}



}
