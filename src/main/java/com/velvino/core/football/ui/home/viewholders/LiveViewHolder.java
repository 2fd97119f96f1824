package com.velvino.core.football.ui.home.viewholders;

import android.view.View;

import com.velvino.core.football.ui.home.pojo.Sublist;

/**
 * A match being played: the scores so far and its status (the minute or the break).
 */
public class LiveViewHolder extends MatchCardViewHolder {

    public LiveViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    String type() {
        return "live";
    }

    @Override
    String statusOf(Sublist match) {
        return match.getEventStatus() == null ? "LIVE" : "LIVE " + match.getEventStatus();
    }
}
