/*
 * Builds a row of text tabs from a list of category names inside a horizontal scroll view, keeps
 * the tapped tab as the only selected one and reports its name to the category listener. After
 * each rebuild and on every scroll it tells the indicator listener whether tabs lie hidden to the
 * left or right.
 */
package com.ralnodor.ndtv.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The category bar: one tab per category in a horizontal strip. Tapping a tab marks it pressed
 * and reports it; the left and right indicators follow whether more tabs lie off screen.
 */
public class CategoryScrollView extends HorizontalScrollView {

	public interface OnCategorySelectedListener {
		void onCategorySelected(String category);
	}

	public interface OnIndicatorsChangesListener {
		void onIndicatorsChanged(boolean showLeft, boolean showRight);
	}

	private final LinearLayout mStrip;
	private OnCategorySelectedListener mCategoryListener;
	private OnIndicatorsChangesListener mIndicatorsListener;

	public CategoryScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The strip is the scroll view's single child; the bar's own scrollbar is hidden, and the
		// indicators take its place.
		setHorizontalScrollBarEnabled(false);
		mStrip = new LinearLayout(context);
		addView(mStrip);
	}

	public void setOnCategorySelectedListener(OnCategorySelectedListener listener) {
		mCategoryListener = listener;
	}

	public void setOnIndicatorsChangedListener(OnIndicatorsChangesListener listener) {
		mIndicatorsListener = listener;
	}

	/**
	 * Replaces the tabs with the given categories; null entries are skipped.
	 */
	public void addCategory(ArrayList<String> categories, String pressed) {
		mStrip.removeAllViews();
		for (final String category : categories) {
			if (category == null) {
				continue;
			}
			TextView tab = new TextView(getContext());
			tab.setText(category);
			tab.setPadding(16, 8, 16, 8);
			// A pressed name that matches no category, or is null, leaves no tab selected.
			tab.setSelected(category.equals(pressed));
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					for (int i = 0; i < mStrip.getChildCount(); i++) {
						// Selection is reset on every tab so that only the tapped one stays
						// selected.
						mStrip.getChildAt(i).setSelected(mStrip.getChildAt(i) == v);
					}
					if (mCategoryListener != null) {
						mCategoryListener.onCategorySelected(category);
					}
				}
			});
			mStrip.addView(tab);
		}
		// Posted so that the check runs after layout, when the new strip width is known.
		post(new Runnable() {
			@Override
			public void run() {
				updateIndicators();
			}
		});
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		updateIndicators();
	}

	private void updateIndicators() {
		if (mIndicatorsListener != null) {
			int x = getScrollX();
			// With a 300 px view over an 800 px strip, scrollX 0 shows only the right indicator
			// and scrollX 500 only the left, since 800 is not less than 800.
			mIndicatorsListener.onIndicatorsChanged(x > 0, x + getWidth() < mStrip.getWidth());
		}
	}
}
