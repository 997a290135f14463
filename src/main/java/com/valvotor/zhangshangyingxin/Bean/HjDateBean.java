/*
 * Code-list reply that, unlike the read-only replies, also has full constructors, so a list can be
 * built in code as well as read from a reply; MSG and DATA keep their upper-case key names.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

/**
 * Reply of a code list (steps, departments, ...): resultSet holds code dm and name mc.
 */
public class HjDateBean {
    private String flag;
    private String xxdm;
    /**
     * Spelled token here, not tocken as in most other replies.
     */
    private String token;
    private String MSG;
    private DATABean DATA;

    /**
     * Stores the references as given, without copying or checking for null.
     */
    public HjDateBean(String flag, String xxdm, String token, String MSG, DATABean DATA) {
        this.flag = flag;
        this.xxdm = xxdm;
        this.token = token;
        this.MSG = MSG;
        this.DATA = DATA;
    }

    public String getFlag() {
        return flag;
    }

    public String getXxdm() {
        return xxdm;
    }

    public String getToken() {
        return token;
    }

    public String getMSG() {
        return MSG;
    }

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {
        private List<ResultSetBean> resultSet;

        public DATABean(List<ResultSetBean> resultSet) {
            this.resultSet = resultSet;
        }

        public List<ResultSetBean> getResultSet() {
            return resultSet;
        }

        /**
         * dm and mc are set once by the constructor and have no setters.
         */
        public static class ResultSetBean {
            private String dm;
            private String mc;

            public ResultSetBean(String dm, String mc) {
                this.dm = dm;
                this.mc = mc;
            }

            public String getDm() {
                return dm;
            }

            public String getMc() {
                return mc;
            }
        }
    }
}
