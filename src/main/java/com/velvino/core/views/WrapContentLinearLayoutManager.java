package com.velvino.core.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.utils.LogUtils;

/**
 * A LinearLayoutManager for lists whose data may change between a notify call and the next
 * layout: the layout pass that finds the adapter out of step is skipped (and logged) instead of
 * crashing, and the next pass lays the list out again.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtils.LOGE("WrapContentLinearLayoutManager", "Inconsistent adapter: " + e.getMessage());
        }
    }
}
