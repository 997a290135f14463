/*
 * An empty class with no fields or methods.
 */
package com.valvotor.zhangshangyingxin.ui;

public class PropertyItem {
}
