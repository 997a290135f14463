// Small stand-in for the MPAndroidChart class of the same name (library not available from Maven Central), written from this app's calls.
package com.github.mikephil.charting.utils;

/** The chart's drawing area; this app only passes it through to the axis renderer. */
public class ViewPortHandler {
}
