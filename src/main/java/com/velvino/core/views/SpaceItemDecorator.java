package com.velvino.core.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space around each list item: verticalSpace above it and horizontalSpace after it (to its right),
 * so a vertical list gets gaps between rows and a horizontal one between cards.
 */
public class SpaceItemDecorator extends RecyclerView.ItemDecoration {
    private final int verticalSpace;
    private final int horizontalSpace;

    public SpaceItemDecorator(int verticalSpace, int horizontalSpace) {
        this.verticalSpace = verticalSpace;
        this.horizontalSpace = horizontalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = verticalSpace;
        outRect.right = horizontalSpace;
    }
}
