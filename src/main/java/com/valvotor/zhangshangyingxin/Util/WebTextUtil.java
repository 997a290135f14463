/*
 * Rewrites a payload of tagged markup followed by JSON: formatWebview splits off the text after
 * the last closing richGs9JgH_ tag, parses it as a JSONObject, writes each tagged value into it
 * and returns the JSON text. Tag names containing underscores are treated as paths and resolved by
 * getLastJsobject. Input that does not start with "<" or lacks a closing tag comes back unchanged,
 * and a tail that fails to parse is returned as is.
 */
package com.valvotor.zhangshangyingxin.Util;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebTextUtil {

	public static String formatWebview(String string) {
		try {
			// A null input throws here; the catch below then returns the same null.
			if(string.startsWith("<")&& string.contains("</"+"richGs9JgH_")){
				int firsuox;
				String fgd;
				int firsuo=string.lastIndexOf("</"+"richGs9JgH_");
					String fgds=string.substring(firsuo,string.length());
				// With no '>' after the last closing tag, fgd is the whole string and the method
				// falls through to return the input unchanged.
				if(fgds.indexOf(">")==-1){
					fgd=string;
				}else{
					 // fgd ends at the '>' of the last closing tag and fgd2 is all that follows,
					 // e.g. "<richGs9JgH_a>1</richGs9JgH_a>{\"a\":0}" gives fgd2 "{\"a\":0}".
					 fgd=string.substring(0,firsuo+fgds.indexOf(">")+1);
					LogUtil.show("fgd="+fgd);
					String fgd2=string.substring(fgd.length(),string.length());
					JSONObject json = null;
					try {
						json = new JSONObject(fgd2);
						if (fgd.indexOf("<"+"richGs9JgH_")!=-1){
							String[]a= fgd.split("<"+"richGs9JgH_");
							// Text before the first opening tag is skipped when it holds
							// "<richnum>"; otherwise it is checked like the other pieces.
							if(a.length>0&&a[0].isEmpty()==false&&a[0].indexOf("<richnum>")!=-1){
								firsuox=1;
							}else{
								firsuox=0;
							}

							for (; firsuox < a.length; firsuox++) {
								String value;
								// A piece such as "a>1</richGs9JgH_a>" yields tag "a" and value
								// "1"; pieces lacking either marker are skipped.
								if(a[firsuox].indexOf(">")!=-1&&a[firsuox].indexOf("</"+"richGs9JgH_")!=-1){
									int index=a[firsuox].indexOf(">");//年度汇总表_年度汇总表_姓名>
										value=a[firsuox].substring(index+1,a[firsuox].indexOf("</"+"richGs9JgH_"));
										LogUtil.show("value="+value);
										 String bq=a[firsuox].substring(0,index);
										LogUtil.show("bq="+bq);
										if(bq.indexOf("_")!=-1){
											// A tag like "x_0_y" becomes the path ["x","0","y"].
											String[]bqs= bq.split("_");
											getLastJsobject(null,json,bqs,value,0);
										}else{
											json.put(bq, value);
											json.put("isescape", "0");
										}
								}
							}
						}
						return json.toString();
					} catch (Exception e) {
						e.printStackTrace();
						return fgd2;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return string;
	}
/**
 * Follows path a from index i: an object or array under a[i] is descended into, otherwise value is
 * put under a[i] along with "isescape" "0". In an array, a[i] is parsed as an element index. E.g.
 * path ["x","0","y"] on {"x":[{"y":"old"}]} reaches element 0, finds "y" is not an object, and
 * sets it to value. Bad indexes or a path running past its end throw, which is printed and the
 * value dropped.
 */
public	static void getLastJsobject(JSONArray ja,JSONObject js,String[]a,String value,int i){
		try {
			if(js!=null){
				if(js.has(a[i])&&js.get(a[i])instanceof JSONObject){
					getLastJsobject(null,js.getJSONObject(a[i]), a, value, i+1);
				}else if(js.has(a[i])&&js.get(a[i])instanceof JSONArray){
					getLastJsobject(js.getJSONArray(a[i]),null, a, value, i+1);
				}else{
					js.put(a[i], value);
					js.put("isescape", "0");
				}
	}else if(ja!=null){
				// A non-numeric a[i] throws NumberFormatException here, which the catch below
				// absorbs.
				if(ja.get(Integer.parseInt(a[i])) instanceof JSONObject){
					if(ja.getJSONObject(Integer.parseInt(a[i])).has(a[i+1])&&ja.getJSONObject(Integer.parseInt(a[i])).get(a [i+1])instanceof JSONObject){
						getLastJsobject(null,ja.getJSONObject(Integer.parseInt(a[i])),a,value,i+1);
					}else{
						ja.getJSONObject(Integer.parseInt(a[i])).put(a[i+1], value);
						ja.getJSONObject(Integer.parseInt(a[i])).put("isescape", "0");
					}
				}else if(ja.get(Integer.parseInt(a[i])) instanceof JSONArray){
					getLastJsobject(ja.getJSONArray(Integer.parseInt(a[i])),null,a,value,i+1);
				}
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
