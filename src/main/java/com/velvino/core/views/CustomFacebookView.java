package com.velvino.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds an embedded Facebook post or video: the story code adds the embed's web view to it.
 */
public class CustomFacebookView extends LinearLayout {

    public CustomFacebookView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CustomFacebookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
