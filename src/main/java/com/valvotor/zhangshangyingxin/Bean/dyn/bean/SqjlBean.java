/*
 * Models a list of records in which each SqlistBean entry carries a hidekey of any type, a list of
 * button strings and a list of DisplayBean label and value rows. The top-level object holds only
 * the sqlist list. The nested beans are plain data, except getHidekey, which turns a non-string
 * hidekey into JSON text with Gson. HidekeyBean offers three string slots, xnxq, xh and dm, but
 * SqlistBean keeps hidekey as an untyped Object.
 */
package com.valvotor.zhangshangyingxin.Bean.dyn.bean;

import com.google.gson.Gson;

import java.util.List;

public class SqjlBean {
    private List<SqlistBean> sqlist;

    public List<SqlistBean> getSqlist() {
        return sqlist;
    }

    public void setSqlist(List<SqlistBean> sqlist) {
        this.sqlist = sqlist;
    }

    public static class SqlistBean {

        /**
         * Kept as Object so it can hold either plain text or a structured value; the setter stores
         * it without conversion.
         */
        private Object hidekey;
        private List<String> btn;
        private List<DisplayBean> display;

        /**
         * A string hidekey is returned unchanged and anything else is serialized, so a map {xh=1}
         * gives {"xh":1} and a null hidekey gives the text "null" rather than null.
         */
        public String getHidekey() {
            if (hidekey instanceof String) {
                return (String) hidekey;
            } else {
                return new Gson().toJson(hidekey);
            }
        }

        public void setHidekey(Object hidekey) {
            this.hidekey = hidekey;
        }

        public List<String> getBtn() {
            return btn;
        }

        public void setBtn(List<String> btn) {
            this.btn = btn;
        }

        public List<DisplayBean> getDisplay() {
            return display;
        }

        public void setDisplay(List<DisplayBean> display) {
            this.display = display;
        }

        /**
         * Three plain string slots with accessors and no logic; all start null.
         */
        public static class HidekeyBean {

            private String xnxq;
            private String xh;
            private String dm;

            public String getDm() {
                return dm;
            }

            public void setDm(String dm) {
                this.dm = dm;
            }

            public String getXnxq() {
                return xnxq;
            }

            public void setXnxq(String xnxq) {
                this.xnxq = xnxq;
            }

            public String getXh() {
                return xh;
            }

            public void setXh(String xh) {
                this.xh = xh;
            }
        }

        /**
         * One row of three strings; the getters and setters follow the field names exactly as
         * spelled, and every value starts null.
         */
        public static class DisplayBean {

            private String field_label;
            private String filed_value;
            private String filed_ywid;

            public String getField_label() {
                return field_label;
            }

            public void setField_label(String field_label) {
                this.field_label = field_label;
            }

            public String getFiled_value() {
                return filed_value;
            }

            public void setFiled_value(String filed_value) {
                this.filed_value = filed_value;
            }

            public String getFiled_ywid() {
                return filed_ywid;
            }

            public void setFiled_ywid(String filed_ywid) {
                this.filed_ywid = filed_ywid;
            }
        }
    }
}
