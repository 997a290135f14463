// Small stand-in for the MPAndroidChart class of the same name (library not available from Maven Central), written from this app's calls.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

/** Writes a slice value as its percent of the total, one decimal, e.g. "85.5 %". */
public class PercentFormatter {

    public String getFormattedValue(float value, float total) {
        return String.format(Locale.US, "%.1f %%", value / total * 100f);
    }
}
