package com.velvino.core.utils.pagerutils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The row that holds a web story card's slide marks (laid out in XML). */
public class SlideIndicator extends LinearLayout {

    public SlideIndicator(Context context) {
        super(context);
    }

    public SlideIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
