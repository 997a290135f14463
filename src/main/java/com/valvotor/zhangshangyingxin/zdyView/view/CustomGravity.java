/*
 * Integer codes for popup placement: bottom, center and top.
 */
package com.valvotor.zhangshangyingxin.zdyView.view;

public class CustomGravity {
	public static final int POPBOTTOM = 0x1;
	public static final int POPCENTER = 0x2;
	public static final int POPTOP = 0x3;
}
