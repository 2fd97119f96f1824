/*
 * An ExpandableListView under the app's own name for its layouts; it adds no behavior, and its
 * constructors only pass their arguments on.
 */
package com.velvino.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * The app's ExpandableListView in layouts (comments with their replies).
 */
public class NdtvExpandableListView extends ExpandableListView {
    public NdtvExpandableListView(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor and passes in the XML attributes.
     */
    public NdtvExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NdtvExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
