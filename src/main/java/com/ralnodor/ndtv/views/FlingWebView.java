package com.ralnodor.ndtv.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A WebView that reports horizontal flings, which the detail screens use to move to the next or
 * previous story.
 */
public class FlingWebView extends WebView {

	public interface OnFlingListener {
		void onFlingRight();

		void onFlingLeft();
	}

	private OnFlingListener mFlingListener;

	private final GestureDetector mDetector = new GestureDetector(getContext(),
			new GestureDetector.SimpleOnGestureListener() {
				@Override
				public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
					// A fling counts only when it is more sideways than up or down.
					if (mFlingListener == null || e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
						return false;
					}
					if (e2.getX() > e1.getX()) {
						mFlingListener.onFlingRight();
					} else {
						mFlingListener.onFlingLeft();
					}
					return true;
				}
			});

	public FlingWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnFlingListener(OnFlingListener listener) {
		mFlingListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}
}
