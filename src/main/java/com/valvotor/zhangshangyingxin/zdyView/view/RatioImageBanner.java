/*
 * Builds a FrameLayout that inflates its own layout and keeps two references: a RatioImageView for
 * the picture and an ImageView for the cover layer. Every constructor runs the same inflation, and
 * the getters and setters read or replace those references.
 */
package com.valvotor.zhangshangyingxin.zdyView.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valvotor.zhangshangyingxin.R;

/**
 * 由展示图片的 RatioImageView 和覆盖在其上的 ImageView 组成的组件
 */
public class RatioImageBanner extends FrameLayout{

	private RatioImageView imgContainer;
	private ImageView imgCover;

	public RatioImageBanner(Context context) {
		super(context);
		init(context);
	}
	
	public RatioImageBanner(Context context,AttributeSet attrs){
		super(context, attrs);
		init(context);
	}

	public RatioImageBanner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	void init(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Because attachToRoot is true, the inflated views are added to this banner and rootView
		// is the banner itself, so both lookups search its children.
		View rootView = inflater.inflate(R.layout.tzsc_pic_banner, this, true);
		imgContainer = (RatioImageView) rootView
				.findViewById(R.id.img_container);
		imgCover = (ImageView) rootView.findViewById(R.id.img_cover);
	}

	/**获得实际用于展示的图片*/
	public RatioImageView getImgContainer() {
		return imgContainer;
	}

	/**可以设置自定义的用于展示图片的view*/
	public void setImgContainer(RatioImageView imgContainer) {
		// Only the stored reference changes: the view inflated in init stays in the layout, and
		// nothing is added or removed.
		this.imgContainer = imgContainer;
	}

	
	public ImageView getImgCover() {
		return imgCover;
	}

	/**可以派下 自定义的view 用于图片周围覆盖一个 其他层 替换当前的view*/
	public void setImgCover(ImageView imgCover) {
		this.imgCover = imgCover;
	}

	
	
	
	
}
