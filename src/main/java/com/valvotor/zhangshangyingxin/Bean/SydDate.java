/*
 * Wraps one JgDTO whose string fields start as empty strings, while its three SydTO lists start as
 * null, so a fresh JgDTO returns "" from getFname but null from getSf, getDs and getDq. SydTO, a
 * dm/text string pair, is also the element type of SydDateBean's resultSet.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

public class SydDate {
    private JgDTO data;

    /**
     * The accessor pair is named getDate/setDate but reads and writes the field called data, so
     * any tool that maps bean properties by accessor name sees this property as date.
     */
    public JgDTO getDate() {
        return data;
    }

    public void setDate(JgDTO date) {
        this.data = date;
    }

    public static class JgDTO {
        /**
         * These empty-string defaults mean the getters return "" rather than null until a setter
         * stores something else, including an explicit null.
         */
        private String fname="";
        private String sfvalue="";
        private String dsvalue="";
        private String dqvalue="";
        private List<SydTO> sf;
        private List<SydTO> dq;
        private List<SydTO> ds;

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }
        public List<SydTO> getSf() {
            return sf;
        }

        public void setSf(List<SydTO> sf) {
            this.sf = sf;
        }

        public String getSfvalue() {
            return sfvalue;
        }

        public void setSfvalue(String sfvalue) {
            this.sfvalue = sfvalue;
        }

        public String getDsvalue() {
            return dsvalue;
        }

        public void setDsvalue(String dsvalue) {
            this.dsvalue = dsvalue;
        }

        public String getDqvalue() {
            return dqvalue;
        }

        public void setDqvalue(String dqvalue) {
            this.dqvalue = dqvalue;
        }

        public List<SydTO> getDq() {
            return dq;
        }

        public void setDq(List<SydTO> dq) {
            this.dq = dq;
        }

        public List<SydTO> getDs() {
            return ds;
        }

        public void setDs(List<SydTO> ds) {
            this.ds = ds;
        }

        public static class SydTO {
            private String dm;
            private String text;

            public String getDm() {
                return dm;
            }

            public void setDm(String dm) {
                this.dm = dm;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
