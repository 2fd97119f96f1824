/*
 * A text view that, from any of its three constructors, sets its typeface to the bundled Roboto
 * regular asset in bold style.
 */
package com.velvino.core.views.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Custom Text View with Roboto Bold Font: the Roboto asset in its bold style.
 */
public class RobotoBoldTextView extends AppCompatTextView {
    public static final String ROBOTO_REGULAR = "fonts/Roboto-Regular.ttf";

    public RobotoBoldTextView(Context context) {
        super(context);
        applyCustomFont();
    }

    public RobotoBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont();
    }

    public RobotoBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont();
    }

    private void applyCustomFont() {
        // This step is skipped in the layout editor's preview, so the view still renders there
        // without loading the asset.
        if (!isInEditMode()) {
            Typeface roboto = Typeface.createFromAsset(getContext().getAssets(), ROBOTO_REGULAR);
            // Typeface.create derives a bold-style face from the loaded regular one, since the
            // asset path names the regular file.
            setTypeface(Typeface.create(roboto, Typeface.BOLD));
        }
    }
}
