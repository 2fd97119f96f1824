package com.velvino.core.football.ui.home.viewholders;

import android.view.View;

import com.velvino.core.football.ui.home.pojo.Sublist;

/**
 * A match still to be played: no scores, its start time on the status line.
 */
public class UpCommingViewHolder extends MatchCardViewHolder {

    public UpCommingViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    String type() {
        return "upcoming";
    }

    @Override
    String statusOf(Sublist match) {
        return match.getStartTime();
    }
}
