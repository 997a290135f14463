// Small stand-in for the MPAndroidChart class of the same name (library not available from Maven Central), written from this app's calls.
package com.github.mikephil.charting.data;

/** One pie slice; its share of the pie is its value over the sum of all values. */
public class PieEntry extends Entry {

    public PieEntry(float value) {
        super(value);
    }

    public float getValue() {
        return getY();
    }
}
