// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
// maps data values to pixels in the content area.
package com.github.mikephil.charting.utils;

public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX <= 0 ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY <= 0 ? 1f : deltaY;
    }

    public MPPointD getPixelForValues(float x, float y) {
        double px = viewPortHandler.contentLeft() + (x - xMin) / xRange * viewPortHandler.contentWidth();
        double py = viewPortHandler.contentBottom() - (y - yMin) / yRange * viewPortHandler.contentHeight();
        return new MPPointD(px, py);
    }

    /** The data x value at the given pixel x. */
    public float getValueXForPixel(float px) {
        return xMin + (px - viewPortHandler.contentLeft()) / viewPortHandler.contentWidth() * xRange;
    }
}
