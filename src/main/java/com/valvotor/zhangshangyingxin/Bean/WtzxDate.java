/*
 * List entry with an id, title, type and flag; only title and type have setters, so code can
 * relabel an entry after it is read while questionid and flag stay as received.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class WtzxDate {
    private String questionid;
    private String title;
    private String type;
    private String flag;

    public WtzxDate() {
    }

    public String getQuestionid() {
        return questionid;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getFlag() {
        return flag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
