/*
 * Wraps a single fjfullpath string set by the only constructor, exposed through a getter and
 * setter, and printed in quotes by toString.
 */
package com.valvotor.zhangshangyingxin.Bean.zdy;

public class ImageXgUrl {
    private String fjfullpath;

    public ImageXgUrl(String fjfullpath) {
        this.fjfullpath = fjfullpath;
    }

    public String getFjfullpath() {
        return fjfullpath;
    }

    public void setFjfullpath(String fjfullpath) {
        this.fjfullpath = fjfullpath;
    }

    @Override
    public String toString() {
        return "ImageXgUrl{" +
                "fjfullpath='" + fjfullpath + '\'' +
                '}';
    }
}
