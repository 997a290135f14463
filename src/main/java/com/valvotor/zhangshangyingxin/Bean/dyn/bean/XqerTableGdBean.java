/*
 * Holds five settings as strings: need_bg, column_num, field_sep, style_sep and grid_num. Nothing
 * is parsed or validated here. All five start null, and each setter stores its argument as given,
 * so any conversion is up to the caller.
 */
package com.valvotor.zhangshangyingxin.Bean.dyn.bean;

public class XqerTableGdBean {
    private String need_bg;
    private String column_num;
    private String field_sep;
    private String style_sep;
    private String grid_num;

    public String getNeed_bg() {
        return need_bg;
    }

    public void setNeed_bg(String need_bg) {
        this.need_bg = need_bg;
    }

    public String getColumn_num() {
        return column_num;
    }

    public void setColumn_num(String column_num) {
        this.column_num = column_num;
    }

    public String getField_sep() {
        return field_sep;
    }

    public void setField_sep(String field_sep) {
        this.field_sep = field_sep;
    }

    public String getStyle_sep() {
        return style_sep;
    }

    public void setStyle_sep(String style_sep) {
        this.style_sep = style_sep;
    }

    public String getGrid_num() {
        return grid_num;
    }

    public void setGrid_num(String grid_num) {
        this.grid_num = grid_num;
    }
}
