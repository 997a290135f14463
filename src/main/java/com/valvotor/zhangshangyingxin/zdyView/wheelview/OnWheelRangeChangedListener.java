package com.valvotor.zhangshangyingxin.zdyView.wheelview;

/**
 * Wheel changed listener interface(slide wheel horizontal).
 * 
 */
public interface OnWheelRangeChangedListener {

	/**
	 * Callback method to be invoked when current item changed
	 * 
	 * @param wheel
	 *            the wheel view whose state has changed
	 * @param oldValue
	 *            the old value of current item
	 * @param newValue
	 *            the new value of current item
	 */
	void onChanged(RangeWheelView wheel, int oldValue, int newValue);

}
