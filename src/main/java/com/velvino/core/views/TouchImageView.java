/*
 * An AppCompatImageView under its own name for the full-screen photo layout; it adds no touch
 * handling or zoom itself, and its constructors only pass their arguments on.
 */
package com.velvino.core.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view of the full-screen photo (nonparallax_full_photo).
 */
public class TouchImageView extends AppCompatImageView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
