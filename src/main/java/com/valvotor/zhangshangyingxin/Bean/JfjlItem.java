/*
 * A pair of strings, sfxm and sfje, with plain getters and setters; both start null.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class JfjlItem {
    private String sfxm;//收费项目
    private String sfje;//收费金额

    public String getSfxm() {
        return sfxm;
    }

    public void setSfxm(String sfxm) {
        this.sfxm = sfxm;
    }

    public String getSfje() {
        return sfje;
    }

    public void setSfje(String sfje) {
        this.sfje = sfje;
    }
}
