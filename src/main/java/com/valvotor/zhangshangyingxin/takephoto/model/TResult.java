/*
 * Wraps the list of TImage pictures produced by one take, kept as the list passed in.
 */
package com.valvotor.zhangshangyingxin.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
