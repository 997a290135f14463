/*
 * Stores six strings, set through a six-argument constructor or individual setters, and renders
 * them either as a labelled debug string or as a star-separated line.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class TcxyDate {
    private String rowxh;
    private String lxdh;
    private String yjddsj;
    private String cfsj;
    private String lxfs;
    private String xm;

    /**
     * Arguments run rowxh, lxdh, yjddsj, cfsj, lxfs, xm; since all are Strings, swapped arguments
     * compile without warning and land in the wrong fields.
     */
    public TcxyDate(String rowxh, String lxdh, String yjddsj, String cfsj, String lxfs, String xm) {
        this.rowxh = rowxh;
        this.lxdh = lxdh;
        this.yjddsj = yjddsj;
        this.cfsj = cfsj;
        this.lxfs = lxfs;
        this.xm = xm;
    }

    public TcxyDate(){};

    public String getRowxh() {
        return rowxh;
    }

    public void setRowxh(String rowxh) {
        this.rowxh = rowxh;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getLxfs() {
        return lxfs;
    }

    public void setLxfs(String lxfs) {
        this.lxfs = lxfs;
    }

    public String getCfsj() {
        return cfsj;
    }

    public void setCfsj(String cfsj) {
        this.cfsj = cfsj;
    }

    public String getYjddsj() {
        return yjddsj;
    }

    public void setYjddsj(String yjddsj) {
        this.yjddsj = yjddsj;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    @Override
    public String toString() {
        return "TcxyDate{" +
                "rowxh='" + rowxh + '\'' +
                ", xm='" + xm + '\'' +
                ", lxfs='" + lxfs + '\'' +
                ", cfsj='" + cfsj + '\'' +
                ", yjddsj='" + yjddsj + '\'' +
                ", lxdh='" + lxdh + '\'' +
                '}';
    }

    /**
     * Joins five fields with '*' in the order xm, lxfs, cfsj, yjddsj, lxdh, leaving out rowxh; for
     * example A, B, C, D, E gives "A*B*C*D*E". A null field appears as the text "null", and a
     * value containing '*' shifts the pieces when the line is split.
     */
    public String toTextString(){
        return xm+"*"+lxfs+"*"+cfsj+"*"+yjddsj+"*"+lxdh;
    }
}
