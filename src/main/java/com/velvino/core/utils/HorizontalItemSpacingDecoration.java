/*
 * Adds horizontal gaps around RecyclerView items: each item gets spacing on its right and the
 * first also on its left, so both edges and every gap are equally wide.
 */
package com.velvino.core.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public HorizontalItemSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With spacing 8, item 0 gets 8 left and 8 right and item 1 gets 8 right, leaving 8
        // between them.
        if (position < state.getItemCount()) {
            outRect.right = spacing;
        }
        if(position ==0){
            outRect.left = spacing;
        }
    }
}
