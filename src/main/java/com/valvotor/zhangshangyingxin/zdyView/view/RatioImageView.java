/*
 * Image view whose height can follow its width by a ratio, read from the first RatioImageView
 * styleable attribute or set with setRatio and applied during measuring. While it is pressed, its
 * drawable is tinted gray, and the tint is removed on release or cancel.
 */
package com.valvotor.zhangshangyingxin.zdyView.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.valvotor.zhangshangyingxin.R;

/**
 * 一个可以根据比例调节大小的ImageView
 * 
 */
public class RatioImageView extends ImageView {
	/**
	 * 比例
	 */
	private float mRatio = 0.0f;

	public RatioImageView(Context context) {
		super(context);
	}

	public RatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.RatioImageView);
		// Index 0 is the first attribute of the styleable. A missing value yields 0, which turns
		// the ratio off.
		mRatio = typedArray.getFloat(0, 0);
		typedArray.recycle();
	}

	public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setRatio(float ratio) {
		mRatio = ratio;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);

		// A ratio of zero keeps normal measuring. Otherwise the height is the width divided by the
		// ratio, truncated and forced exact, so a width of 300 with a ratio of 1.5 gives a height
		// of 200.
		if (mRatio != 0) {
			super.onMeasure(widthMeasureSpec,
					MeasureSpec.makeMeasureSpec((int) (specWidthSize / mRatio),
							MeasureSpec.EXACTLY));
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Drawable d_down = getDrawable();
			if (d_down != null) {
				// Calling mutate first keeps the gray filter off other users of the same drawable
				// state.
				d_down.mutate().setColorFilter(Color.GRAY,
				        PorterDuff.Mode.MULTIPLY);
			}
			
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			Drawable d = getDrawable();
			if (d != null) {
				d.mutate().clearColorFilter();
			}
			break;
		}
		return super.onTouchEvent(event);
	}

}
