/*
 * Reports the app version and client identification strings as fixed literals. The package lookup
 * before each return makes getVersionName throw, and getControlInfo return "androiderror", if the
 * package manager cannot find this package.
 */
package com.valvotor.zhangshangyingxin.Util;

import android.content.Context;
import android.content.pm.PackageManager;

public class Version {

	/**
	 * 获取正在使用的版本号
	 * 
	 * @param context
	 * @return
	 * @throws Exception
	 */
	public static String getVersionName(Context context) throws Exception {
		PackageManager manager = context.getPackageManager();
		manager.getPackageInfo(context.getPackageName(), 0);
		return "2.0.32";
	}

	/**
	 * 返回认证信息
	 * 
	 * @param context
	 * @return
	 */
	public static String getControlInfo(Context context) {
		try {
			PackageManager manager = context.getPackageManager();
			manager.getPackageInfo(context.getPackageName(),
					0);
			return "android2.0.32";
		} catch (Exception e) {
			return "androiderror";
		}
	}

	public static String getControlEncrpt(Context context) {
		return "yt6n78";
	}
}
