package com.velvino.core.views.parallax;

/**
 * The parallax settings of a ParallaxScrollView: how far the parallax view moves per scrolled
 * pixel (0.5 by default) and, when zoom is on, how much it grows as it scrolls away (factor 1).
 */
public class Parameters {
    private boolean zoomEnable = false;
    private float scrollMultiplier = 0.5F;
    private float zoomFactor = 1.0F;

    public boolean isZoomEnable() {
        return zoomEnable;
    }

    public void setZoomEnable(boolean zoomEnable) {
        this.zoomEnable = zoomEnable;
    }

    public float getScrollMultiplier() {
        return scrollMultiplier;
    }

    public void setScrollMultiplier(float scrollMultiplier) {
        this.scrollMultiplier = scrollMultiplier;
    }

    public float getZoomFactor() {
        return zoomFactor;
    }

    public void setZoomFactor(float zoomFactor) {
        this.zoomFactor = zoomFactor;
    }
}
