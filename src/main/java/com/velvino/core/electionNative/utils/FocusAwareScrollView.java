package com.velvino.core.electionNative.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.util.List;

/**
 * The election screens' scroll view. A list inside it that takes focus while loading does not
 * scroll the page to itself; only the user scrolls. Views registered with registerViewSeenCallBack
 * are reported each time a scroll leaves any part of them on screen.
 */
public class FocusAwareScrollView extends NestedScrollView {

    public FocusAwareScrollView(Context context) {
        super(context);
    }

    public FocusAwareScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusAwareScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }

    public interface OnViewSeenListener {
        void onViewSeen(View view, int index);
    }

    private List<View> mWatchedViews;
    private OnViewSeenListener mViewSeenListener;

    public void registerViewSeenCallBack(List<View> views, OnViewSeenListener listener) {
        mWatchedViews = views;
        mViewSeenListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mWatchedViews == null || mViewSeenListener == null) {
            return;
        }
        Rect visible = new Rect();
        for (int i = 0; i < mWatchedViews.size(); i++) {
            View view = mWatchedViews.get(i);
            if (view != null && view.isShown() && view.getLocalVisibleRect(visible)) {
                mViewSeenListener.onViewSeen(view, i);
            }
        }
    }
}
