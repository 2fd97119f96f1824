package com.velvino.core.football.ui.genericadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a GenericRecyclerAdapter; T is the item it binds, L the listener type of its taps.
 * Subclasses need a public (View) constructor, which the adapter calls.
 */
public abstract class GenericViewHolder<T, L> extends RecyclerView.ViewHolder {

    public GenericViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(int position, T item);
}
