/*
 * Holds the state of one dynamically built view item: its label, ywid, style strings, options,
 * attached files and a value that may be a string or any other object. When the value or the
 * isNone visibility flag changes through its setters, the bean notifies the registered
 * CallBackZdy, so the listener should be set with setCallBackString before values are pushed. The
 * getters for Object-typed members (field_value, field_grid and tabledisplay entries) return
 * strings as they are and serialize anything else to JSON with Gson. The two halves
 * field_valueSjxz1 and field_valueSjxz2 are joined into field_value once both are nonblank,
 * without firing the callback.
 */
package com.valvotor.zhangshangyingxin.Bean.zdy;

import com.google.gson.Gson;
import com.valvotor.zhangshangyingxin.Bean.LxxxDate;
import com.valvotor.zhangshangyingxin.Bean.dyn.bean.XqBean;
import com.valvotor.zhangshangyingxin.zdyView.callback.CallBackZdy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZdyViewBean {
    /**
     * The getter and setter share this list reference with the caller rather than copying it.
     */
    private List<ZdyFile> filearray;

    private XqBean shAreaDict;

    /**
     * A secondary string value; no setter links it to field_value, and changing it fires no
     * callback.
     */
    private String field_value2;

    public ArrayList<LxxxDate> getLxxx() {
        return lxxx;
    }

    public void setLxxx(ArrayList<LxxxDate> lxxx) {
        this.lxxx = lxxx;
    }

    //联系信息列表
    private ArrayList<LxxxDate> lxxx;

    /**
     * A plain flag that defaults to false; setting it has no side effects.
     */
    private boolean isbdtp = false;

    public boolean isIsbdtp() {
        return isbdtp;
    }

    public void setIsbdtp(boolean isbdtp) {
        this.isbdtp = isbdtp;
    }

    public String getField_value2() {
        return field_value2;
    }

    public void setField_value2(String field_value2) {
        this.field_value2 = field_value2;
    }

    public XqBean getShAreaDict() {
        return shAreaDict;
    }

    public void setShAreaDict(XqBean shAreaDict) {
        this.shAreaDict = shAreaDict;
    }

    public List<ZdyFile> getFilearray() {
        return filearray;
    }

    public void setFilearray(List<ZdyFile> filearray) {
        this.filearray = filearray;
    }

    private String xqerzplx;
    private String xqerzph;
    /**
     * "{}" 会被存为空串
     */
    private String YlJson = "";

    public String getXqerzplx() {
        return xqerzplx;
    }

    public void setXqerzplx(String xqerzplx) {
        this.xqerzplx = xqerzplx;
    }

    public String getXqerzph() {
        return xqerzph;
    }

    public void setXqerzph(String xqerzph) {
        this.xqerzph = xqerzph;
    }

    public String getYlJson() {
        return YlJson;
    }

    public void setYlJson(String ylJson) {
        // The argument must not be null, because equals is called on it. Only the exact text "{}"
        // is replaced, so "{ }" or any other JSON is kept as given.
        if (ylJson.equals("{}")) {
            YlJson = "";
        } else {
            YlJson = ylJson;
        }
    }

    private String field_zjc_new;
    /**
     * Defaults to "" so the getter returns "" rather than null until it is set.
     */
    private String field_gl_fby = "";
    /**
     * Stored and returned as the raw object, with no JSON conversion, unlike field_value and
     * field_grid.
     */
    private Object hidekey;
    /**
     * Both halves start as "" so that each Sjxz setter can call trim() on the other half before
     * that half has been set.
     */
    private String field_valueSjxz1 = "";
    private String field_valueSjxz2 = "";

    //布局是否已经销毁(缺省false)
    private boolean layoutDismiss = false;

    //"1" 表示显示
    private String isNone = "1";

    //样式
    private String field_v_style = "";
    /**
     * These style and description strings start as "" so their getters return "" until a setter
     * runs; the setters accept null without a check.
     */
    private String field_gl = "";
    private String field_l = "";
    private String field_u = "";

    /**
     * Must not be null, because both getField_ctr and setField_ctr call equals on it; a value of
     * "B11" is always stored as "B1".
     */
    private String field_ctr = "";

    private String field_v_color = "";
    private String field_lable = "";
    private String field_ywid = "";
    private String field_need = "";
    private String field_editflag = "";

    private String style = "";
    private String field_format = "";
    /**
     * Declared as Object so it can hold a plain string or structured data. It is read as text
     * through getField_value and written through setField_value, which fires OnCallbackZdy.
     */
    private Object field_value;

    /**
     * Declared as Object and returned by getField_grid as text, either the string itself or its
     * JSON form.
     */
    private Object field_grid;

    //表格字段
    private List<Object> tabledisplay;

    private Field_echart field_echart;

    private List<KpFieldOptionsBean> field_options;

    private FieldZjcBean field_zjc;

    /**
     * Notified of value and visibility changes; while it is null, changes are stored without any
     * notification.
     */
    private CallBackZdy mCallBackString;

    public String getField_zjc_new() {
        return field_zjc_new;
    }

    public void setField_zjc_new(String field_zjc_new) {
        this.field_zjc_new = field_zjc_new;
    }

    public String getField_gl_fby() {
        return field_gl_fby;
    }

    public void setField_gl_fby(String field_gl_fby) {
        this.field_gl_fby = field_gl_fby;
    }

    public Object getHidekey() {
        return hidekey;
    }

    public void setHidekey(Object hidekey) {
        this.hidekey = hidekey;
    }

    public String getField_valueSjxz1() {
        return field_valueSjxz1;
    }

    public void setField_valueSjxz1(String field_valueSjxz1) {
        this.field_valueSjxz1 = field_valueSjxz1;
        // Once both halves are nonblank, field_value becomes the trimmed halves joined by "~", so
        // " 08:00" and "09:00 " give "08:00~09:00". The assignment goes straight to the field, so
        // OnCallbackZdy does not fire and no equality check runs. A null argument throws at
        // trim().
        if (field_valueSjxz1.trim().length() > 0 && field_valueSjxz2.trim().length() > 0) {
            field_value = field_valueSjxz1.trim() + "~" + field_valueSjxz2.trim();
        }
    }

    public String getField_valueSjxz2() {
        return field_valueSjxz2;
    }

    public void setField_valueSjxz2(String field_valueSjxz2) {
        this.field_valueSjxz2 = field_valueSjxz2;
        // Mirrors setField_valueSjxz1: whichever half arrives second completes field_value, and
        // until both are nonblank, field_value keeps its earlier content.
        if (field_valueSjxz1.trim().length() > 0 && field_valueSjxz2.trim().length() > 0) {
            field_value = field_valueSjxz1.trim() + "~" + field_valueSjxz2.trim();
        }
    }

    /**
     * Returns a string field_grid as it is and serializes anything else with Gson, so a null
     * field_grid yields the text "null".
     */
    public String getField_grid() {

        if (field_grid instanceof String) {
            return (String) field_grid;
        } else {
            return new Gson().toJson(field_grid);
        }
    }

    public void setField_grid(Object field_grid) {
        this.field_grid = field_grid;
    }

    /**
     * Builds a new list on each call and turns each entry into a string: strings pass through and
     * other objects become Gson JSON, with a null entry becoming "null". tabledisplay must be set
     * before this is called.
     */
    public List<String> getTabledisplay() {
        List<String> s = new ArrayList<>();
        for (int i = 0; i < tabledisplay.size(); i++) {
            Object o = tabledisplay.get(i);
            if (o instanceof String) {
                s.add((String) o);
            } else {
                s.add(new Gson().toJson(o));
            }
        }
        return s;
    }

    public void setTabledisplay(List<Object> tabledisplay) {
        this.tabledisplay = tabledisplay;
    }

    public Field_echart getField_echart() {
        return field_echart;
    }

    public void setField_echart(Field_echart field_echart) {
        this.field_echart = field_echart;
    }

    public boolean isLayoutDismiss() {
        return layoutDismiss;
    }

    public void setLayoutDismiss(boolean layoutDismiss) {
        this.layoutDismiss = layoutDismiss;
    }

    public String getIsNone() {
        return isNone;
    }

    public void setIsNone(String isNone) {
        // A null argument is ignored and leaves the current flag in place.
        if (isNone == null) return;

        // Nothing happens when the flag is unchanged, so repeating the same value never
        // re-notifies the listener.
        if (!isNone.equals(this.isNone)) {
            this.isNone = isNone;
            //有值则回调
            if (field_value instanceof String) {
                if (field_value != null && ((String) field_value).trim().length() > 0) {
                    if (mCallBackString != null)
                        mCallBackString.OnCallbackZdyShon(ZdyViewBean.this);
                }
            } else {
                // A non-string value counts as present when its toString() is nonblank; a null
                // field_value fires nothing here.
                if (field_value != null && field_value.toString().trim().length() > 0) {
                    if (mCallBackString != null)
                        mCallBackString.OnCallbackZdyShon(ZdyViewBean.this);
                }
            }

            // After any change to "1", OnCallbackZdyIsshon also fires, following OnCallbackZdyShon
            // if that ran. With field_value "abc", changing isNone from "1" to "0" fires only
            // OnCallbackZdyShon, and changing it back to "1" fires both.
            if (this.isNone.equals("1")) {
                if (mCallBackString != null) mCallBackString.OnCallbackZdyIsshon(this);

            }
        }
    }

    public CallBackZdy getCallBackString() {
        return mCallBackString;
    }

    public void setCallBackString(CallBackZdy callBackString) {
        mCallBackString = callBackString;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getField_v_style() {
        return field_v_style;
    }

    public void setField_v_style(String field_v_style) {
        this.field_v_style = field_v_style;
    }

    public String getField_gl() {
        return field_gl;
    }

    public void setField_gl(String field_gl) {
        this.field_gl = field_gl;
    }

    public String getField_l() {
        return field_l;
    }

    public void setField_l(String field_l) {
        this.field_l = field_l;
    }

    public String getField_u() {
        return field_u;
    }

    public void setField_u(String field_u) {
        this.field_u = field_u;
    }

    public String getField_ctr() {
        // Also normalizes a stored "B11" here, covering a value that reached the field without
        // going through the setter.
        if (field_ctr.equals("B11")) field_ctr = "B1";
        return field_ctr;
    }

    public void setField_ctr(String field_ctr) {
        this.field_ctr = field_ctr.equals("B11") ? "B1" : field_ctr;
    }

    /**
     * A null field_value comes back as the text "null" from Gson, not as null; a map or list comes
     * back as JSON text.
     */
    public String getField_value() {
        if (field_value instanceof String) {
            return (String) field_value;
        } else {
            return new Gson().toJson(field_value);
        }
    }

    /**
     * Two equal strings are not re-stored and fire no callback: "a" followed by "a" does nothing,
     * while "a" followed by "b" stores the new value and fires OnCallbackZdy. When either the new
     * or the old value is not a String, including null, the value is always stored and the
     * callback always fires, so setting null twice notifies twice.
     */
    public void setField_value(Object fieldValue) {
        if (fieldValue instanceof String) {
            if (field_value instanceof String) {
                if (fieldValue != null && !fieldValue.equals(field_value)) {
                    this.field_value = fieldValue;
                    if (mCallBackString != null)
                        mCallBackString.OnCallbackZdy(this);
                }
            } else {
                this.field_value = fieldValue;
                if (mCallBackString != null)
                    mCallBackString.OnCallbackZdy(this);
            }
        } else {
            this.field_value = fieldValue;
            if (mCallBackString != null)
                mCallBackString.OnCallbackZdy(this);
        }


    }

    public String getField_v_color() {
        return field_v_color;
    }

    public void setField_v_color(String field_v_color) {
        this.field_v_color = field_v_color;
    }

    public String getField_lable() {
        return field_lable;
    }

    public void setField_lable(String field_lable) {
        this.field_lable = field_lable;
    }

    public String getField_ywid() {
        return field_ywid;
    }

    public void setField_ywid(String field_ywid) {
        this.field_ywid = field_ywid;
    }

    public String getField_need() {
        return field_need;
    }

    public void setField_need(String field_need) {
        this.field_need = field_need;
    }

    public String getField_editflag() {
        return field_editflag;
    }

    public void setField_editflag(String field_editflag) {
        this.field_editflag = field_editflag;
    }

    public List<KpFieldOptionsBean> getField_options() {
        return field_options;
    }

    public void setField_options(List<KpFieldOptionsBean> field_options) {
        this.field_options = field_options;
    }

    public FieldZjcBean getField_zjc() {
        return field_zjc;
    }

    public void setField_zjc(FieldZjcBean field_zjc) {
        this.field_zjc = field_zjc;
    }

    public String getField_format() {
        return field_format;
    }

    public void setField_format(String field_format) {
        this.field_format = field_format;
    }

    /**
     * This class and JcinfoBean both implement Serializable; serializing succeeds when the stored
     * lists are serializable types such as ArrayList. maxjc stays a string, and both lists are
     * stored by reference.
     */
    public static class FieldZjcBean implements Serializable {

        private String maxjc;
        private List<JcinfoBean> jcinfo;
        private List<String> disablejc;

        public String getMaxjc() {
            return maxjc;
        }

        public void setMaxjc(String maxjc) {
            this.maxjc = maxjc;
        }

        public List<JcinfoBean> getJcinfo() {
            return jcinfo;
        }

        public void setJcinfo(List<JcinfoBean> jcinfo) {
            this.jcinfo = jcinfo;
        }

        public List<String> getDisablejc() {
            return disablejc;
        }

        public void setDisablejc(List<String> disablejc) {
            this.disablejc = disablejc;
        }

        /**
         * Two strings, dj and jcxl, with plain accessors; both start null.
         */
        public static class JcinfoBean implements Serializable {

            private String dj;
            private String jcxl;

            public String getDj() {
                return dj;
            }

            public void setDj(String dj) {
                this.dj = dj;
            }

            public String getJcxl() {
                return jcxl;
            }

            public void setJcxl(String jcxl) {
                this.jcxl = jcxl;
            }
        }
    }
}
