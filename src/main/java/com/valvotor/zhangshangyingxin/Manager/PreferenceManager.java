/*
 * Each setter writes at once with apply(), so a read straight after a write in the same process
 * already sees the new value, while the save to disk follows in the background. Getters and
 * setters are thin wrappers over get, put and remove, each pairing a method with one fixed key,
 * with no caching beyond the SharedPreferences object itself.
 */
package com.valvotor.zhangshangyingxin.Manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Session and profile values, kept in the SharedPreferences file "personMessage" (the file
 * InterfaceTools reads; the shared keys userid, usertype, xxdm, xxmc, token, serviceurl, pwdStr
 * and xm have the same names there). Getters return "" for a value never stored, except
 * getServiceUrl (the code's default service address) and getISURL ("0", no request in flight).
 */
public class PreferenceManager {
    private static final String FILE = "personMessage";
    /**
     * Returned when serviceurl is unset or empty; it ends with a slash, which Retrofit needs of a
     * base URL.
     */
    private static final String DEFAULT_SERVICE_URL = "http://api.service.example/manager/";

    /**
     * Opened once in the constructor in private mode, so other apps cannot read the file.
     */
    private SharedPreferences mPreferences;

    public PreferenceManager(Context context) {
        mPreferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Every plain getter goes through here, so a key never stored yields an empty string, never
     * null.
     */
    private String get(String key) {
        return mPreferences.getString(key, "");
    }

    /**
     * apply() returns at once and reports no error.
     */
    private void put(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * After a removal, the matching getter falls back to its default again.
     */
    private void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }

    public String getServiceUrl() {
        String url = get("serviceurl");
        // An empty stored value counts as unset: after setServiceUrl("") this returns the default
        // address.
        return url.equals("") ? DEFAULT_SERVICE_URL : url;
    }

    public void setServiceUrl(String serviceUrl) {
        put("serviceurl", serviceUrl);
    }

    public String getUserId() {
        return get("userid");
    }

    public void setUserId(String userId) {
        put("userid", userId);
    }

    public String getUserType() {
        return get("usertype");
    }

    public void setUserType(String userType) {
        put("usertype", userType);
    }

    public void removeUserType() {
        remove("usertype");
    }

    public String getXxdm() {
        return get("xxdm");
    }

    public void setXxdm(String xxdm) {
        put("xxdm", xxdm);
    }

    public String getXxmc() {
        return get("xxmc");
    }

    public void setXxmc(String xxmc) {
        put("xxmc", xxmc);
    }

    public String getApiToken() {
        return get("token");
    }

    public void setApiToken(String token) {
        put("token", token);
    }

    public String getAccount() {
        return get("account");
    }

    public void setAccount(String account) {
        put("account", account);
    }

    public String getPassword() {
        // Stored under the key pwdStr, not password; any other reader of the file must use that
        // key.
        return get("pwdStr");
    }

    public void setPassword(String password) {
        put("pwdStr", password);
    }

    public void removePassword() {
        remove("pwdStr");
    }

    public String getXm() {
        return get("xm");
    }

    public void setXm(String xm) {
        put("xm", xm);
    }

    public String getXb() {
        return get("xb");
    }

    public void setXb(String xb) {
        put("xb", xb);
    }

    public String getYxbmc() {
        return get("yxbmc");
    }

    public void setYxbmc(String yxbmc) {
        put("yxbmc", yxbmc);
    }

    public String getZymc() {
        return get("zymc");
    }

    public void setZymc(String zymc) {
        put("zymc", zymc);
    }

    public String getBjmc() {
        return get("bjmc");
    }

    public void setBjmc(String bjmc) {
        put("bjmc", bjmc);
    }

    public String getMzmc() {
        return get("mzmc");
    }

    public void setMzmc(String mzmc) {
        put("mzmc", mzmc);
    }

    public String getGkksh() {
        return get("gkksh");
    }

    public void setGkksh(String gkksh) {
        put("gkksh", gkksh);
    }

    public String getZp() {
        return get("zp");
    }

    public void setZp(String zp) {
        put("zp", zp);
    }

    public String getJfzt() {
        return get("jfzt");
    }

    public void setJfzt(String jfzt) {
        put("jfzt", jfzt);
    }

    public String getIfck() {
        return get("ifck");
    }

    public void setIfck(String ifck) {
        put("ifck", ifck);
    }

    public String getBdzp() {
        return get("bdzp");
    }

    public void setBdzp(String bdzp) {
        put("bdzp", bdzp);
    }

    /**
     * There is no setter for isbs here, so it reads "" unless something else writes that key.
     */
    public String getIsbs() {
        return get("isbs");
    }

    /**
     * "1" while a list request is in flight, "0" otherwise.
     */
    public String getISURL() {
        // Read directly rather than through get, so that a missing key gives "0" instead of "".
        return mPreferences.getString("ISURL", "0");
    }

    public void setISURL(String isurl) {
        // Stored as given; nothing limits it to "0" or "1".
        put("ISURL", isurl);
    }
}
