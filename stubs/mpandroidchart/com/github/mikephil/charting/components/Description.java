// Small stand-in for the MPAndroidChart class of the same name (library not available from Maven Central), written from this app's calls.
package com.github.mikephil.charting.components;

/** Whether the chart description is shown. */
public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
