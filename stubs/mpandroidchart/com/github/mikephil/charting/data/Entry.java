// Small stand-in for the MPAndroidChart class of the same name (library not available from Maven Central), written from this app's calls.
package com.github.mikephil.charting.data;

/** One chart value. */
public class Entry {

    private float y;

    public Entry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
