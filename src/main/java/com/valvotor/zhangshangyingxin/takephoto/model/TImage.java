package com.valvotor.zhangshangyingxin.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {
    private String compressPath;

    public String getCompressPath() {
        return compressPath;
    }
}
