package com.ralnodor.ndtv.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SlidingDrawer;

/**
 * The "More" menu drawer: a SlidingDrawer whose handle and content come from base_layout.
 */
public class MenuSlidingDrawer extends SlidingDrawer {

	public MenuSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
