// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
// the legend: one form and label per data set.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    private LegendForm mForm = LegendForm.SQUARE;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private float mFormSize = Utils.convertDpToPixel(8f);
    private float mFormToTextSpace = Utils.convertDpToPixel(5f);
    private float mXEntrySpace = Utils.convertDpToPixel(6f);
    private float mYEntrySpace = 0f;
    private boolean mWordWrapEnabled;

    public LegendForm getForm() {
        return mForm;
    }

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontalAlignment = alignment;
    }

    public float getFormSize() {
        return mFormSize;
    }

    public void setFormSize(float size) {
        mFormSize = Utils.convertDpToPixel(size);
    }

    public float getFormToTextSpace() {
        return mFormToTextSpace;
    }

    public void setFormToTextSpace(float space) {
        mFormToTextSpace = Utils.convertDpToPixel(space);
    }

    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = Utils.convertDpToPixel(space);
    }

    public float getYEntrySpace() {
        return mYEntrySpace;
    }

    public void setYEntrySpace(float space) {
        mYEntrySpace = Utils.convertDpToPixel(space);
    }

    public boolean isWordWrapEnabled() {
        return mWordWrapEnabled;
    }

    public void setWordWrapEnabled(boolean enabled) {
        mWordWrapEnabled = enabled;
    }
}
