/*
 * Holds three WuPing lists, mz, zx and sg, with no ss_info and no titles. The middle list is named
 * zx, not xz as in DzsetDate, so its accessors are getZx and setZx.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.ArrayList;

public class DzsetDateJxfz {
    private ArrayList<WuPing> mz;
    private ArrayList<WuPing> zx;
    private ArrayList<WuPing> sg;

    public DzsetDateJxfz() {
    }

    public DzsetDateJxfz(ArrayList<WuPing> mz, ArrayList<WuPing> zx, ArrayList<WuPing> sg) {
        this.mz = mz;
        this.zx = zx;
        this.sg = sg;
    }

    public ArrayList<WuPing> getMz() {
        return mz;
    }

    public void setMz(ArrayList<WuPing> mz) {
        this.mz = mz;
    }

    public ArrayList<WuPing> getZx() {
        return zx;
    }

    public void setZx(ArrayList<WuPing> zx) {
        this.zx = zx;
    }

    public ArrayList<WuPing> getSg() {
        return sg;
    }

    public void setSg(ArrayList<WuPing> sg) {
        this.sg = sg;
    }

    @Override
    public String toString() {
        // Prints all three lists, so each WuPing's own toString shapes the text.
        return "DzsetDateJxfz{" +
                "mz=" + mz +
                ", zx=" + zx +
                ", sg=" + sg +
                '}';
    }
}
