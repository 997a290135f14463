/*
 * Empty class with no fields or methods.
 */
package com.valvotor.zhangshangyingxin.zdyView.wheelview;

public class DateUtils {}
