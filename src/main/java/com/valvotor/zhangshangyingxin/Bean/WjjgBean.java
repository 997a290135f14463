/*
 * Pairs an id string with a dajg string, both null until set; toString prints them quoted, so id
 * "7" and dajg "A" give WjjgBean{id='7', dajg='A'}, and a null field shows as null.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class WjjgBean {
    private String id;
    private String dajg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }



    public String getDajg() {
        return dajg;
    }

    public void setDajg(String dajg) {
        this.dajg = dajg;
    }

    @Override
    public String toString() {
        return "WjjgBean{" +
                "id='" + id + '\'' +
                ", dajg='" + dajg + '\'' +
                '}';
    }
}
