/*
 * Holds a paged check-in reply: flag, MSG and token at the top level, and a DATABean with the
 * wbdrs and ybdrs strings and a list of BdrBean rows of five string fields each. Every value is a
 * String, and the class offers getters only, with no setters or parsing.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

/**
 * Reply of the check-in detail list (students checked in or not for a step, paged).
 */
public class Baodaobean {
    private String flag;
    private String MSG;
    /**
     * Spelled token here, whereas the other replies read by the activities use tocken. Callers
     * read it through getToken.
     */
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
        private List<BdrBean> bdr;
        /**
         * Both wbdrs and ybdrs stay strings and are returned exactly as received.
         */
        private String wbdrs;
        private String ybdrs;

        public List<BdrBean> getBdr() {
            return bdr;
        }

        public String getWbdrs() {
            return wbdrs;
        }

        public String getYbdrs() {
            return ybdrs;
        }

        public static class BdrBean {
            private String bdsj;
            private String ksh;
            private String name;
            private String xb;
            private String xh;

            public String getBdsj() {
                return bdsj;
            }

            public String getKsh() {
                return ksh;
            }

            public String getName() {
                return name;
            }

            public String getXb() {
                return xb;
            }

            public String getXh() {
                return xh;
            }
        }
    }
}
