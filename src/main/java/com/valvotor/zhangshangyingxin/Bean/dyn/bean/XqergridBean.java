/*
 * An empty class, with no fields, methods or nested types.
 */
package com.valvotor.zhangshangyingxin.Bean.dyn.bean;

public class XqergridBean {
}
