// Stand-in for roughike's BottomBar view (com.roughike:bottom-bar), not served on Maven Central.
// A bar of equal-width tabs, each an icon above a title; tapping a tab selects it and tells the listener.
// getBar() is a frame whose first child is the row of tabs, each tab a LinearLayout holding its
// ImageView and TextView.
package com.roughike.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBar extends FrameLayout {
    private static final int ACTIVE_ALPHA = 255;
    private static final int INACTIVE_ALPHA = 140;

    private final FrameLayout bar;
    private final LinearLayout tabRow;
    private int currentTabPosition = -1;
    private OnTabClickListener listener;

    public interface OnTabClickListener {
        void onTabSelected(int position);

        void onTabReSelected(int position);
    }

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = new FrameLayout(context);
        tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        bar.addView(tabRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View getBar() {
        return bar;
    }

    public void setOnTabClickListener(OnTabClickListener tabClickListener) {
        listener = tabClickListener;
    }

    public void setItems(BottomBarTab[] tabs) {
        tabRow.removeAllViews();
        currentTabPosition = -1;
        for (int i = 0; i < tabs.length; i++) {
            BottomBarTab tab = tabs[i];
            LinearLayout tabView = new LinearLayout(getContext());
            tabView.setOrientation(LinearLayout.VERTICAL);
            tabView.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            if (tab.icon != null) {
                icon.setImageDrawable(tab.icon);
            } else if (tab.iconResource != 0) {
                icon.setImageResource(tab.iconResource);
            }
            TextView title = new TextView(getContext());
            title.setText(tab.title);
            title.setTextColor(Color.WHITE);
            tabView.addView(icon);
            tabView.addView(title);
            final int position = i;
            tabView.setOnClickListener(v -> onTabClicked(position));
            tabRow.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        updateTabStates();
    }

    private void onTabClicked(int position) {
        boolean reselected = position == currentTabPosition;
        selectTabAtPosition(position, true);
        if (listener != null) {
            if (reselected) {
                listener.onTabReSelected(position);
            } else {
                listener.onTabSelected(position);
            }
        }
    }

    public int getCurrentTabPosition() {
        return currentTabPosition;
    }

    /**
     * The animate flag is ignored here and in unselectTabAtPosition, so the change is always
     * immediate, while the library's BottomBar animates it when animate is true.
     */
    public void selectTabAtPosition(int position, boolean animate) {
        if (position < 0 || position >= tabRow.getChildCount()) {
            return;
        }
        currentTabPosition = position;
        updateTabStates();
    }

    public void unselectTabAtPosition(int position, boolean animate) {
        if (position == currentTabPosition) {
            currentTabPosition = -1;
            updateTabStates();
        }
    }

    private void updateTabStates() {
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            View tab = tabRow.getChildAt(i);
            tab.setSelected(i == currentTabPosition);
            tab.setAlpha((i == currentTabPosition ? ACTIVE_ALPHA : INACTIVE_ALPHA) / 255f);
        }
    }
}
