package com.valvotor.zhangshangyingxin.zdyView.wheelview;

/**
 * Numeric Wheel adapter.
 */
public class NumericWheelAdapter implements WheelAdapter {

	/** The default max value */
	public static final int DEFAULT_MAX_VALUE = 9;

	/** The default min value */
	private static final int DEFAULT_MIN_VALUE = 0;


	/** Values */
	private int minValue, maxValue;

    /** format */
	private String format;

	/** 增加特殊处理的标志 */
	private boolean mType = false;
	
	/**
	 * Default constructor
	 */
	public NumericWheelAdapter() {
		// Default range 0..9, ten items.
		this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
	}

	/**
	 * Constructor
	 * 
	 * @param minValue
	 *            the wheel min value
	 * @param maxValue
	 *            the wheel max value
	 */
	public NumericWheelAdapter(int minValue, int maxValue) {
		this(minValue, maxValue, null);
	}

	/**
	 * Constructor
	 * 
	 * @param minValue
	 *            the wheel min value
	 * @param maxValue
	 *            the wheel max value
	 * @param format
	 *            the format string
	 */
	public NumericWheelAdapter(int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}
	
	/**
	 * Constructor 增加特殊处理
	 * 
	 * @param minValue
	 *            the wheel min value
	 * @param maxValue
	 *            the wheel max value
	 * @param type 
	 * 			  特殊类型
	 */
	public NumericWheelAdapter(int minValue, int maxValue, boolean type) {
		this.mType = type;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = null;
	}

	@Override
	public String getItem(int index) {
		if (mType) {
			// Special mode ignores range and format: even index gives "上", positive odd gives "下".
			return  index % 2 == 1 ? "下" : "上";
		} else {
			// An index outside 0..count-1 returns null.
			if (index >= 0 && index < getItemsCount()) {
				int value = minValue + index;
				String predata = String.valueOf(value);
				// 个位数前补零
				if (value >= 0 && value < 10) {
					predata = ("0" + value);
				}
				// A format overrides the padding: "%d" turns 5 into "5".
				return format != null ? String.format(format, value) : predata;
			}
			return null;
		}
	}

	@Override
	public int getItemsCount() {
		// Both ends inclusive: 1..12 gives 12 items.
		return maxValue - minValue + 1;
	}

	@Override
	public int getMaximumLength() {
		// Digits of the larger magnitude, plus one for a minus sign: -10..5 gives 2+1=3.
		int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
		int maxLen = Integer.toString(max).length();
		if (minValue < 0) {
			maxLen++;
		}
		return maxLen;
	}

}
