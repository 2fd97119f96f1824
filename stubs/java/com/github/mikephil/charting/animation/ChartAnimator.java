// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
// animation phases (charts here are drawn whole, phase 1).
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
