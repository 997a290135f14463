/*
 * An empty class with no fields or methods; it holds nothing.
 */
package com.valvotor.zhangshangyingxin.Bean.bean;

public class CqXsBean {
}
