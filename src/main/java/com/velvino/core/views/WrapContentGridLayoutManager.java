package com.velvino.core.views;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.utils.LogUtils;

/**
 * The grid counterpart of WrapContentLinearLayoutManager: the layout pass that finds the adapter
 * out of step with its data is skipped (and logged) instead of crashing.
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtils.LOGE("WrapContentGridLayoutManager", "Inconsistent adapter: " + e.getMessage());
        }
    }
}
