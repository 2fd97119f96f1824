package com.velvino.core.football.ui.genericadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a GenericRecyclerAdapter; T is the item it binds, L the listener type of its taps.
 * Subclasses need a public (View) constructor, which the adapter calls.
 */
public abstract class GenericViewHolder<T, L> extends RecyclerView.ViewHolder {

    protected L mListener;

    public GenericViewHolder(View itemView) {
        super(itemView);
    }

    /** The listener told of taps on this row; rows shown without one ignore taps. */
    public void setListener(L listener) {
        mListener = listener;
    }

    public abstract void bindData(int position, T item);
}
