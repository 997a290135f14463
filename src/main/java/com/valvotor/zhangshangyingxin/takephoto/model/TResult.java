package com.valvotor.zhangshangyingxin.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private ArrayList<TImage> images;

    public ArrayList<TImage> getImages() {
        return images;
    }
}
