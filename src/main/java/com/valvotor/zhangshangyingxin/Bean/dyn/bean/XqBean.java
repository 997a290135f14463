/*
 * Holds only nested classes, all Serializable, so a ListBean can travel in an Intent or Bundle;
 * ListBean pairs lable, spelled so, with value.
 */
package com.valvotor.zhangshangyingxin.Bean.dyn.bean;

import java.io.Serializable;

public class XqBean implements Serializable {

    public static class DisplayBean implements Serializable {

        public static class ListBean implements Serializable {
            private String lable;
            private String value;

            public String getLable() {
                return lable;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
