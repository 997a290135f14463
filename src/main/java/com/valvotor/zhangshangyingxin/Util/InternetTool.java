/*
 * Performs blocking HTTP requests with HttpURLConnection and holds static endpoint and
 * configuration strings used across the app. getData fetches raw bytes by GET and yields null on
 * any non-200 reply or exception. sendRequestToServer posts form fields, or sends a GET when there
 * are none, and returns the body as UTF-8 text, an empty string on a non-200 reply, and rethrows
 * failures as RuntimeException. Both open a fresh connection per call and disconnect it in
 * finally, so neither may run on Android's main thread. sendRequestToServer installs a
 * process-wide cookie manager once, so cookies from one request are sent on later ones.
 */
package com.valvotor.zhangshangyingxin.Util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class InternetTool {

    public byte[] getData(String path) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        HttpURLConnection conn = null;
        URL url = null;
        InputStream inStream = null;
        byte[] data = null;
        try {
            url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // Bounds only the connection setup, at 6000 ms.
            conn.setConnectTimeout(6000);
            // Any status other than 200 leaves data null, so callers must handle a null result.
            if (conn.getResponseCode() == 200) {
                inStream = conn.getInputStream();

                byte[] buf = new byte[1024];
                int len = 0;
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                while ((len = inStream.read(buf)) != -1) {
                    baos.write(buf, 0, len);
                }
                inStream.close();
                baos.close();
                data = baos.toByteArray();
            }
        } catch (Exception e) {
        } finally {
            // Runs on success and failure alike, so the connection is released even when reading
            // threw.
            if (conn != null)
                conn.disconnect();
        }
        return data;
    }

    public static final String TEA_TEST_LOGINID = "tea001";

    public static final String STU_TEST_LOGINID = "stu001";

    public static String demo = "0";

    public static boolean Global_update = true;
    public static String UPDATE_AGENTZY = "http://www.service.example:80/pc/";

    public static String UPDATE_AGENTOT = "";

    public static String JWSERVERURL = "http://192.168.0.26:8030/jwweb2010/";

    public static String XSSERVERURL = null;

    public static String XXDM = "";
    public static String XXMC = "";

    public static final String UPDATE_AGENT = "http://api.service.example/manager/";

    /**
     * 签名用的
     */
    public static String APP_SIGE = "3e6r1h2w97uv3fya2u30g9d83dkl8g3n1xrh3czdbp3otx1n3dklzx3koydl3fyorq3h4b6a2sr60z3fxt4i3hpwzv2z9qgk3r9zkb2w9pm72ui8wa2qbi6g3hrbwf3rten73588qa30gd8i3709i93ix1gt3e60u03o8hex3qo7m43nohhn3x7ogl357g5m3t1bmr3r968q406v9x3fcdhp3t1qai3584ue3eqvkz3gj7y73n41di3mgpvx3uuadh2nbqje2xiog231n28l32vdxm2xgj963fy7qt2mr522341fu735sk693n4fad37kh493qotzs2mrms63gj7xt3fwsu73o9qx43e4s143u8if93sfz5f3t2dfj3866r32qyae33pgcwz407qwl37kyu83hrb5b2p49uf2vqcts37lf1f3fcqmc2oiflu3rvm3a3r8xqr3b7bsg327upt3cz4133ouzky3h62go2w9fld2vpl2q3e45oa2txfnu32tvvp3r9n6k3o99zr3lxg8k2m5j9237n1p63fwzt63yeix13qniwn2twt9d3gik0i3fxogf387awh358iqa2qw3oh2wx79t32u1c62sr61g2mqhv43sgapu3pgbbt3eqxvd2m4vbp3cyih936eq0h";

    public static String SER_SIGE = "3dl6s32xgelw3ra4y22qbgnu3x8hsh3lvucv3cehqy3fwdeg36ffgr2oiv0j3ph1lx3ov8uf3cypew2m642537m3022yod7e2qxy1z3pg24f3vg7ph3hp1db37m1fb35sd8a";

    /**
     * 在线发送请求到服务器
     */
    public static String sendRequestToServer(String curl,
                                             Map<String, String> content) {
        String result = "";
        HttpURLConnection urlConnect = null;
        // Setting the default handler only when none exists keeps cookies gathered by earlier
        // requests; ACCEPT_ALL stores cookies from any host.
        if (CookieHandler.getDefault() == null)
            CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
        try {
            URL url = new URL(curl);
            StringBuffer upResquestStr = new StringBuffer("");
            // A null or empty map leaves the body empty, which switches the request to GET below.
            if (null != content && content.size() > 0) {
                for (Iterator<String> it = content.keySet().iterator(); it
                        .hasNext(); ) {
                    String key = it.next();
                    /***************************************************
                     * passWD 字段不用 URLEncoder 转码
                     */
                    if (key.equalsIgnoreCase("passWD")) {
                        upResquestStr.append(key);
                        upResquestStr.append("=");
                        upResquestStr.append(content.get(key));
                        upResquestStr.append("&");
                        continue;
                    }
                    upResquestStr.append(key);
                    upResquestStr.append("=");
                    upResquestStr.append(URLEncoder.encode(content.get(key),
                            "UTF-8"));
                    upResquestStr.append("&");
                }
            }

            // Drops the trailing separator, e.g. "a=1&b=2&" becomes "a=1&b=2".
            if (upResquestStr.length() > 0) {
                upResquestStr.deleteCharAt(upResquestStr.length() - 1);
            }
            String upResquestStrFinal = upResquestStr.toString();

            urlConnect = (HttpURLConnection) url.openConnection();
            urlConnect.setConnectTimeout(6000);
            if (null != upResquestStrFinal
                    && upResquestStrFinal.length() > 0) {
                // Content-Length is computed from this same byte array, so the header matches
                // exactly what is written.
                byte[] data = upResquestStrFinal.getBytes();
                urlConnect.setDoOutput(true);
                urlConnect.setUseCaches(false);
                // Method and headers must be set before getOutputStream opens the connection;
                // after that they can no longer be changed.
                urlConnect.setRequestMethod("POST");
                urlConnect.setRequestProperty("Connection", "Keep-Alive");
                urlConnect.setRequestProperty("Charset", "UTF-8");
                urlConnect.setRequestProperty("Content-Length",
                        String.valueOf(data.length));
                urlConnect.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded");

                DataOutputStream outStream = new DataOutputStream(urlConnect
                        .getOutputStream());
                outStream.write(data);
                outStream.flush();
                outStream.close();
            } else {
                urlConnect.setRequestMethod("GET");
            }

            // For the GET branch, asking for the response code is what actually sends the request.
            if (urlConnect.getResponseCode() == 200) {
                InputStream inStream = urlConnect.getInputStream();
                byte[] buf = new byte[1024];
                int len = 0;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                while ((len = inStream.read(buf)) != -1) {
                    baos.write(buf, 0, len);
                }
                inStream.close();
                baos.close();
                // The body is decoded as UTF-8 whatever charset the server declares.
                result = new String(baos.toByteArray(), "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Wraps any failure, such as a timeout or malformed URL, so callers get an unchecked
            // exception instead of an empty result.
            throw new RuntimeException(e);
        } finally {
            if (urlConnect != null) {
                urlConnect.disconnect();
            }
        }

        return result;
    }
}
