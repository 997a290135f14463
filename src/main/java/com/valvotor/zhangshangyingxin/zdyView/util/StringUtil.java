package com.valvotor.zhangshangyingxin.zdyView.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

	/**
	 * 
	 * @ClassName: StringUtil
	 * @Description: 截取字符串，超出长度的部分直接截掉
	 * @param text
	 * @param length
	 * @return
	 */
	public static String gettEllipsisText(String text, int length) {
		// Text exactly `length` long comes back unchanged; longer text is cut hard, with no mark
		// appended. A negative length throws.
		if(text.length()>=length){
			return text.substring(0, length);
		}else{
			return text;
		}
		
	}
	/**
	 * 
	 * @ClassName: StringUtil
	 * @Description: 切割字符串,返回切割后的后半段
	 * @param @param text 被切割文本
	 * @param @param spith 切割符合
	 * @return
	 */
	public static String gettSplitTowText(String text,String spith) {
		// split reads spith as a regular expression while contains reads it literally, so '|' or
		// '.' need escaping. Only the piece after the first match is returned, e.g. "a-b-c" with
		// "-" gives "b".
		if(text != null && text.contains(spith) && text.trim().split(spith).length > 1){
			return text.trim().split(spith)[1];
		}else{
			return text == null ? null : text.trim();
		}
		
	}
	
	/**
	 * 
	 * @Title: getToJcxx 
	 * @Description: 文本不含“-”时拼接为“文本-文本”，含有时原样返回
	 * @param text
	 * @return 
	 */
	public static String getToJcxx(String text){
		if(text.contains("-")){
			return text;
		}else{
			// e.g. "A" becomes "A-A".
			return text+"-"+text;
		}
		
	}
	
	/**
	 * 
	 * @Title: HasDigit 
	 * @Description: 判断字符串中是否含有数字 
	 * @param @param content
	 * @param @return
	 * @return boolean
	 */
	public static boolean HasDigit(String content) {
		boolean flag = false;
		// matches() must cover the whole string and '.' stops at line breaks, so text with a
		// newline returns false even when it holds digits.
		Pattern p = Pattern.compile(".*\\d+.*");
		Matcher m = p.matcher(content);
		if (m.matches())
			flag = true;
		return flag;
	}

	/**
	 * 
	 * @Title: getMaxStr 
	 * @Description: 将字符串按宽度和最大行数进行显示
	 * 以下为调用实例：
	 * String result=getMaxStr(item.SBStpmc,16,2,"……");
	 * 说明：
	 * 输出字符串带最大行数控制
	 *    
	 * @param @param str
	 * @param @param len      一行输出最大字符数
	 * @param @param maxrows  所占行数
	 * @param @param stamp    按最大行数处理时添加的标记符
	 * @param @return
	 * @return String
	 */
	public static String getMaxStr(String str,int len,int maxrows,String stamp){
		String result="";
		String StpmcStr=str.trim();
		String nextStr="";
		int i=0;
		// Example: "abcdefghij", len 4, maxrows 2, stamp "…" gives "abcd\nefgh…". The stamp is
		// added once maxrows full rows are taken, even if nothing remains, and every row is
		// trimmed.
		while (StpmcStr.trim().length()>0){
			if (result.trim().length()>0){
				result+="\n";
			}
			nextStr=StpmcStr.trim();
			if (nextStr.trim().length()>=len){
				nextStr=nextStr.trim().substring(0,len);
				result=result+nextStr;									
				StpmcStr=StpmcStr.trim().substring(len);
				i++;
				if (i>=maxrows){
					result=result+stamp;
					StpmcStr="";
				}
			}else{
				result=result+nextStr;								
				StpmcStr="";
			}
		}
		return result;
	}
	
	public static boolean oddOrEven2(int num) {  
		// The bit test also holds for negatives: -3 gives true, whereas -3 % 2 is -1.
		return ((num & 1) == 1) ? true : false;
	}
}
