/*
 * Read-only record of yw, a file name and its fileurl, all strings and null when absent.
 */
package com.valvotor.zhangshangyingxin.Bean.zdy;

public class ZdyFile {
    private String yw;
    private String filename;
    private String fileurl;

    public String getYw() {
        return yw;
    }

    public String getFilename() {
        return filename;
    }

    public String getFileurl() {
        return fileurl;
    }
}
