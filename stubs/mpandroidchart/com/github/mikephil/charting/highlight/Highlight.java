// Small stand-in for the MPAndroidChart class of the same name (library not available from Maven Central), written from this app's calls.
package com.github.mikephil.charting.highlight;

/** A selected value of a chart. */
public class Highlight {
}
