/*
 * Row click listener for upcoming matches: keeps the view holder and the position captured when
 * bound, and on tap hands that position to the holder presenter's setCalenderRemainder.
 */
package com.velvino.core.cricket.adapter;

import android.view.View;

public final class UpcomingMatchClickListener implements View.OnClickListener {
    public final MatchesAdapter.UpcomingMatchesViewHolder holder;
    public final int position;

    public UpcomingMatchClickListener(MatchesAdapter.UpcomingMatchesViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MatchesAdapter.UpcomingMatchesViewHolder.getPresenter(holder).setCalenderRemainder(this.position);
    }
}
