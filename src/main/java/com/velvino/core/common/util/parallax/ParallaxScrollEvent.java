/*
 * Callback contract that reports a pair of scroll offsets together with the view they belong to.
 */
package com.velvino.core.common.util.parallax;

import android.view.View;

public interface ParallaxScrollEvent {
    void onScroll(double deltaX, double deltaY, View view);
}
