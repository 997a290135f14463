// Small stand-in for the MPAndroidChart class of the same name (library not available from Maven Central), written from this app's calls.
package com.github.mikephil.charting.utils;

/** A point; as a label anchor, x and y are fractions of the label's width and height. */
public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
