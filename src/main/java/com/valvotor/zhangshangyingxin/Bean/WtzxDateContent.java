/*
 * Holds eight strings, filled either by the all-argument constructor or by setters, with a
 * toString that lists every field in declaration order. No field has a default, so anything not
 * passed or set stays null, and toString shows it as null.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class WtzxDateContent {

    private String dfsj;
    private String dfr;
    private String flag;
    private String xwsj;
    private String answer;
    private String msg;
    private String tocken;
    private String xxdm;

    public WtzxDateContent() {
    }

    /**
     * Parameters follow field order dfsj, dfr, flag, xwsj, answer, msg, tocken, xxdm; because all
     * eight are Strings, the compiler cannot catch two swapped arguments, so check the order at
     * each call site.
     */
    public WtzxDateContent(String dfsj, String dfr, String flag, String xwsj, String answer, String msg, String tocken, String xxdm) {
        this.dfsj = dfsj;
        this.dfr = dfr;
        this.flag = flag;
        this.xwsj = xwsj;
        this.answer = answer;
        this.msg = msg;
        this.tocken = tocken;
        this.xxdm = xxdm;
    }

    public String getDfsj() {
        return dfsj;
    }

    public void setDfsj(String dfsj) {
        this.dfsj = dfsj;
    }

    public String getDfr() {
        return dfr;
    }

    public void setDfr(String dfr) {
        this.dfr = dfr;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getXwsj() {
        return xwsj;
    }

    public void setXwsj(String xwsj) {
        this.xwsj = xwsj;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTocken() {
        return tocken;
    }

    public void setTocken(String tocken) {
        this.tocken = tocken;
    }

    public String getXxdm() {
        return xxdm;
    }

    public void setXxdm(String xxdm) {
        this.xxdm = xxdm;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes with no escaping, so a value containing a quote
        // or a comma makes the output hard to split back into fields.
        return "WtzxDateContent{" +
                "dfsj='" + dfsj + '\'' +
                ", dfr='" + dfr + '\'' +
                ", flag='" + flag + '\'' +
                ", xwsj='" + xwsj + '\'' +
                ", answer='" + answer + '\'' +
                ", msg='" + msg + '\'' +
                ", tocken='" + tocken + '\'' +
                ", xxdm='" + xxdm + '\'' +
                '}';
    }
}
