/*
 * Row click listener for recent matches: keeps the view holder and the position captured at bind
 * time, and on tap passes that position and the constant 1 to the holder presenter's
 * listItemTapped.
 */
package com.velvino.core.cricket.adapter;

import android.view.View;

public final class RecentMatchClickListener implements View.OnClickListener {
    public final MatchesAdapter.RecentMatchesViewHolder holder;
    public final int position;

    public RecentMatchClickListener(MatchesAdapter.RecentMatchesViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MatchesAdapter.RecentMatchesViewHolder.getPresenter(holder).listItemTapped(this.position, 1);
    }
}
