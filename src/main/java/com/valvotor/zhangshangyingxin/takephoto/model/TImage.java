/*
 * Serializable holder for the file path of one picture, its only value.
 */
package com.valvotor.zhangshangyingxin.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {
    private String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
