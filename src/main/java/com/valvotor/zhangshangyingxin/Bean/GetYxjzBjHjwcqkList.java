/*
 * Holds the reply for one class's per-student completion of a step. The top level has flag, msg,
 * tocken and a DataBean, the same shape the activities branch on. The DataBean has the wblrs and
 * yblrs strings and a resultset list of ResultsetBean rows with six string fields each. The class
 * offers getters only.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

/**
 * Reply of the per-student completion list of one step for a class.
 */
public class GetYxjzBjHjwcqkList {
    private String flag;
    private String msg;
    /**
     * Spelled tocken, as in the replies the activities parse, unlike Baodaobean's token.
     */
    private String tocken;
    private DataBean data;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public String getTocken() {
        return tocken;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ResultsetBean> resultset;
        /**
         * Both wblrs and yblrs stay strings and are returned exactly as received; nothing here
         * parses them.
         */
        private String wblrs;
        private String yblrs;

        public List<ResultsetBean> getResultset() {
            return resultset;
        }

        public String getWblrs() {
            return wblrs;
        }

        public String getYblrs() {
            return yblrs;
        }

        public static class ResultsetBean {
            private String dh;
            private String ksh;
            private String xb;
            private String xh;
            private String xm;
            private String zt;

            public String getDh() {
                return dh;
            }

            public String getKsh() {
                return ksh;
            }

            public String getXb() {
                return xb;
            }

            public String getXh() {
                return xh;
            }

            public String getXm() {
                return xm;
            }

            public String getZt() {
                return zt;
            }
        }
    }
}
