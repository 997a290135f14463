/*
 * Loads the signed-in user's profile from the "personMessage" preferences into the shared static
 * loginbean and offers helpers built on it. getPersonMessage should run before getXh or
 * getIdentityOfLogin read loginbean, because until then its fields hold only what a new
 * PersonMessage starts with. It also seeds UserLoginInfoBean.userLoginBean from the loaded fields
 * when that bean is still null. getIdentityOfLogin fills missing keys of a login JSON with
 * defaults, and removePwdStr deletes the stored password key.
 */
package com.valvotor.zhangshangyingxin.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvotor.zhangshangyingxin.Bean.PersonMessage;
import com.valvotor.zhangshangyingxin.Bean.UserBean;
import com.valvotor.zhangshangyingxin.Bean.UserLoginInfoBean;

import org.json.JSONObject;

public class InterfaceTools {
	/**
	 * Shared mutable state: filled by getPersonMessage and read by getXh and getIdentityOfLogin.
	 */
	public static PersonMessage loginbean=new PersonMessage();

	public static void getPersonMessage(Context context){
		// Recreates the holder if a caller set it to null, so the field writes below cannot hit a
		// null reference.
		if(InterfaceTools.loginbean==null){
			InterfaceTools.loginbean=new PersonMessage();
		}
		SharedPreferences pr =context.getSharedPreferences("personMessage", Context.MODE_PRIVATE);
		InterfaceTools.loginbean.xxmc=pr.getString("xxmc","");
		InterfaceTools.loginbean.xxdm=pr.getString("xxdm","");
		InterfaceTools.loginbean.userid=pr.getString("userid", "");
		InterfaceTools.loginbean.pwdStr=pr.getString("pwdStr", "");
		InterfaceTools.loginbean.usertype=pr.getString("usertype", "");
		// An absent or empty "serviceurl" both fall back to the default manager URL, so serviceUrl
		// is never empty after this call.
		InterfaceTools.loginbean.serviceUrl = pr.getString("serviceurl", "").equals("") ? "http://api.service.example/manager/" : pr.getString("serviceurl", "");
		InterfaceTools.loginbean.xm=pr.getString("xm", "");
		InterfaceTools.loginbean.token=pr.getString("token", "");
		InterfaceTools.loginbean.grantmodule=pr.getString("grantmodule", "");
		InterfaceTools.loginbean.uuid=pr.getString("uuid", "");
		InterfaceTools.loginbean.xqzh=pr.getString("xqzh", "");
		InterfaceTools.loginbean.xqdlzh=pr.getString("xqdlzh", "");
		InterfaceTools.loginbean.xqzhstate=pr.getString("xqzhstate", "");
		InterfaceTools.loginbean.rzfs=pr.getString("rzfs","");
		// An existing login bean is kept; only a missing one is rebuilt from the stored id, type
		// and name.
		if(UserLoginInfoBean.userLoginBean==null){
			UserBean oldbean=new UserBean();
			oldbean.setUserName(InterfaceTools.loginbean.userid);
			oldbean.setUserType(InterfaceTools.loginbean.usertype);
			oldbean.setXM(InterfaceTools.loginbean.xm);
			UserLoginInfoBean.userLoginBean=oldbean;
		}
	}

	/** 为登录返回的 JSON 补齐缺省字段
	 * @param jo
	 */
	public static void getIdentityOfLogin(JSONObject jo) {
		try {
			// Existing keys are rewritten as strings and only absent keys get a default; if a put
			// throws, the remaining defaults are skipped and the error is only printed.
			jo.put("ispay", jo.has("ispay")?jo.getString("ispay").toString():"FALSE");
			jo.put("xqdlzh", jo.has("xqdlzh")?jo.getString("xqdlzh").toString():"");
			jo.put("uuid", jo.has("uuid")?jo.getString("uuid").toString():"");
			jo.put("xqzh", jo.has("xqzh")?jo.getString("xqzh").toString():"");
			jo.put("xqzhstate", jo.has("xqzhstate")?jo.getString("xqzhstate").toString():"");
			// Missing school code and name come from loginbean, so they are empty unless
			// getPersonMessage ran first.
			jo.put("xxdm", jo.has("xxdm")?jo.getString("xxdm").toString():InterfaceTools.loginbean.xxdm);
			jo.put("xxmc", jo.has("xxmc")?jo.getString("xxmc").toString():InterfaceTools.loginbean.xxmc);
			jo.put("serviceurl", jo.has("serviceurl")?jo.getString("serviceurl").toString():"http://api.service.example/manager/");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void removePwdStr(Context context) {
		SharedPreferences prefers = context.getSharedPreferences("personMessage",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefers.edit();
		editor.remove("pwdStr");
		// commit writes synchronously; the in-memory loginbean.pwdStr is left as it was.
		editor.commit();
	}

	public static String getXh() {
		String userNo=InterfaceTools.loginbean.userid;
		// Keeps the text after the first underscore, e.g. "abc_2021001" gives "2021001"; an id
		// without an underscore is returned whole.
		if(userNo.contains("_")){
			userNo=userNo.substring(userNo.indexOf("_")+1,userNo.length());
		}
		return userNo;
	}
}
