package com.valvotor.zhangshangyingxin.zdyView.wheelview;

/**
 * Wheel scrolled listener interface.
 */
public interface OnWheelRangeScrollListener {
	/**
	 * Callback method to be invoked when scrolling started.
	 * 
	 * @param wheel
	 *            the wheel view whose state has changed.
	 */
	void onScrollingStarted(RangeWheelView wheel);

	/**
	 * Callback method to be invoked when scrolling ended.
	 * 
	 * @param wheel
	 *            the wheel view whose state has changed.
	 */
	void onScrollingFinished(RangeWheelView wheel);
}
