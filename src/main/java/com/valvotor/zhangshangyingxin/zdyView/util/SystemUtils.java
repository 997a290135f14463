/*
 * Wraps a Context supplied at construction to report app and screen facts: a fixed version string,
 * and the default display's height and width, which are read from the window service anew on each
 * call.
 */
package com.valvotor.zhangshangyingxin.zdyView.util;

import android.content.Context;
import android.view.WindowManager;

public class SystemUtils {

	private Context mContext;// 上下文
	
	public SystemUtils(Context mContext) {
		super();
		this.mContext = mContext;
	}

	/**
	 * 
	 * @Title: getAppVersionName
	 * @Description: 对外开放的获取当前app版本号的方法
	 * @return
	 */
	public String getAppVersionName() {
		String versionName;
		try {
			// The reported version is this literal, so it changes only when this line is edited.
			versionName = "2.0.32";
		} catch (Exception e) {
			e.printStackTrace();
			versionName = "";
		}
		return versionName;
	}

	/**
	 * 
	 * @Title: getmScreenHeight ，获得屏幕高度
	 * @return int
	 */
	public int getmScreenHeight() {
		// Each call asks the stored context for the window service, so the constructor's context
		// must not be null.
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		int Height = wm.getDefaultDisplay().getHeight();
		return Height;
	}

	/**
	 * 
	 * @Title: getmScreenWeight ，获得屏幕宽度
	 * @return int
	 */
	public int getmScreenWeight() {
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		int mScreenWeight = wm.getDefaultDisplay().getWidth();
		return mScreenWeight;
	}
}
