/*
 * Holds one block's data: three strings, an escape marker and a list of Field entries, with plain
 * accessors and a toString for display.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.ArrayList;

//块 所有的信息都在里面
public class BlockDate {
    /**
     * Starts as "" rather than null, and neither constructor changes it, so getIsescape returns ""
     * until setIsescape is called.
     */
    private String isescape="";
    private String content;
    private String nodetype;
    private String bgalias;
    private ArrayList<Field> fields;

    public BlockDate() {
    }

    public BlockDate(String content, String nodetype, String bgalias, ArrayList<Field> fields) {
        this.content = content;
        this.nodetype = nodetype;
        this.bgalias = bgalias;
        this.fields = fields;
    }

    public String getIsescape() {
        return isescape;
    }

    public void setIsescape(String isescape) {
        this.isescape = isescape;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNodetype() {
        return nodetype;
    }

    public void setNodetype(String nodetype) {
        this.nodetype = nodetype;
    }

    public String getBgalias() {
        return bgalias;
    }

    public void setBgalias(String bgalias) {
        this.bgalias = bgalias;
    }

    public ArrayList<Field> getFields() {
        return fields;
    }

    public void setFields(ArrayList<Field> fields) {
        this.fields = fields;
    }

    @Override
    public String toString() {
        // Leaves out isescape; the fields list prints through ArrayList's toString, which calls
        // each Field's own toString, and a null list prints as null.
        return "BlockDate{" +
                "content='" + content + '\'' +
                ", nodetype='" + nodetype + '\'' +
                ", bgalias='" + bgalias + '\'' +
                ", fields=" + fields +
                '}';
    }
}
