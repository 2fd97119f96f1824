/*
 * A text view that, from any of its three constructors, replaces its typeface with the Roboto
 * regular font read from the app's assets.
 */
package com.velvino.core.views.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Custom Text View with Roboto Regular Font.
 */
public class RobotoRegularTextView extends AppCompatTextView {
    public static final String ROBOTO_REGULAR = "fonts/Roboto-Regular.ttf";

    public RobotoRegularTextView(Context context) {
        super(context);
        applyCustomFont();
    }

    public RobotoRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont();
    }

    public RobotoRegularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont();
    }

    private void applyCustomFont() {
        // This step is skipped in the layout editor's preview, so the view still renders there.
        if (!isInEditMode()) {
            // A new Typeface is read from the asset for each view that is built.
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), ROBOTO_REGULAR));
        }
    }
}
