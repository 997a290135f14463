// Small stand-in for the MPAndroidChart class of the same name (library not available from Maven Central), written from this app's calls.
package com.github.mikephil.charting.animation;

/** Easing names passed to the chart animations. */
public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
