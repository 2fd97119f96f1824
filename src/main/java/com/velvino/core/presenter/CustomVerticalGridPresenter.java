/*
 * A vertical grid presenter that runs the standard holder setup and then overrides the grid's
 * spacing. It applies the top padding given at construction, fixed left and right padding, and
 * 40-pixel horizontal and vertical gaps between items.
 */
package com.velvino.core.presenter;

import androidx.leanback.widget.VerticalGridPresenter;
import androidx.leanback.widget.VerticalGridView;

public class CustomVerticalGridPresenter extends VerticalGridPresenter {
    private final int mTopmargin;
    private VerticalGridView gridView;

    public CustomVerticalGridPresenter(int focusZoomFactor, int topMargin) {
        // The true argument enables the focus dimmer of VerticalGridPresenter.
        super(focusZoomFactor, true);
        this.mTopmargin = topMargin;
    }

    @Override
    protected void initializeGridViewHolder(ViewHolder holder) {
        // Runs the base setup first, so the padding and margins set below are not overwritten by
        // it.
        super.initializeGridViewHolder(holder);

        //Change Padding
        gridView = holder.getGridView();
        int paddingTop = mTopmargin;
        int paddingButtom = gridView.getPaddingBottom();
        int paddingRight = gridView.getPaddingRight();
        int paddingLeft = gridView.getPaddingLeft();
        // Only the top padding comes from the constructor; left 20 and right 50 are fixed, and the
        // bottom keeps the grid's existing value.
        gridView.setPadding(20, paddingTop, 50, paddingButtom);
        gridView.setHorizontalMargin(40);
        gridView.setVerticalMargin(40);

    }
}
