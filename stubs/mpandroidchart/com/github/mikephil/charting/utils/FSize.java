// Small stand-in for the MPAndroidChart class of the same name (library not available from Maven Central), written from this app's calls.
package com.github.mikephil.charting.utils;

/** A width and a height. */
public class FSize {

    public float width;
    public float height;

    public FSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Sizes are not pooled here, so there is nothing to give back. */
    public static void recycleInstance(FSize size) {
    }
}
