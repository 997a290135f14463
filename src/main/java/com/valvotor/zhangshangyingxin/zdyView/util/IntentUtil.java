/*
 * Static helpers for an Android app that launch activities, pull the "resultSet" field out of JSON
 * text, reformat name strings for display, delete files and folders recursively, convert, compare
 * and shift date and time strings, and check network connectivity. The class keeps no state: each
 * method builds its own SimpleDateFormat and Calendar, so calls can come in any order. Several
 * date methods build on one another: getDateQdString uses getDatesSpace, isThisWeek,
 * getWeekOfDateStr3 and isThisYear; between uses getDatesSpace; getDateOfWeek uses getWeekOfDate
 * and getSpecifiedDayAfter. Most methods catch parse exceptions, print them and carry on with a
 * default such as "", false, 0 or null.
 */
package com.valvotor.zhangshangyingxin.zdyView.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.valvotor.zhangshangyingxin.Util.EncryptUtil;
import com.valvotor.zhangshangyingxin.Util.LogUtil;

import java.io.File;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IntentUtil {
	
	/**
	 * 打开一个Activity
	 * @param activity
	 * @param intent
	 */
	public static void goToActivity(Activity activity, Intent intent){
		// A null intent is ignored and nothing starts; the activity itself must not be null.
		if(intent != null){
			activity.startActivity(intent);
		}
	}
	
	/**
	 * 取出 JSON 中 resultSet 字段的内容
	 */
	public static String getWebServiceString(String str) {
		JSONObject json = null;
		try {
			// Text that is not valid JSON leaves json null, so the method returns "".
			json = new JSONObject(str);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String json_str = "";
		if (json != null) {
			try {
				// getString throws JSONException when the key is missing, and the catch below
				// turns that into "". A found value is trimmed.
				if (json.getString("resultSet") != null) {
					json_str = json.getString("resultSet").trim();
				} else {
					json_str = "";
				}
			} catch (JSONException e) {
				json_str = "";
			}
		}
		return json_str;
	}

    /**
     * 去除字符串中头部的"[]" 字符
     */
	public static String removeDm(String str) {
		// Trimming first lets leading spaces come before the "[". Example: " [01]Math " becomes
		// "Math", which is everything after the first "]".
		str = str.trim();
		 // 如果字符串是以"["开头
		if(str.startsWith("[") && str.indexOf("]") != -1){
			str = str.substring(str.indexOf("]")+1);
		}
		return str;
	}
	
    /**
     * 将字符串中的数字替换成对应的小键盘内容 
     * @param str
     * @return
     */
	public static String convertTX(String str){
		str = str.trim();
		// Everything from the first "@" on is dropped before the digits are mapped.
		int index = str.indexOf("@");
		if(index != -1){
			str = str.substring(0, index);
		}
		StringBuffer buff = new StringBuffer();
		// Digit d is replaced by tx[d] and other characters are kept. Example: "a19@x" loses "@x",
		// then '1' maps to "a" and '9' to "r", giving "aar".
		String tx[] = {"q","a","z","w","s","x","e","d","c","r"};
		for (int i = 0, len = str.length(); i < len; i++) {
			char tempChar = str.charAt(i);
			if (Character.isDigit(tempChar)) {
				buff.append(tx[Integer.parseInt(tempChar + "")]);
			}else{
				buff.append(tempChar);
			}
		}
		return buff.toString();
	}
    /**
     * 格式化以 @ 分隔的名称 
     */
	public static String convertKcmc(String kcmc){
		StringBuffer buffer = new StringBuffer();		
		int len = kcmc.length();
		if( len > 4){
			// Splits into lines of four characters and the final group takes all the rest. For a
			// 10-character name, j = 13/4 - 1 = 2, so the result is chars 0-3, a newline, then
			// chars 4-9. Names of 4 characters or fewer skip this grouping. Any "@" then becomes a
			// newline.
			for(int i=0,j=(len+3)/4-1;i<j;i++){
				if(i == j-1){
					buffer.append(kcmc.substring(i*4));
				}else{
					buffer.append(kcmc.charAt(i*4+0));
					buffer.append(kcmc.charAt(i*4+1));
					buffer.append(kcmc.charAt(i*4+2));
					buffer.append(kcmc.charAt(i*4+3));
					buffer.append("\n");
				}
			}
			kcmc = buffer.toString();
		}
		return kcmc.replace("@", "\n");
	}
    /**
     * 格式化课程名称 
     */
	public static String convertKcmc2(String kcmc){
		StringBuffer buffer = new StringBuffer();		
		int len = kcmc.length();
		int fstr = 0;
		for (int i = 0; i <len; i++) {
			String ss = String.valueOf(kcmc.charAt(i));
			/*中文匹配*/
			if(ss.matches("[\u4e00-\u9fa5]")){
				fstr = fstr+2;
				buffer.append(kcmc.charAt(i));
			/*英文大小匹配*/
			}else if(ss.matches("[a-zA-Z]")){
				fstr++;
				buffer.append(kcmc.charAt(i));
			/*数字匹配*/
			}else if(ss.matches("[0-9]")){
				fstr++;
				buffer.append(kcmc.charAt(i));
			}else{
				fstr++;
				buffer.append(kcmc.charAt(i));
			}
			/*当字符为8时换行*/
			if(fstr >= 8){
				/*当当前位置下一个位置大于字符串总长度时不换行*/
				if(i+1 < kcmc.length()){
					/*当前位置下一个位置的字符是数字时不换行*/
					String bs = String.valueOf(kcmc.charAt(i+1));
					if(bs.matches("[0-9]")){
						buffer.append(kcmc.charAt(i+1));
						fstr++;
						i = i+1;
					}else{/*否则换行*/
						buffer.append("\n");
						fstr = 0;
					}
				}
			}
		}
		kcmc = buffer.toString();
		return kcmc;
	}
	
	 //删除文件夹
    public static void DeleteFile(File file) {
        // A missing path is a no-op. The return values of delete() are ignored, so a failed
        // deletion is silent.
        if (file.exists() == false) {
            return;
        } else {
            if (file.isFile()) {
                file.delete();
                return;
            }
            if (file.isDirectory()) {
                File[] childFile = file.listFiles();
                // listFiles() returns null when the directory cannot be listed, and that case is
                // handled like an empty directory.
                if (childFile == null || childFile.length == 0) {
                    file.delete();
                    return;
                }
                // Children are removed first because File.delete() only removes a directory once
                // it is empty.
                for (File f : childFile) {
                    DeleteFile(f);
                }
                file.delete();
            }
        }
    }
    
    /**
     * 返回指定的字符串 
     * @param str          原始字符串
     * @param subLength    截取长度
     * @return
     */
    public static String getsubStr(String str,int subLength){
    	// A null string, or one no longer than subLength, comes back unchanged.
    	if(str != null && str.length() > subLength){
    		str = str.substring(0, subLength);
    	}
    	return str;
    }
    
    /**
	 * 获取输入日期的后一天 
	 * @param dateStr 原始日期字符串
	 * @return
	 */
	public static String getSpecifiedDayBefore(String dateStr){
        Calendar c= Calendar.getInstance();
        Date date=null;
        try {
         // Parses "yyyy-MM-dd" and moves the date one day forward. The Calendar is lenient by
         // default, so the 31st of a 31-day month rolls over to the 1st of the next month.
         date=new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
        } catch (ParseException e) {
         e.printStackTrace();
        }
        c.setTime(date);
        int day=c.get(Calendar.DATE);
        c.set(Calendar.DATE,day+1);

        String dayBefore=new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        
        return dayBefore;
   }

	/**
	 * 获得添加之后的 小时  
	 * @param dateStr 传进来的时间
	 * @return  加一小时后的时间
	 */
	public static String getSpecifiedHouseAfter(String dateStr){
		String dayAfter="";
		
		// The hour must sit at indexes 11-12, as in "yyyy-MM-dd HH:mm". An hour of 23 becomes "
		// 00" on the next day through getSpecifiedDayBefore. Any other hour is raised by one and
		// zero-padded below 10, so 08 becomes 09. Everything from index 13 on is copied unchanged.
		if(Integer.parseInt(dateStr.substring(11, 13))==23){
				dayAfter=getSpecifiedDayBefore(dateStr.substring(0, 10))+" 00"+dateStr.substring(13, dateStr.length());
				LogUtil.show("dayAfter="+dayAfter);
			 }else{				 
				 dayAfter=dateStr.substring(0, 11) + (Integer.parseInt(dateStr.substring(11, 13))+1<10?("0"+(Integer.parseInt(dateStr.substring(11, 13))+1)):(Integer.parseInt(dateStr.substring(11, 13))+1))
				 +dateStr.substring(13, dateStr.length());
		}
		return dayAfter;
	}
	
	
	/**
	 * 指定时间与当前时间相差的秒数
	 * @param hhMM 时间 HH:mm
	 * @param date 指定日期
	 * @return
	 */
	public static Long getBteenTime(String hhMM, String date){
		Long timestamp = (long) 0;
		SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			Timestamp tsTemp = new Timestamp(System.currentTimeMillis());
			Timestamp tsTemp1 = new Timestamp(time.parse(date+" "+hhMM).getTime());
			// Both instants are cut to whole seconds before subtracting. The result is positive
			// while date+hhMM is still ahead and negative once it has passed; a parse failure also
			// gives 0.
			timestamp = tsTemp1.getTime()/1000 - tsTemp.getTime()/1000;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return timestamp; 
	}
	
	  /**
	   * 判断日期字符串是否为今天
	   * 
	   * @param str 日期 yyyy-MM-dd 或 yyyy/MM/dd
	   */
	   
	   public static boolean getToday(String str) {
	   	boolean b=false;
	   	// Null or blank input gives false. Slashes become dashes, and the string must then equal
	   	// today's zero-padded "yyyy-MM-dd" exactly, so an unpadded month or day never matches.
	   	if(str != null && !str.trim().equals("")){
	   	if(str.contains("/"))
	   		str=str.trim().replace("/", "-");
	    try {
	    	Date currentTime = new Date();
	        SimpleDateFormat formatter_ = new SimpleDateFormat("yyyy-MM-dd");
	        if(formatter_.format(currentTime.getTime()).trim().equals(str.trim()))
	        	b=true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	   	}
	    return b;
	   }
	/**
	 * 获取指定日期的后一天 
	 * @param dateStr 原始日期字符串
	 * @return
	 */
	public static String getSpecifiedDayAfter(String dateStr){
       Calendar c= Calendar.getInstance();
       Date date=null;
       try {
        // Same day-forward step as getSpecifiedDayBefore, but it reads and writes "yyyy/MM/dd".
        date=new SimpleDateFormat("yyyy/MM/dd").parse(dateStr);
       } catch (ParseException e) {
        e.printStackTrace();
       }
       c.setTime(date);
       int day=c.get(Calendar.DATE);
       c.set(Calendar.DATE,day+1);

       String dayAfter=new SimpleDateFormat("yyyy/MM/dd").format(c.getTime());
       return dayAfter;
  }
	/**
	 * 获取指定日期之后的时间 
	 * 
	 */
	public static String getSpecifiedSecAfter(String dateStr,int junzhansheng){
      Calendar c= Calendar.getInstance();
      Date date=null;
      try {
       date=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateStr);
      } catch (ParseException e) {
       e.printStackTrace();
      }
      c.setTime(date);
      int day=c.get(Calendar.SECOND);
      // Adds junzhansheng seconds through the lenient Calendar, so any overflow carries into
      // minutes, hours and days. For example, 12:00:50 plus 20 gives 12:01:10. A negative count
      // moves backward.
      c.set(Calendar.SECOND, day+junzhansheng);
      String dayAfter=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
      return dayAfter;
 }
	/**
	 * 获取指定日期的后n天 
	 * @param pattern 时间格式
	 * @param dateStr 原始日期字符串
	 * @param junzhansheng 时长
	 * @return
	 */
	public static String getSpecifiedDayAfter(String pattern,String dateStr,int junzhansheng){
      Calendar c= Calendar.getInstance();
      Date date=null;
      try {
       date=new SimpleDateFormat(pattern).parse(dateStr);
      } catch (ParseException e) {
       e.printStackTrace();
      }
      c.setTime(date);
      int day=c.get(Calendar.DATE);
      // The same pattern is used to parse and to format, so the output keeps the input's layout.
      // getDateOfWeek calls this with offsets 0 to 6.
      c.set(Calendar.DATE,day+junzhansheng);
      String dayAfter=new SimpleDateFormat(pattern).format(c.getTime());
      return dayAfter;
 }

	/**
	 * 获得当前日期 
	 * @return
	 */
	public static String getToDay(){
        Calendar c= Calendar.getInstance();
        Date date=null;
        // The unpadded "y/M/d" text is parsed back with "yyyy/MM/dd", which accepts single-digit
        // fields. Reformatting then yields a zero-padded date with no time of day.
        String year=c.get(Calendar.YEAR)+"";
        String month=(c.get(Calendar.MONTH)+1)+"";
        String day=c.get(Calendar.DATE)+"";
        String riqi=year+"/"+month+"/"+day;
        
        try {
        	 date=new SimpleDateFormat("yyyy/MM/dd").parse(riqi);
       } catch (ParseException e) {
        e.printStackTrace();
       }
        
        c.setTime(date);

        String dayBefore=new SimpleDateFormat("yyyy/MM/dd").format(c.getTime());
        
        return dayBefore;
   }
	
	/**
	 * 获得当前日期格式化  
	 * @return
	 */
	public static String getToDay_Geshi(){
        Calendar c= Calendar.getInstance();
        Date date=null;
        // Same round trip as getToDay, but with dashes, giving a zero-padded "yyyy-MM-dd" for
        // today.
        String year=c.get(Calendar.YEAR)+"";
        String month=(c.get(Calendar.MONTH)+1)+"";
        String day=c.get(Calendar.DATE)+"";
        String riqi=year+"-"+month+"-"+day;
        
        try {
        	 date=new SimpleDateFormat("yyyy-MM-dd").parse(riqi);
       } catch (ParseException e) {
        e.printStackTrace();
       }
        
        c.setTime(date);

        String dayBefore=new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        
        return dayBefore;
   }
	
	/**
	 * 判断系统时间是否在这两个时间之间 
	 * @param date1
	 * @param date2
	 * @return
	 */
	public static boolean getDateSfzsjn(Date date1,Date date2){
	     Calendar c2 = Calendar.getInstance();
	     // The start bound becomes midnight of its day and the end bound the last millisecond of
	     // its day, while the current time keeps its full precision.
	     c2.setTime(date1);
	     c2.set(Calendar.HOUR_OF_DAY, 0);
	     c2.set(Calendar.MINUTE, 0);
	     c2.set(Calendar.SECOND, 0);
	     c2.set(Calendar.MILLISECOND, 0);
	     Calendar c3 = Calendar.getInstance();
	     c3.setTime(date2);
	     c3.set(Calendar.HOUR_OF_DAY, 23);
	     c3.set(Calendar.MINUTE, 59);
	     c3.set(Calendar.SECOND, 59);
	     c3.set(Calendar.MILLISECOND, 999);
	     Calendar c1 = Calendar.getInstance();
	     // Both bounds are inclusive. If date1 falls on the same day as date2, this is true at any
	     // moment of that day. If date1's day is later than date2's, the result is always false.
	     return (c1.getTime().getTime()>=c2.getTime().getTime()&&c1.getTime().getTime()<=c3.getTime().getTime());
		}
	
	/**
	 * 获取 两个时间 之间 相差的天数 
	 * @param date1
	 * @param date2
	 * @return
	 */
	public static int getGapCount(Date date1,Date date2){
   	 	Calendar c1 = Calendar.getInstance();
   	 	c1.setTime(date1);
   	 	c1.set(Calendar.HOUR_OF_DAY,0);
        c1.set(Calendar.MINUTE,0);
        c1.set(Calendar.SECOND,0);
        c1.set(Calendar.MILLISECOND,0);
        Calendar c2 = Calendar.getInstance();
   	 	c2.setTime(date2);
   	 	c2.set(Calendar.HOUR_OF_DAY,0);
        c2.set(Calendar.MINUTE,0);
        c2.set(Calendar.SECOND,0);
        c2.set(Calendar.MILLISECOND,0);
   	 	
   	 	// Both dates are cut to local midnight, and the millisecond difference is divided by one
   	 	// day with integer division. The result is positive when date2 is the later date.
   	 	return (int) ((c2.getTime().getTime() - c1.getTime().getTime()) /86400000);
	}
	
	
	/**
	 * 根据学校代码，判断是否是 java接口 .net接口 
	 * @param url
	 */
	public static String JavaOrNetURL(String schoolCode,String url){
		// Only these exact codes are rewritten, and every ".aspx" in the URL becomes ".action".
		// Any other code returns the URL unchanged.
		if(schoolCode.equals("10027")||
		   schoolCode.equals("12715")||
		   schoolCode.equals("10423")||
		   schoolCode.equals("10475")||
		   schoolCode.equals("10319")||
		   schoolCode.equals("11033")||
		   schoolCode.equals("10233")||
		   schoolCode.equals("667994")||
		   schoolCode.equals("910023")||
		   schoolCode.equals("667656")||
		   schoolCode.equals("29650")
		   ){
			url = url.replace(".aspx", ".action");	
		}
		return url;
	}
	
	 public static String getWeekOfDate(Date dt) {        
         String[] weekDays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };        
         Calendar cal = Calendar.getInstance();        
         cal.setTime(dt);        
         // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so w runs 0-6. Sunday's 0 is then
         // reported as "7", giving Monday "1" through Sunday "7".
         int w = cal.get(Calendar.DAY_OF_WEEK) - 1;        
         if (w < 0)            
        	 w = 0;        
         return w==0?"7":String.valueOf(w);
	 } 
	 
	 public static String getWeekOfDateStr(Date dt) {        
         String[] weekDays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };      
         Calendar cal = Calendar.getInstance();        
         cal.setTime(dt);        
         int w = cal.get(Calendar.DAY_OF_WEEK) - 1;        
         if (w < 0)            
        	 w = 0;        
         // Index 0 is Sunday, which matches w as computed from DAY_OF_WEEK.
         return weekDays[w]; 
	 } 
	 public static String getWeekOfDateStr2(Date dt) {        
        String[] weekDays = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };      
         Calendar cal = Calendar.getInstance();        
         cal.setTime(dt);        
         int w = cal.get(Calendar.DAY_OF_WEEK) - 1;        
         if (w < 0)            
        	 w = 0;        
         return weekDays[w]; 
	 }
	 
	 /**
	  * 获取周儿
	  */	
	 public static String getWeekOfDateStr3(String x) {  
		 // Slashes become dashes so that "yyyy/MM/dd" input also parses.
		 x=x.trim().replace("/", "-");
		 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date d = null;
			try {
				d = sdf.parse(x);
			} catch (Exception e) {
				e.printStackTrace();
			}
			 String[] weekDays = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };      
	         Calendar cal = Calendar.getInstance();        
	         cal.setTime(d);        
	         int w = cal.get(Calendar.DAY_OF_WEEK) - 1;        
	         if (w < 0)            
	        	 w = 0;        
	         return weekDays[w]; 
	    }
	 /**
	  * 获取本周星期 
	  */	 
	 public static String getDateOfWeek(int dt) {        
         SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
	     Date stratDate = new Date();
	     // dt uses getWeekOfDate's numbering, 1 for Monday through 7 for Sunday. On a Wednesday
	     // (3), dt=1 moves back two days to this week's Monday, and dt=7 moves forward to the
	     // coming Sunday.
	     Integer businessCount = Integer.parseInt(getWeekOfDate(stratDate));//得到本周几
	     Calendar c = Calendar.getInstance();
	     c.setTime(stratDate);
	     c.add(Calendar.DAY_OF_MONTH, dt-businessCount);
	     return sdf.format(c.getTime());  
     }
	 /*
	  * 获取本周 日期 
	  */
	public static String getDateOfWeek(String xztime,int dt) {        
		List<String> listWeek=new ArrayList<String>();
		int weekcha=1;
		if(xztime!=null&&xztime.trim().length()!=0){
			try {
				// Builds the seven dates from xztime through xztime+6. weekcha is xztime's weekday
				// (1-7) and stays 1 if parsing fails.
				for(int i=0;i<7;i++){
					listWeek.add(getSpecifiedDayAfter("yyyy-MM-dd", xztime, i));
				}
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			    Date date = formatter.parse(xztime); 
			    weekcha=Integer.parseInt(getWeekOfDate(date));
			    LogUtil.show("weekcha="+weekcha);		    
			} catch (Exception e) {
				e.printStackTrace();
			}
		    if(listWeek.size()==7){
		    	// Picks the day within the next seven days, counting xztime itself, that falls on
		    	// weekday dt. Example: xztime is a Thursday (4) and dt=2, so (2+7-4)%7=5 gives
		    	// xztime+5, a Tuesday. With dt=4 the index is 0, which is xztime itself.
		    	int si = (dt+7-weekcha)%7;
		    	return listWeek.get(si).toString();		    	
		    }
		}
		// Blank input, or a failure while building the list, returns "".
		return "";
    }
	/**
	 * 获取指定日期之后第 x 天的日期（yyyy/MM/dd） 
	 */
	public static String AddDay(Date nowe,int x){
		SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
		Date d1 = new Date();
		Calendar c = Calendar.getInstance();
		c.setTime(nowe);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		d1 = c.getTime();
		// DAY_OF_YEAR addition carries across year ends. Only the date is formatted, so the result
		// is nowe's calendar date moved by x days, and a negative x moves back.
		c.add(Calendar.DAY_OF_YEAR, x);
		d1 = c.getTime();
		return f.format(d1);		
	}
	/*
	 * 根据日期获取 区间内 每天的 日期
	 */
	public static List<String> between(String dateStr1,String dateStr2){
		List<String> lDate = new ArrayList<String>();
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date d1 = sdf.parse(dateStr1);
			Date d2 = sdf.parse(dateStr2);
			int x=getDatesSpace(d1, d2);
			// The list includes both endpoints: equal dates give one entry, and a dateStr2 earlier
			// than dateStr1 makes x negative, giving an empty list. A parse failure also gives an
			// empty list.
			for(int i=0;i<=x;i++){
				Calendar c = Calendar.getInstance();
				c.setTime(d1);
				c.add(Calendar.DATE, i);
				c.set(Calendar.HOUR_OF_DAY, 0);
				c.set(Calendar.MINUTE, 0);
				c.set(Calendar.SECOND, 0);
				
				lDate.add(sdf.format(c.getTime()));				
			}
		} catch (Exception e) {
			lDate = new ArrayList<String>();
			e.printStackTrace();
		}
		return lDate;
	}
	
	/*
	 * 比较两个日期的大小 nowdate>=date返回true
	 */
	public static boolean bijiaodate(String nowdate,String date){
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
		Date nd=null;
		Date d1 =null;
		try {
			d1 = sdf.parse(date);
			nd=sdf.parse(nowdate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Identical strings are true without comparing. Otherwise the result is true only when
		// nowdate is strictly after date.
		if(!nowdate.equals(date)&&!nd.after(d1)){
			return false;
		}
		return true;		
	}
	
	/*
	 * 比较开始与结束日期（含上午/下午），开始晚于结束时返回true
	 */
	public static boolean bijiaodate(String beginDateStr,String beginStr,String endDateStr,String endStr){
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
		Date nd=null;
		Date d1 =null;
		try {
			d1 = sdf.parse(beginDateStr);
			nd=sdf.parse(endDateStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.e("bijiaodate", "beginDateStr = "+beginDateStr+" beginStr = "+beginStr+" endDateStr = "+endDateStr+" endStr = "+endStr);
		Log.e("bijiaodate", "beginDateStr.equals(endDateStr) = "+(beginDateStr.equals(endDateStr)));
		// A begin day after the end day is true. On the same date string, only a start of "下午"
		// with an end of "上午" is true. Every other pairing, including a begin date before the end
		// date, falls through to false.
		if(d1.after(nd)){
			Log.e("bijiaodate","0");
			return true;
		}else if(beginDateStr.equals(endDateStr)&&beginStr.equals("下午")&&endStr.equals("下午")){
			Log.e("bijiaodate","1");
			return false;
		}else if(beginDateStr.equals(endDateStr)&&beginStr.equals("上午")&&endStr.equals("上午")){
			Log.e("bijiaodate","2");
			return false;
		}else if(beginDateStr.equals(endDateStr)&&beginStr.equals("上午")&&endStr.equals("下午")){
			Log.e("bijiaodate","3");
			return false;
		}else if(beginDateStr.equals(endDateStr)&&beginStr.equals("下午")&&endStr.equals("上午")){
			Log.e("bijiaodate","4");
			return true;
		}
		Log.e("bijiaodate","5");
		return false;		
	}
	
	
	/**
	 * True only when the current instant is strictly after the parsed "yyyy-MM-dd HH:mm:ss" time.
	 */
	public static boolean bijiaodatedm(String nowdate){
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date nd=null;
		Date d1 =null;
		try {
			d1 = new Date();
			nd=sdf.parse(nowdate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(d1.after(nd)){
			return true;
		}
		return false;
		
	}
	
	/**
	 * 比较两个时间字符串，sTime<=eTime 返回true
	 * @param sTime
	 * @return
	 */
	public static boolean bj_rq(String sTime,String eTime){
			boolean b=false;
			try {
				sTime=sTime.replace("-", "");
				sTime=sTime.replace(" ", "");
				sTime=sTime.replace(":", "");
				
				eTime=eTime.replace("-", "");
				eTime=eTime.replace(" ", "");
				eTime=eTime.replace(":", "");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// After '-', ' ' and ':' are stripped, the digits are compared as numbers. For
			// example, "08:30" against "10:00" is 830 against 1000, which is true. This only
			// orders correctly when both strings use the same zero-padded layout. Any other
			// character left over makes parseLong throw outside the try.
			long sTime_=Long.parseLong(sTime);
			long eTime_=Long.parseLong(eTime);
			if(sTime_<=eTime_){
				b=true;
			}
			return b;
	}
	
	/**
	 * 当前时间（按 formatter 格式化）不晚于 sTime 时返回true
	 * @param sTime
	 * @return
	 */
	public static boolean bj_dt(String sTime,SimpleDateFormat formatter){
			boolean b=false;
			String str = "";
			try {
				str = formatter.format(new Date());
				str=str.replace("-", "");
				str=str.replace(" ", "");
				str=str.replace(":", "");
				sTime=sTime.replace("-", "");
				sTime=sTime.replace(" ", "");
				sTime=sTime.replace(":", "");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The current time is rendered with formatter and stripped the same way, and the
			// result is true while it is not later than sTime. With "HH:mm" at 09:05 this compares
			// 905 with sTime, so "09:30" (930) gives true.
			long sTime_=Long.parseLong(str);
			long eTime_=Long.parseLong(sTime);
			b=sTime_<=eTime_;
			return b;
	}
	
	/**
	 * 得到两个时间相差天数
	 * @param date1
	 * @param date2
	 * @return
	 */
	public static int getDatesSpace(Date date1,Date date2){
		 Calendar c1 = Calendar.getInstance();
		 Calendar c2 = Calendar.getInstance();
		 c1.setTime(date1);
		 c2.setTime(date2);
		 c1.set(Calendar.HOUR_OF_DAY,0);
		 c1.set(Calendar.MINUTE,0);
		 c1.set(Calendar.SECOND,0);
		 
		 c2.set(Calendar.HOUR_OF_DAY,0);
		 c2.set(Calendar.MINUTE,0);
		 c2.set(Calendar.SECOND,0);
		 // Each time is cut to midnight and then to whole seconds, which drops milliseconds. The
		 // difference is divided into days with integer division, and is positive when date2 is
		 // later.
		 return ((int)(c2.getTime().getTime()/1000)-(int)(c1.getTime().getTime()/1000))/3600/24;
	}
	
	public static boolean IsHaveInternet(Context context) {
	    try
	    {      
	            // Any exception, including a null service, gives false. It is true only when an
	            // active network exists and reports itself connected.
	            ConnectivityManager manger = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	  
	            NetworkInfo info = manger.getActiveNetworkInfo();
	  
	            return (info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED);
	    }
	    catch (Exception e)
	    {
	            return false;
	    }
	    
	}
	
	/**
	 * 根据 "名称_标识" 生成分级目录，标识取 MD5 的前两段
	 */
	public static String GenerateCircleDir(String cirString)
	{
		String[] dirlevel = cirString.split("_");
		// The input must have exactly one underscore. split() drops trailing empty strings, so
		// "name_" yields one part and is returned unchanged. A valid input gives "name//" plus the
		// first two characters of the getMd5_2 result, "//", the next two, and a closing "//".
		if(dirlevel.length==2)
		{
			String firstDname = dirlevel[0];
			String seconDname = dirlevel[1];
			try {
				seconDname = EncryptUtil.getMd5_2(seconDname);
				return firstDname+"//"+seconDname.substring(0,2) + "//"+ seconDname.substring(2,4) +"//";
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure, such as a hash result shorter than four characters, falls back to
				// returning the input.
				return cirString;
			}
		}
		return cirString;
	}
	/**
	 * 删除文件夹，所有文件 
	 * @param directory
	 */
	public static void deleteFold(File directory){
		if (directory.exists()){
			if (directory.isFile()){
				directory.delete();
			}else if (directory.isDirectory()){
				// Contents are removed depth-first before the directory itself, because delete()
				// needs an empty directory.
				File[] files = directory.listFiles();
				for (int i = 0; i < files.length; i++) {
					deleteFold(files[i]);
				}
			}
			directory.delete();
		}
	}
	
	/**
	 * 获取字符串中的"[]"内的字符串
	 */
	public static String getDm(String str) {
		str = str.trim();
		String dm = "";
		// This is the counterpart of removeDm. For " [01]Math" it returns "01", and input that
		// does not start with "[" gives "".
		if(str.startsWith("[") && str.indexOf("]") != -1){
			dm = str.substring(str.indexOf("[")+1,str.indexOf("]"));
		}
		return dm;
	}
	/**
	 * “a;b;___” 结尾加分号
	 * @param str
	 * @return
	 */

	public static String getBzZcxx(String str){
		// A semicolon is appended only when none appears anywhere, so "a" becomes "a;" and "a;b"
		// stays as it is. Null and "" are returned unchanged.
		if(str != null && !str.equals("")){
			if(!str.contains(";"))
				str+=";";
			}
		return str;
		}
	
	/**
	 * 比较网页端日期
	 * @return
	 */
	public static boolean Datebijiao(String mDate,String mFormat){
		boolean b=false;
		Date date_sfzb = null;
		Date date_dqsj =null;
		try {
			SimpleDateFormat sf = new SimpleDateFormat(mFormat);
			date_sfzb = sf.parse(mDate);
			date_dqsj = new Date();
			// True when the parsed moment is now or later; a parse failure gives false.
			b = !date_sfzb.before(date_dqsj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}
	
	public static boolean isToday(Date inputJudgeDate) {
	     return isThisTime(inputJudgeDate, "yyyy-MM-dd");
	}

	public static boolean isThisWeek(String dateStr, int day) {        
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		Date d = null;
		try {
			d = sf.parse(dateStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		String[] weekDays = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };      
         Calendar cal = Calendar.getInstance();        
         cal.setTime(new Date());        
         // w is today's weekday with Sunday counted as 7. The result is true when day, a count of
         // days back from today, lies between w-7 and w-1. On a Thursday (4), a day of 3 reaches
         // Monday and is true, while 4 reaches the previous Sunday and is false.
         int w = cal.get(Calendar.DAY_OF_WEEK) - 1;        
         if (w < 0)            
        	 w = 0;     
         if(w==0)
        	 w = 7;
		
		return day<=w-1&&day>=(w-7);        
 }

	public static boolean isThisMonth(Date inputJudgeDate) {
	     return isThisTime(inputJudgeDate, "yyyy-MM");
	}

	public static boolean isThisYear(Date inputJudgeDate) {
	     return isThisTime(inputJudgeDate, "yyyy");
	}

	// judgeTime格式    yyyy-MM-dd  yyyy-MM  yyyy
	public static boolean isThisTime(Date inputJudgeDate, String judgeTimeFormat) {
	        boolean res = false;
	        SimpleDateFormat sdf = new SimpleDateFormat(judgeTimeFormat);
	        String nowTimeStr = sdf.format(new Date());//当前时间字符串
	        String inpuTimeStr = sdf.format(inputJudgeDate);//传入的参数时间字符串
	        // Both dates are formatted with the same pattern and compared as strings, so "yyyy-MM"
	        // matches any day in the current month of the current year.
	        if (nowTimeStr.equals(inpuTimeStr)) {
	           res = true;
	        }
	        return res;
	}
	/**
	 * 按与当前日期相隔的天数格式化时间（yyyy-MM-dd HH:mm）
	 * @param kssj  传递过来的时间
	 * @return
	 */
	public static String getDateQdString(String kssj){
	
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm");
		try {
			Date day = formatter.parse(kssj);
			// x counts the days from kssj to today. A difference of 0 shows only "HH:mm", 1 shows
			// "昨天 " plus the time, a day in the current week shows its weekday label plus the
			// time, a day in this year shows "MM-dd HH:mm", and anything older shows "yyyy-MM-dd".
			int x = getDatesSpace(day, new Date());
			if(x==0){
				return kssj.substring(11, kssj.length());
			}else if(x==1){
				return "昨天 "+kssj.substring(11, kssj.length());
			}else if(isThisWeek(kssj.substring(0, 10), x)){
				return getWeekOfDateStr3(kssj.substring(0, 10))+" "+kssj.substring(11, kssj.length());
			}else if(isThisYear(day)){
				return kssj.substring(5, kssj.length());
			}else{
				return kssj.substring(0, 10);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A kssj that does not parse as "yyyy-MM-dd HH:mm" returns "".
		return "";
	}
	
	/**
	 * 按字符串长度选择格式，将字符串转为日期
	 */
	public static Date getDate(String cTime) {
		if(cTime == null){
			return null;
		}
		SimpleDateFormat formatter = null;
		// The trimmed length picks the pattern: 10 for "yyyy-MM-dd", 16 for "yyyy-MM-dd HH:mm" and
		// 19 for "yyyy-MM-dd HH:mm:ss". Any other length leaves formatter null, the parse throws
		// inside the try, and the method returns null.
		if(cTime.trim().length() == 10){
			formatter = new SimpleDateFormat("yyyy-MM-dd");
		}else if(cTime.trim().length() == 16){
			formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		}else if(cTime.trim().length() == 19){
			formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}else{
			formatter = null;
		}
		
		Date date = null;
		try {
			date = formatter.parse(cTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}
	/**
	 * Returns the whole minutes from kssj until now, truncated toward zero. The value is positive
	 * once kssj has passed, and a parse failure gives 0.
	 */
	public static long getDateFz(String kssj){
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm");
		long x = 0;
		try {
			Date kssjDate = formatter.parse(kssj);
			Date djsDate = new Date();
			SimpleDateFormat s = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
			long qdsj = System.currentTimeMillis();
			// Both dates go through "yyyy-MM-dd HH:mm:ss" text, which drops milliseconds before
			// the difference is taken.
			String x_ = s.format(kssjDate);
			Date day = s.parse(x_);//待签到时间
			String dj_ =s.format(djsDate);
			Date nsj = s.parse(dj_);//当前时间
			x = (((nsj.getTime() - day.getTime()) / 1000) / 60);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return x;
	}
}
