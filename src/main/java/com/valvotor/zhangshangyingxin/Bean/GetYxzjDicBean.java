/*
 * Read-only reply holding three code lists under data; there are no setters, so the fields are
 * filled by reflection, such as the Gson converter MyApplication adds, and absent keys stay null.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

/**
 * Reply of the filter dictionaries: nations (mz), political status (zzmm) and origin (sysf).
 */
public class GetYxzjDicBean {
    private String flag;
    private String msg;
    /**
     * Spelled tocken because the reply key is matched to the field name; renaming the field stops
     * the value being read.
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

    /**
     * Any of the three lists is null, not empty, when the reply omits it.
     */
    public static class DataBean {
        private List<MzBean> mz;
        private List<ZzmmBean> zzmm;
        private List<SysfBean> sysf;

        public List<MzBean> getMz() {
            return mz;
        }

        public List<ZzmmBean> getZzmm() {
            return zzmm;
        }

        public List<SysfBean> getSysf() {
            return sysf;
        }

        public static class MzBean {
            private String dm;
            private String mc;

            public String getDm() {
                return dm;
            }

            public String getMc() {
                return mc;
            }
        }

        public static class ZzmmBean {
            private String dm;
            private String mc;

            public String getDm() {
                return dm;
            }

            public String getMc() {
                return mc;
            }
        }

        /**
         * Unlike MzBean and ZzmmBean, which use mc, SysfBean labels its entries with name, so
         * readers of labels must call getName for it.
         */
        public static class SysfBean {
            private String dm;
            private String name;

            public String getDm() {
                return dm;
            }

            public String getName() {
                return name;
            }
        }
    }
}
