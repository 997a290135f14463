package com.valvotor.zhangshangyingxin.Bean;

/**
 * One name/value pair of a step's form data (dataset, paraset, ywset rows): fieldname is the
 * form field's Field.fieldname.
 */
public class ArrayDate {
    private String fieldname;
    private String value;

    public ArrayDate(String fieldname, String value) {
        this.fieldname = fieldname;
        this.value = value;
    }

    public String getFieldname() {
        return fieldname;
    }

    public String getValue() {
        return value;
    }
}
