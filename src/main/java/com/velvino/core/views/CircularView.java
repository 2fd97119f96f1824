/*
 * Draws short text centred on a filled translucent black circle in white; every constructor
 * applies the same look.
 */
package com.velvino.core.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A short text (a photo's number) centred in a filled circle.
 */
public class CircularView extends AppCompatTextView {
    public CircularView(Context context) {
        super(context);
        init();
    }

    public CircularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Shared by all three constructors, so inflated views and views built in code look the same.
     */
    private void init() {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // Black with alpha 0xCC, so the content behind shows through slightly.
        circle.setColor(0xCC000000);
        setBackground(circle);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
    }

    public void setCustomText(String text) {
        setText(text);
    }
}
