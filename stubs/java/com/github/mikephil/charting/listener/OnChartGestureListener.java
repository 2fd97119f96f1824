// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
// told of taps on the chart.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

public interface OnChartGestureListener {
    void onChartSingleTapped(MotionEvent me);
}
