package com.velvino.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The app's ListView in layouts (the login options of the share popup).
 */
public class NdtvListView extends ListView {
    public NdtvListView(Context context) {
        super(context);
    }

    public NdtvListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NdtvListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
