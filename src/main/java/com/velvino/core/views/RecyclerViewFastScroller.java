package com.velvino.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velvino.core.databinding.RecyclerViewFastScrollerFastScrollerBinding;

/**
 * A list's fast-scroll strip: a bubble (the animated view, faded out when scrolling stops)
 * beside a drag handle, both from recycler_view_fast_scroller__fast_scroller.
 */
public class RecyclerViewFastScroller extends LinearLayout {
    private final RecyclerViewFastScrollerFastScrollerBinding binding;

    public RecyclerViewFastScroller(Context context) {
        this(context, null);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        binding = RecyclerViewFastScrollerFastScrollerBinding.inflate(LayoutInflater.from(context), this);
    }

    public static View getAnimatedView(RecyclerViewFastScroller scroller) {
        return scroller.binding.fastscrollerBubble;
    }

    /**
     * The bubble's hide animation is over: its fade is undone, so it shows whole next time.
     */
    public static void onHideAnimationEnd(RecyclerViewFastScroller scroller) {
        scroller.binding.fastscrollerBubble.setAlpha(1f);
    }
}
