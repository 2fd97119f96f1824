package com.velvino.core.football.ui.home.viewholders;

import android.view.View;

import com.velvino.core.football.ui.home.pojo.Sublist;

/**
 * A finished match: the final scores and its result line.
 */
public class RecentViewHolder extends MatchCardViewHolder {

    public RecentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    String type() {
        return "recent";
    }

    @Override
    String statusOf(Sublist match) {
        return match.getEventStatus();
    }
}
