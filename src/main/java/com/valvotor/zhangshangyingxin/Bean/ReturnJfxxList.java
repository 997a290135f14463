/*
 * Wraps a grouped reply: the status strings flag, msg, xxdm and tocken sit beside resultSet, a
 * list of ResultSetDTO groups, and each group carries two further lists of its own. Nothing is
 * computed, and every field is null until a setter runs.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

public class ReturnJfxxList {
    private String flag;
    private String msg;
    private String xxdm;
    private String tocken;
    /**
     * The setter keeps the caller's list object rather than a copy, and the getter hands out that
     * same object, so later changes to the list show through both.
     */
    private List<ResultSetDTO> resultSet;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getXxdm() {
        return xxdm;
    }

    public void setXxdm(String xxdm) {
        this.xxdm = xxdm;
    }

    public String getTocken() {
        return tocken;
    }

    public void setTocken(String tocken) {
        this.tocken = tocken;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<ResultSetDTO> getResultSet() {
        return resultSet;
    }

    public void setResultSet(List<ResultSetDTO> resultSet) {
        this.resultSet = resultSet;
    }

    /**
     * Static, so it can be created without an enclosing ReturnJfxxList instance; group and groupdm
     * are plain strings, while items and jffsitem are stored and returned as given, null if unset.
     */
    public static class ResultSetDTO {
        private String group;
        private String groupdm;
        private List<ItemsDTO> items;
        private List<jffsitemDTO> jffsitem;

        public String getGroupdm() {
            return groupdm;
        }

        public void setGroupdm(String groupdm) {
            this.groupdm = groupdm;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public List<jffsitemDTO> getJffsitem() {
            return jffsitem;
        }

        public void setJffsitem(List<jffsitemDTO> jffsitem) {
            this.jffsitem = jffsitem;
        }

        public List<ItemsDTO> getItems() {
            return items;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }
    }
}
