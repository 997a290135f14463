/*
 * Holds nine strings, none with a default, filled through the nine-argument constructor or setters
 * and printed by toString in field declaration order. Nothing is parsed: hits, rn and publish_time
 * stay text, so sorting or counting on them needs conversion by the caller.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class XxzxDate {
    private String summary;
    private String lbmc;
    private String hits;
    private String username;
    private String title;
    private String rn;
    private String publish_time;
    private String dm;
    private String pic;

    public XxzxDate() {
    }

    /**
     * Parameter order (summary, pic, dm, publish_time, rn, title, username, hits, lbmc) differs
     * from field declaration order. Since all nine are Strings, a call that follows field order
     * compiles and silently puts values in the wrong fields; for example, passing lbmc second
     * stores it as pic.
     */
    public XxzxDate(String summary, String pic, String dm, String publish_time, String rn, String title, String username, String hits, String lbmc){
        this.summary = summary;
        this.pic = pic;
        this.dm = dm;
        this.publish_time = publish_time;
        this.rn = rn;
        this.title = title;
        this.username = username;
        this.hits = hits;
        this.lbmc = lbmc;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getLbmc() {
        return lbmc;
    }

    public void setLbmc(String lbmc) {
        this.lbmc = lbmc;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getRn() {
        return rn;
    }

    public void setRn(String rn) {
        this.rn = rn;
    }

    public String getDm() {
        return dm;
    }

    public void setDm(String dm) {
        this.dm = dm;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, not constructor order, so the output sequence does
        // not match the order of the arguments a caller passed.
        return "XxzxDate{" +
                "summary='" + summary + '\'' +
                ", lbmc='" + lbmc + '\'' +
                ", hits='" + hits + '\'' +
                ", username='" + username + '\'' +
                ", title='" + title + '\'' +
                ", rn='" + rn + '\'' +
                ", publish_time='" + publish_time + '\'' +
                ", dm='" + dm + '\'' +
                ", pic='" + pic + '\'' +
                '}';
    }
}
