/*
 * Paged student-list reply; the keys MSG, DATA and token keep this exact case and spelling, unlike
 * the tocken key used elsewhere.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

/**
 * Reply of the student list of a step (paged), with the done/not done counts.
 */
public class YxjzBean {
    private String flag;
    private String MSG;
    private String token;
    private DATABean DATA;

    public String getFlag() {
        return flag;
    }

    public String getMSG() {
        return MSG;
    }

    public String getToken() {
        return token;
    }

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {
        private List<ResultSetBean> resultSet;
        /**
         * Both counts arrive as strings, so a caller needing numbers must parse them and handle
         * null or non-numeric text.
         */
        private String wblrs;
        private String yblrs;

        public List<ResultSetBean> getResultSet() {
            return resultSet;
        }

        public String getWblrs() {
            return wblrs;
        }

        public String getYblrs() {
            return yblrs;
        }

        /**
         * Each row holds four strings; xh and ksh are separate fields, and either may be null.
         */
        public static class ResultSetBean {
            private String xh;
            private String xm;
            private String xb;
            private String ksh;

            public String getXh() {
                return xh;
            }

            public String getXm() {
                return xm;
            }

            public String getXb() {
                return xb;
            }

            public String getKsh() {
                return ksh;
            }
        }
    }
}
