package com.velvino.core.cube;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager the live-TV and video screens hold in their layouts (id_container). */
public class AutoScrollViewpager extends ViewPager {

	public AutoScrollViewpager(Context context) {
		super(context);
	}

	public AutoScrollViewpager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
