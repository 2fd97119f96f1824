/*
 * A Scroller that ignores any duration the caller passes, so every startScroll call animates over
 * the same fixed 1000 ms.
 */
package com.velvino.core.cube;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class CubeScroller extends Scroller {

	private int mDuration = 1000;

	public CubeScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The duration argument is dropped and mDuration is used instead.
		super.startScroll(startX, startY, dx, dy, mDuration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, mDuration);
	}
}
