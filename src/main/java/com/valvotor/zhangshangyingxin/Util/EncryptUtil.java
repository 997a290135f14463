/*
 * Builds request parameters. of_encrypt turns text into a base-36 string by adding key and offset
 * values to each character code, and of_decrypt reverses that. getMd5_2 hashes the Md5 helper's
 * string output again after dropping four characters. The toParam methods pair an encrypted
 * payload with that hash as "param" and "param2", and substitute "error" when anything throws. The
 * two base-36 maps are static state, filled on use by the conversion helpers.
 */
package com.valvotor.zhangshangyingxin.Util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EncryptUtil {
	/**
	 * Maps a digit value 0-35 to the lowercase characters '0'-'9' and 'a'-'z' for encoding.
	 */
	private static Map<Integer, Character> dec_hex36Map = null;
	/**
	 * Maps an uppercase character to its digit value. Decoding uppercases its input first, so the
	 * encoder's lowercase output is accepted.
	 */
	private static Map<Character, Integer> hex36_decMap = null;

    /**
     * Ignores key and encrypts with the fixed key literal. param2 hashes the plain text, not the
     * encrypted text.
     */
    public   static String  toParam(String local ,String key){
    	try {
    		String param=of_encrypt(local, "YOUR_ENCRYPT_KEY");
    		String param2=EncryptUtil.getMd5_2(local);
    		String result="param="+param+"&param2="+param2;
    		return result;
    	} catch (Exception e) {
    	     
    		return "param=error"+"&param2="+"error";
    	}

    }
    public   static String  toParam1(String local ,String key){
    	try {
    		String param=of_encrypt(local, key);
    		return param;
    	} catch (Exception e) {

    		return "error";
    	}

    }
    /**
     * Only hashes local; key is not read.
     */
    public  static String toParam2(String local ,String key){
    	try {

    		String param2=EncryptUtil.getMd5_2(local);
    		return param2;
    	} catch (Exception e) {
    		return  "error";
    	}

    }

    /**
     * Same pair as toParam, but encrypted with the given key and returned as a map for a POST
     * body.
     */
    public  static Map<String, String> toParamPost(String local ,String key){
    	Map<String, String> map=new HashMap<String,String>();
    	try {

    		String param=of_encrypt(local, key);
    		
    		String param2=EncryptUtil.getMd5_2(local);
    		map.put("param", param);
    		map.put("param2", param2);
    		return map;
    		
    	} catch (Exception e) {
    		map.put("param", "error");
    		map.put("param2", "error");
    		return map;
    	}

    }
    private static void initDec_hex36Map() {
		if (dec_hex36Map == null) {
			dec_hex36Map = new HashMap<Integer, Character>();
		}

		for (int i = 0; i < 10; i++) {
			dec_hex36Map.put(i, (char) ((int) '0' + i));
		}
		for (int i = 0; i < 26; i++) {
			dec_hex36Map.put(i + 10, (char) ((int) 'a' + i));
		}
	}
    private static void initHex36_decMap() {
		if (hex36_decMap == null) {
			hex36_decMap = new HashMap<Character, Integer>();
		}
		for (int i = (int) '0'; i <= (int) '9'; i++) {
			hex36_decMap.put((char) i, i - (int) '0');
		}
		// Only uppercase letters are mapped, which is why of_hex36_dec uppercases before looking
		// them up.
		for (int i = (int) 'A'; i <= (int) 'Z'; i++) {
			hex36_decMap.put((char) i, i - (int) 'A' + 10);
		}
	}
    public static String of_encrypt(String msg, String secretKey) {
		// A null or empty message or key returns msg as it is, with no encoding.
		if (msg == null || "".equals(msg)) {
			return msg;
		}
		if (secretKey == null || "".equals(secretKey)) {
			return msg;
		}
		int secretKey_int_length = secretKey.length();
		int msg_int_length = msg.length();
		double msg_double_length = msg_int_length;
		double secretKey_double_length = secretKey_int_length;
		// Counts the passes of the key over the message. For example, 10 characters with a
		// 4-character key give ceil(2.5) = 3 passes, and the last pass stops at the tenth
		// character.
		double secretKey_double_frame = ((1.0 * msg_double_length) / secretKey_double_length);
		int secretKey_int_frame = (int) Math.ceil(secretKey_double_frame);
		String e = "";
		String temp = "";
		String temp_2 = "";
		// This works out to length/3, so m = ceil(length/3)*6 mod key length. For example, length
		// 4 and key length 5 give 2*6 = 12, so m = 2. The output is 6*ceil(length/3) characters
		// long, which lets of_decrypt recompute m from the encoded length.
		double double_9_to_6 = msg_double_length * 3.0 * 6.0 / 9.0 / 6.0;
		int m = (int) Math.ceil(double_9_to_6) * 6 % secretKey_int_length;
		int i, j, n_index;
		String n, k, z, p;

		int x;
		for (j = 0; j < secretKey_int_frame; j++) {
			for (i = 1; i <= secretKey_int_length; i++) {
				n_index = j * secretKey_int_length + i;
				n = msg.substring(n_index - 1, n_index);
				k = secretKey.substring(i - 1, i);
				z = stringToAscii(n);
				p = stringToAscii(k);
				// Adds the message character code, the key character code at the same position,
				// and m. For example, 'a' (97) + 'k' (107) + 2 = 206. Each argument is one
				// character, so stringToAscii yields a plain decimal code.
				x = Integer.valueOf(z).intValue() + Integer.valueOf(p).intValue() + m;
				// keep the last three digits, zero padded
				temp = "000" + x;
				e += temp.substring(temp.length() - 3, temp.length());
				// In the last pass, stops once the final message character is consumed, so a
				// message shorter than the key is not read past its end.
				if (n_index == msg_int_length) {
					break;
				}
			}
		}
        // Cuts the digits into 9-digit chunks and writes each chunk's numeric value in base 36,
        // padded to 6 characters. Since 36^6 exceeds 10^9, six characters always fit. For example,
        // 4 characters give 12 digits: one full chunk plus a 3-digit chunk, so 12 output
        // characters.
        for(int ii=0;ii<e.length();ii+=9){
        	int maxLength=(ii+9 >= e.length()) ? e.length() : ii+9;
        	String longtemp=e.substring(ii, maxLength);
        	String newlongtemp=of_dec_hex36(Long.valueOf(longtemp))+"";
        	String border96="000000";
        	String endfg=border96+newlongtemp;
        	String newendfg=endfg.substring(endfg.length()-6, endfg.length());
        	temp_2+=newendfg;
        }
		return temp_2;
	}
    public static String of_decrypt(String msg, String secretKey) {
		if (msg == null || "".equals(msg)) {
			return msg;
		}
		if (secretKey == null || "".equals(secretKey)) {
			return msg;
		}
		int secretKey_int_length = secretKey.length();
		int msg_int_length = msg.length();
		// The encoded length is 6*ceil(n/3) for an n-character message, so this gives the same m
		// as of_encrypt.
		int m = msg_int_length % secretKey_int_length;
		int j, k;
		String n, p, temp, z, temp_2 = "", result = "";
		// Each 6-character block decodes to a number padded back to 9 digits. A short last chunk
		// such as "206" returns as "000000206", and its leading "000" groups are dropped below.
		for (int i = 0; i < msg_int_length; i += 6) {
			int maxLenth = (i + 6 >= msg_int_length) ? msg_int_length : i + 6;
			temp = msg.substring(i, maxLenth);
			temp = "000000000" + of_hex36_dec(temp);
			temp_2 += temp.substring(temp.length() - 9, temp.length());
		}
		// Equals ceil((encoded length / 2) / key length), since each 6 characters hold three
		// 3-digit groups. For example, 12 characters give 6 groups, which is one pass for a
		// 6-character key.
		int secretKey_int_frame = (int) Math.ceil(msg_int_length * 1.0 / 3.0 / 6.0 * 9.0 / secretKey_int_length);

		for (j = 1; j <= secretKey_int_frame; j++) {
			k = 1;
			while (k <= secretKey_int_length) {
				int sub = (j - 1) * secretKey_int_length * 3 + ((k - 1) * 3);
				// Ends the pass when fewer than three digits remain at this position.
				if (temp_2.length() < sub + 3) {
					break;
				}
				n = temp_2.substring(sub, sub + 3);
				p = secretKey.substring(k - 1, k);
				if ("000".equals(n)) {
					// cut out the "000" group and read the same key position again
					if (sub < 1) {
						temp_2 = temp_2.substring(3);
					} else {
						temp_2 = temp_2.substring(0, sub - 1) + temp_2.substring(sub + 2);
					}
					continue;
				}
				// Undoes the addition. For example, 206 - 107 - 2 = 97, which is read as the
				// character 'a'.
				z = Integer.valueOf(n).intValue() - Integer.valueOf(stringToAscii(p)).intValue() - m + "";
				result += (char) Integer.valueOf(z).intValue();
				if (sub + 3 >= temp_2.length()) {
					break;
				}
				k++;
			}
		}
		return result;
	}
    /**
     * Repeated division by 36 yields the least significant digit first, and each digit is
     * prepended. Zero gives "0" because the loop body runs once, and negative values get a leading
     * '-'.
     */
    private static String of_dec_hex36(long dec) {
		initDec_hex36Map();
		if (dec < 0) {
			return "-" + of_dec_hex36(Math.abs(dec));
		}
		int value = 0;
		String s = "";
		while (true) {
			value = (int) (dec % 36);
			s = dec_hex36Map.get(value) + s;
			dec = (long) (dec / 36);
			if (dec <= 0) {
				break;
			}
		}
		return s;
	}
    /**
     * Accumulates value*36 + digit. For example, "2S" is 2*36 + 28 = 100, and a leading '-'
     * negates the rest. Encoder blocks come from values below 10^9, so the int accumulator holds
     * them.
     */
    private static long of_hex36_dec(String hex_36) {
		initHex36_decMap();
		hex_36 = hex_36.toUpperCase();
		char[] hex36_cArr = hex_36.toCharArray();
		int hex_length = hex_36.length();
		int dec = 0;
		for (int i = 0; i < hex_length; i++) {
			char c = hex36_cArr[i];
			if ((char) '-' == c) {
				hex_36 = hex_36.substring(1);
				return 0 - of_hex36_dec(hex_36);
			}
			dec = dec * 36 + (hex36_decMap.get(c));
		}
		return dec;
	}
    /**
     * Joins character codes with commas, so "ab" gives "97,98". A single character gives just its
     * code, which of_encrypt relies on.
     */
    public static String stringToAscii(String value)
    {
        StringBuffer sbu = new StringBuffer();
        char[] chars = value.toCharArray(); //将字符串转为字符数组
        for (int i = 0; i < chars.length; i++)
        {
         if(i != chars.length - 1)
         {	
        	 sbu.append((int)chars[i]).append(",");
         }
         else{
             sbu.append((int)chars[i]);
         }
        }
        return sbu.toString();
    }
    /**
     * The inverse of stringToAscii: "97,98" gives "ab". A non-numeric element throws
     * NumberFormatException.
     */
    public static String asciiToString(String value)
    {
        StringBuffer sbu = new StringBuffer();
        String[] chars = value.split(","); 
     
        for (int i = 0; i < chars.length; i++)
        {
        	
            sbu.append((char) Integer.parseInt(chars[i]));

        }
        return sbu.toString();
    }
    
    public static   String getMd5(String value) throws Exception
	{
		Md5 md5 = new Md5(value);
		return Md5.stringify(md5.getDigest());
	}
	
	/**
	 * Splits the first hash into one-character strings, skips positions 3, 10, 17 and 25, and
	 * hashes the remaining text again.
	 */
	public static   String getMd5_2(String value) throws Exception
	{
		String ms = getMd5(value);
		String ns = "";	
		String[] temp = ms.split("");
	    for(int i=0;i<temp.length;i++){
	    	if(i==3 || i==10 || i==17 || i==25){	    		
	    		continue;	    		
	    	}
	    	ns+=temp[i];
	    }
	    ms = getMd5(ns);
		return ms;
	}
	/**
	 * "dir_flag" becomes dir + "//" + the first two hash characters of flag + "//" + the next two
	 * + "//". Null or empty input gives "". Input without exactly one underscore, or a failing
	 * hash, comes back unchanged.
	 */
	public static String GenerateCircleDir(String path){
		try{
		    if(path==null || path.equals("")) return "";
		    String[] temp = path.split("_");
		    if(temp.length!=2) return path;
		    String newPath=temp[0];
		    String newFlag=temp[1];
	    	String md5Value = EncryptUtil.getMd5_2(newFlag);
	    	newPath+="//"+md5Value.substring(0,2)+"//"+md5Value.substring(2,4)+"//";
		    
	    	return newPath;
		}catch(Exception ex){
			ex.printStackTrace();
			return path;
		}
		
		
	}
	
	/**
	 * Joins the entries of local as &key=value, with null values empty. When havetoken is true, it
	 * also adds sfid, uuid and a missing usertype from InterfaceTools.loginbean.
	 */
	public  static Map<String, String> toParamPostXiqueer(Map<String, String> local,boolean havetoken){
    	Map<String, String> map=new HashMap<String,String>();
    	String intoken="00000";
    	if(havetoken){
    		intoken = InterfaceTools.loginbean.token;
    	}
    	String loca="";
    	Iterator iter = local.entrySet().iterator();
    	while (iter.hasNext()) { 
    	  Map.Entry entry = (Map.Entry) iter.next(); 
    	  loca += "&"+((String)entry.getKey()).trim()+"="+(entry.getValue()==null?"":(String)entry.getValue());
    	}
    	if(havetoken){
    		loca += "&sfid="+InterfaceTools.loginbean.userid;
    		loca += "&uuid="+InterfaceTools.loginbean.uuid;
    		if(!local.containsKey("usertype")){
    			loca += "&usertype="+InterfaceTools.loginbean.usertype;
    		}
    	}
    	// Drops the '&' before the first pair, so "&a=1&b=2" becomes "a=1&b=2".
    	if(loca.indexOf("&")==0){
    		loca=loca.substring(1);
    	}
    	
    	try {
    		// no signed payload is produced here, so the lookups below end in the error values
    		String[] param3="".split("&&&&&&"); 
    		map.put("param", param3[0]);
    		map.put("param2", param3[1]);
    		map.put("timestamp", param3[2]);
    		map.put("echo", param3[3]);
    		map.put("encrptSecretKey", param3[4]);
    		map.put("xqerSign", param3[5]);
    		if(havetoken){
    			map.put("token", intoken);
    		}
    		return map;
    		
    	} catch (Exception e) {
    		// Overwrites param and sets param2 (and token when logged in) to "error". The
    		// timestamp, echo, encrptSecretKey and xqerSign keys stay absent.
    		map.put("param", "error");
    		map.put("param2", "error");
    		if(havetoken){
    			map.put("token", "error");
    		}
    		return map;
    	}
    	
    }
	/**
	 * Builds the same pairs as the two-argument form. It also fills a missing userId from
	 * loginbean, and puts appinfo from Version.getControlInfo into the result map.
	 */
	public  static Map<String, String>  toParamPostXiqueer(Map<String, String> local,boolean havetoken,android.content.Context context){

		SharedPreferences sp = null;
		if(sp.getString("apple", "").equals("")) {
			//无令牌
			Version.getControlEncrpt(context);
		}else{
			//有令牌
			if (!havetoken) {
				//未登录
				Version.getControlEncrpt(context);
			}
		}

    	String loca="";
    	Iterator iter = local.entrySet().iterator();
    	while (iter.hasNext()) { 
    	  Map.Entry entry = (Map.Entry) iter.next(); 
    	  Object val = entry.getValue(); 
    	  String v = (val == null ? "" : (String) val);
    	  LogUtil.show(""+v.length());
    	  loca += "&"+((String)entry.getKey()).trim()+"="+(entry.getValue()==null?"":(String)entry.getValue());
    	}
    	if(havetoken){
    		loca += "&sfid="+InterfaceTools.loginbean.userid;
    		loca += "&uuid="+InterfaceTools.loginbean.uuid;
    		// userId takes the same loginbean value as sfid when the caller supplied none.
    		if(!local.containsKey("userId")){
    			loca += "&userId="+InterfaceTools.loginbean.userid;
    		}
    		if(!local.containsKey("usertype")){
    			loca += "&usertype="+InterfaceTools.loginbean.usertype;
    		}
    		
    	}
    	if(loca.indexOf("&")==0){
    		loca=loca.substring(1);
    	}
    	Map<String, String> map=new HashMap<String,String>();
    	
    	try {
			LogUtil.show("");
			// no signed payload is produced here, so the lookups below end in the error values
    		String[] param3="".split("&&&&&&"); 
    		map.put("param", param3[0]);
    		map.put("param2", param3[1]);
    		map.put("timestamp", param3[2]);
    		map.put("echo", param3[3]);
    		map.put("encrptSecretKey", param3[4]);
    		map.put("xqerSign", param3[5]);
    		if(havetoken){
    			map.put("token", InterfaceTools.loginbean.token);
				map.put("appinfo",Version.getControlInfo(context));
				LogUtil.show("appinfo ="+Version.getControlInfo(context));
    		}else{
				map.put("token", "00000");
				map.put("appinfo",Version.getControlInfo(context));
				LogUtil.show("appinfo ="+Version.getControlInfo(context));
    		}
    		return map;
    		
    	} catch (Exception e) {
    		map.put("param", "error");
    		map.put("param2", "error");
    		if(havetoken){
    			map.put("token", "error");
    			map.put("appinfo",Version.getControlInfo(context));
    		}
    		return map;
    	}
    	
    } 
	/**
	 * Trims every value (nulls become empty), joins the pairs, encrypts them with the fixed key
	 * literal and hashes them with getMd5_2. Both results follow local's iteration order, which is
	 * unspecified for a HashMap.
	 */
	public  static Map<String, String>  toParamPostValvotorOnLine(Map<String, String> local){

    	String loca="";
    	Iterator iter = local.entrySet().iterator();
    	while (iter.hasNext()) { 
    	  Map.Entry entry = (Map.Entry) iter.next(); 
    	  Object val = entry.getValue(); 
    	  String v = (val == null ? "" : ((String) val).trim());
    	  loca += "&"+((String)entry.getKey()).trim()+"="+v;
    	}
    	if(loca.indexOf("&")==0){
    		loca=loca.substring(1);
    	}
    	
    	Map<String, String> map=new HashMap<String,String>();
    	try {

    		String param=of_encrypt(loca, "YOUR_ENCRYPT_KEY");
    		
    		String param2=EncryptUtil.getMd5_2(loca);
    		map.put("param", param);
    		map.put("param2", param2);
    		return map;
    		
    	} catch (Exception e) {
    		map.put("param", "error");
    		map.put("param2", "error");
    		return map;
    	}
    	
    }
    public static void main(String[] args) {
	}
}
