/*
 * Holds four strings, tjlx, step, cj and hidekey, with plain accessors and no validation; all
 * start null. Unlike the Object-typed hidekey in other beans, this hidekey is already a String.
 * toString prints every value in quotes, so an unset one appears as 'null'.
 */
package com.valvotor.zhangshangyingxin.Bean.zdy;

public class ZdyXqerbtnTjBean {

    private String tjlx;
    private String step;
    private String cj;
    private String hidekey;

    public String getHidekey() {
        return hidekey;
    }

    public void setHidekey(String hidekey) {
        this.hidekey = hidekey;
    }

    public String getTjlx() {
        return tjlx;
    }

    public void setTjlx(String tjlx) {
        this.tjlx = tjlx;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getCj() {
        return cj;
    }

    public void setCj(String cj) {
        this.cj = cj;
    }

    @Override
    public String toString() {
        return "ZdyXqerbtnTjBean{" +
                "tjlx='" + tjlx + '\'' +
                ", step='" + step + '\'' +
                ", cj='" + cj + '\'' +
                ", hidekey='" + hidekey + '\'' +
                '}';
    }
}
