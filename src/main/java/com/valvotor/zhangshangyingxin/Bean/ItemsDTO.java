/*
 * Holds one line item as text, with enable and flag starting at "1" rather than null.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class ItemsDTO {


    private String item;//科目名称
    private String itemdm;//科目代码
    /**
     * The amount is a String, so any sum or comparison needs the caller to parse it first.
     */
    private String je;//金额

    /**
     * Initialized at declaration, so a new instance reads "1" until setEnable changes it.
     */
    private String enable="1";//是否可编辑,默认可编辑

    /**
     * Same "1" default as enable; which other values are meaningful is decided outside this class.
     */
    private String flag="1";



    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getItemdm() {
        return itemdm;
    }

    public void setItemdm(String itemdm) {
        this.itemdm = itemdm;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getJe() {
        return je;
    }

    public void setJe(String je) {
        this.je = je;
    }
}
