/*
 * Empty Serializable class; it has no fields, so it carries nothing.
 */
package com.valvotor.zhangshangyingxin.Bean.zdy;

import java.io.Serializable;

public class Field_echart implements Serializable {
}
