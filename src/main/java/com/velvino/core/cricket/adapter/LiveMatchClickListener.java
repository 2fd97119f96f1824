/*
 * Click handler for a live-match row. It keeps the row's holder and the adapter position captured
 * at bind time, logs the tap, and passes that position to the holder's presenter through
 * listItemTapped with a second argument of 0.
 */
package com.velvino.core.cricket.adapter;

import android.view.View;

import com.velvino.core.utils.LogUtils;

public final class LiveMatchClickListener implements View.OnClickListener {
    public final MatchesAdapter.LiveMatchesViewHolder holder;
    public final int position;

    public LiveMatchClickListener(final MatchesAdapter.LiveMatchesViewHolder holder, final int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        LogUtils.LOGD("MatchesAdapter", "onClick: Live match item tapped, Openning scorecard and commentary...");
        holder.presenter.listItemTapped(position, 0);
    }
}
