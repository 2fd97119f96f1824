/*
 * Text view that loads a bold condensed TrueType font from the app's assets and applies it from
 * every constructor, so it takes effect whether the view is built in code or inflated from XML.
 */
package com.velvino.core.views.fonts;

import android.content.Context;
import android.graphics.Typeface;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Custom Text View with Roboto Condensed Bold Font.
 */
public class RobotoCondensedBoldTextView extends AppCompatTextView {
    public static final String ROBOTO_CONDENSED_BOLD = "fonts/RobotoCondensed-Bold.ttf";

    public RobotoCondensedBoldTextView(Context context) {
        super(context);
        applyCustomFont();
    }

    public RobotoCondensedBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont();
    }

    public RobotoCondensedBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont();
    }

    private void applyCustomFont() {
        // Layout editor previews report edit mode, so the asset font is loaded only at runtime.
        if (!isInEditMode()) {
            // Each new view loads its own Typeface from the asset path.
            Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), ROBOTO_CONDENSED_BOLD);
            if (customFont != null) {
                setTypeface(customFont);
            }
        }
    }

    public void setIsSelectable(boolean selectable) {
        setTextIsSelectable(selectable);
    }
}
