/*
 * Pairs a string id with a list of lists of ArrayDate; Ywset keeps a list of these.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.ArrayList;

public class YwsetDate {
    private String id;

    /**
     * The outer list holds the inner lists of items, and the getter returns this same object, so
     * edits made through it change the bean.
     */
    private ArrayList<ArrayList<ArrayDate>> value;

    public YwsetDate() {

    }

    public YwsetDate(String id, ArrayList<ArrayList<ArrayDate>> value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<ArrayList<ArrayDate>> getValue() {
        return value;
    }

    public void setValue(ArrayList<ArrayList<ArrayDate>> value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "YwsetDate{" +
                "id='" + id + '\'' +
                ", value=" + value +
                '}';
    }
}
