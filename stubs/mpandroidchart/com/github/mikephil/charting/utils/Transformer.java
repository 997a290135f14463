// Small stand-in for the MPAndroidChart class of the same name (library not available from Maven Central), written from this app's calls.
package com.github.mikephil.charting.utils;

/** Maps chart values to pixels; this app only passes it through to the axis renderer. */
public class Transformer {
}
