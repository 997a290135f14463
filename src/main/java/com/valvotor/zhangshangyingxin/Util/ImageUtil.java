/*
 * Builds request URLs for the image actions of wap/wapController.jsp. Each method fills a map with
 * action, step and user fields, passes it through the three-argument
 * EncryptUtil.toParamPostXiqueer, and joins the returned map into '&'-separated key=value pairs.
 * The methodImage overloads return a path relative to the server, while newPath prefixes
 * loginbean.serviceUrl.
 */
package com.valvotor.zhangshangyingxin.Util;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class ImageUtil {
	/**
	 * User id and type come from InterfaceTools.loginbean, so it must already hold the logged-in
	 * user.
	 */
	public static String methodImage( Context context, String image,String refresh){
		Map<String, String>map = new HashMap<String,String>();
		map.put("action", "getXqerImage");
		map.put("step", "list");
		map.put("xqerimagepath",image);
		map.put("userId",InterfaceTools.loginbean.userid);
		map.put("usertype",InterfaceTools.loginbean.usertype);
		Map<String,String> usermap=new HashMap<String,String>();

		 usermap = EncryptUtil.toParamPostXiqueer(map,true,context);
		
		
		LogUtil.show(map.toString());
		LogUtil.show(usermap.toString());

		String temp="wap/wapController.jsp?";
		
		
		 if(usermap!=null){ 
	        	Iterator<Entry<String, String>>  iter = usermap.entrySet().iterator();  
	        	while(iter.hasNext()){  
	        		Map.Entry entryd = (Map.Entry) iter.next(); 
	        		String key=(String) entryd.getKey();
	        		String value=(String) entryd.getValue();	        			
	        		// While temp still equals the bare prefix, no pair has been added yet, so the
	        		// first pair goes in without '&'. For example, {a=1, b=2} gives
	        		// "wap/wapController.jsp?a=1&b=2".
	        		if(temp.equals("wap/wapController.jsp?")){

	        			temp+=key+"="+value;
	        		}else{
	        		
	        			temp+="&"+key+"="+value;
	        		}
	        		
	        	} 
	        }
			
			return temp;
	
		
		
	}
	
	/**
	 * Same as the other overload, but userId and usertype come from the caller instead of
	 * loginbean.
	 */
	public static String methodImage( Context context, String image,String refresh,String userId,String usertype){
		Map<String, String>map = new HashMap<String,String>();
		map.put("action", "getXqerImage");
		map.put("step", "list");
		map.put("xqerimagepath",image);
		map.put("userId",userId);
		map.put("usertype",usertype);
		Map<String,String> usermap=new HashMap<String,String>();

		 usermap = EncryptUtil.toParamPostXiqueer(map,true,context);
		
		
		LogUtil.show(map.toString());
		LogUtil.show(usermap.toString());

		String temp="wap/wapController.jsp?";
		
		
		 if(usermap!=null){ 
	        	Iterator<Entry<String, String>>  iter = usermap.entrySet().iterator();  
	        	while(iter.hasNext()){  
	        		Map.Entry entryd = (Map.Entry) iter.next(); 
	        		String key=(String) entryd.getKey();
	        		String value=(String) entryd.getValue();	        			
	        		if(temp.equals("wap/wapController.jsp?")){

	        			temp+=key+"="+value;
	        		}else{
	        		
	        			temp+="&"+key+"="+value;
	        		}
	        		
	        	} 
	        }
			
			return temp;
	
		
		
	}
	
	
	
	
	/**
	 * Sends empty lcid, zpid and system fields, while userId and usertype still come from
	 * loginbean.
	 */
	public static String newPath(String pathnew,Context mcontext){
		Map<String, String> map=new HashMap<String, String>();
		
		LogUtil.v("getUnread", "shon");
		map.put("action", "getBinaryImage");
		map.put("step", "db");
		map.put("lcid", "");//频道id
		map.put("zpid", "");//节目id
		map.put("system", "");//系统id
		map.put("userId",InterfaceTools.loginbean.userid);
		map.put("usertype",InterfaceTools.loginbean.usertype);
		map.put("path", pathnew);
		String url=InterfaceTools.loginbean.serviceUrl+"/wap/wapController.jsp?";
		String temp="";
		 Map<String, String> wrap=EncryptUtil.toParamPostXiqueer(map,true,mcontext);
		 if(wrap!=null){ 
	        	Iterator<Entry<String, String>>  iter = wrap.entrySet().iterator();  
	        	while(iter.hasNext()){  
	        		Map.Entry entry = (Map.Entry) iter.next(); 
	        		String key=((String) entry.getKey()).trim();
	        		
	        		
	        		// Null values become empty text, so the key is still emitted as "key=".
	        		String value=(entry.getValue()==null?"":(String) entry.getValue());
	        		LogUtil.show(""+value.length());  
	        		
	        		// An '&' is added only once temp holds something non-blank, so the result is
	        		// serviceUrl + "/wap/wapController.jsp?" + the pairs.
	        		if(temp.trim().length()>0){
	        			temp+="&";
	        		}
	        		temp+=key+"="+(value);
	        		
	        	} 
	        }
		 
		 
		 url=url+temp;
		return url;
	}
	

}
