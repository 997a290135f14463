/*
 * Plain data holder with no logic: an outer record of four strings plus a data object, which in
 * turn groups three nested beans. Each nested bean carries a ration string and two or three
 * further strings. Every value is a String, so any arithmetic needs parsing by the caller, and any
 * field never set reads as null.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class BaodaoQkBean {

    private String flag;
    private DataBean data;
    private String msg;
    /**
     * Spelled tocken; the getter and setter names follow this spelling, so renaming the field
     * changes the accessor names too.
     */
    private String tocken;
    private String xxdm;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    /**
     * Static nested, so it can be created without an outer instance; its three parts are
     * independent and any of them may be null when absent.
     */
    public static class DataBean {

        private JfqkBean jfqk;
        private BdqkBean bdqk;
        private RzqkBean rzqk;

        public JfqkBean getJfqk() {
            return jfqk;
        }

        public void setJfqk(JfqkBean jfqk) {
            this.jfqk = jfqk;
        }

        public BdqkBean getBdqk() {
            return bdqk;
        }

        public void setBdqk(BdqkBean bdqk) {
            this.bdqk = bdqk;
        }

        public RzqkBean getRzqk() {
            return rzqk;
        }

        public void setRzqk(RzqkBean rzqk) {
            this.rzqk = rzqk;
        }

        /**
         * The only one of the three nested beans with four strings: besides ration it holds jqrs,
         * wjqrs and wjrs.
         */
        public static class JfqkBean {

            /**
             * Stored as given; nothing here computes ration from the other strings, so keeping
             * them consistent is up to whoever fills the bean.
             */
            private String ration;
            private String jqrs;
            private String wjqrs;
            private String wjrs;

            public String getWjrs() {
                return wjrs;
            }

            public void setWjrs(String wjrs) {
                this.wjrs = wjrs;
            }

            public String getRation() {
                return ration;
            }

            public void setRation(String ration) {
                this.ration = ration;
            }

            public String getJqrs() {
                return jqrs;
            }

            public void setJqrs(String jqrs) {
                this.jqrs = jqrs;
            }

            public String getWjqrs() {
                return wjqrs;
            }

            public void setWjqrs(String wjqrs) {
                this.wjqrs = wjqrs;
            }
        }

        /**
         * Holds ration with lqrs and bdrs, the same pair of names that each row of BdlYxBean,
         * BdlZyBean and BdlbjBean carries alongside bdl.
         */
        public static class BdqkBean {

            private String ration;
            private String lqrs;
            private String bdrs;

            public String getRation() {
                return ration;
            }

            public void setRation(String ration) {
                this.ration = ration;
            }

            public String getLqrs() {
                return lqrs;
            }

            public void setLqrs(String lqrs) {
                this.lqrs = lqrs;
            }

            public String getBdrs() {
                return bdrs;
            }

            public void setBdrs(String bdrs) {
                this.bdrs = bdrs;
            }
        }

        /**
         * Holds ration with rzrs and wrzrs, kept as text like its siblings.
         */
        public static class RzqkBean {

            private String ration;
            private String rzrs;
            private String wrzrs;

            public String getRation() {
                return ration;
            }

            public void setRation(String ration) {
                this.ration = ration;
            }

            public String getRzrs() {
                return rzrs;
            }

            public void setRzrs(String rzrs) {
                this.rzrs = rzrs;
            }

            public String getWrzrs() {
                return wrzrs;
            }

            public void setWrzrs(String wrzrs) {
                this.wrzrs = wrzrs;
            }
        }
    }
}
