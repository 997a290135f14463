// Small stand-in for the MPAndroidChart class of the same name (library not available from Maven Central), written from this app's calls.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/**
 * X axis: the label values, their text style and the label sizes a renderer computes. A label is
 * its value as text.
 */
public class XAxis {

    /** Label values, filled by XAxisRenderer.computeAxisValues. */
    public float[] mEntries = new float[0];
    public int mLabelCount = 6;

    public int mLabelWidth = 1;
    public int mLabelHeight = 1;
    public int mLabelRotatedWidth = 1;
    public int mLabelRotatedHeight = 1;

    private float textSize = 10f;
    private Typeface typeface;
    private float labelRotationAngle = 0f;

    public String getFormattedLabel(int index) {
        return String.valueOf(mEntries[index]);
    }

    /** The label with the most characters, "" when there are none. */
    public String getLongestLabel() {
        String longest = "";
        for (int i = 0; i < mEntries.length; i++) {
            String text = getFormattedLabel(i);
            if (text.length() > longest.length()) {
                longest = text;
            }
        }
        return longest;
    }

    public float getTextSize() {
        return textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }
}
