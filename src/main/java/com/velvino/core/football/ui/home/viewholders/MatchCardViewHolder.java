package com.velvino.core.football.ui.home.viewholders;

import android.view.View;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.football.ui.base.OnRecyclerObjectClickListener;
import com.velvino.core.football.ui.genericadapter.GenericViewHolder;
import com.velvino.core.football.ui.home.pojo.Sublist;

/**
 * A football match card: the series, the two teams and a status line; a tap reports the match
 * with the card's type. Live, recent and upcoming cards fill the status line their own way.
 */
abstract class MatchCardViewHolder extends GenericViewHolder<Sublist, OnRecyclerObjectClickListener<Sublist>> {

    final TextView series;
    final TextView teamA;
    final TextView teamB;
    final TextView scoreA;
    final TextView scoreB;
    final TextView status;

    MatchCardViewHolder(View itemView) {
        super(itemView);
        series = itemView.findViewById(R.id.tv_match_series);
        teamA = itemView.findViewById(R.id.tv_team_a);
        teamB = itemView.findViewById(R.id.tv_team_b);
        scoreA = itemView.findViewById(R.id.tv_team_a_score);
        scoreB = itemView.findViewById(R.id.tv_team_b_score);
        status = itemView.findViewById(R.id.tv_match_status);
    }

    /** The card's type as the listener gets it: "live", "recent" or "upcoming". */
    abstract String type();

    /** The status line of the card. */
    abstract String statusOf(Sublist match);

    @Override
    public void bindData(int position, final Sublist match) {
        series.setText(match.getSeriesName());
        teamA.setText(match.getTeamA());
        teamB.setText(match.getTeamB());
        scoreA.setText(match.getTeamAScore());
        scoreB.setText(match.getTeamBScore());
        status.setText(statusOf(match));
        itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClicked(match, type());
            }
        });
    }
}
