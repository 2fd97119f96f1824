/*
 * Shows a league table from a url passed in the arguments. newInstance packs the url, series name
 * and positions into a Bundle. initView sets the name and attaches an inner adapter over mRows.
 * When a url and a connection are present, it queues one Volley request for a StandingsModel. The
 * response replaces mRows and notifies the adapter, so that list is the only state the request and
 * the adapter share.
 */
package com.velvino.core.football.ui.standings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.football.ui.base.FootballBaseFragment;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;

import java.util.ArrayList;
import java.util.List;

/**
 * A league's table: the series name over one row per team (played, won, drawn, lost, points),
 * loaded from the standings url.
 */
public class FootballStandingFragment extends FootballBaseFragment {

    /**
     * These argument keys are shared by newInstance and initView; the navigation and section
     * positions use literal keys instead.
     */
    private static final String ARG_URL = "standings_url";
    private static final String ARG_SERIES = "series_name";
    private RecyclerView mTable;
    /**
     * Owned by the fragment and read by the adapter, which keeps no list of its own. It changes
     * only in the response callback, which Volley runs on the main thread.
     */
    private final List<StandingsModel.Row> mRows = new ArrayList<>();

    public static FootballStandingFragment newInstance(String url, String seriesName, int navigationPosition, int sectionPosition) {
        FootballStandingFragment fragment = new FootballStandingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_SERIES, seriesName);
        args.putInt("navigation_position", navigationPosition);
        args.putInt("section_position", sectionPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_football_standings, container, false);
        return mView;
    }

    @Override
    protected void initView(View view) {
        mProgressBar = view.findViewById(R.id.progress_bar);
        ((TextView) view.findViewById(R.id.tv_series_name)).setText(getArguments() == null ? "" : getArguments().getString(ARG_SERIES));
        mTable = view.findViewById(R.id.rcl_standings);
        mTable.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTable.setAdapter(new StandingsAdapter());
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        // No url or no connection means no request, an empty table and no message.
        if (url != null && !url.isEmpty() && isNetworkConnected()) {
            showLoading(true);
            VolleyRequestQueue.getInstance().addToRequestQueue(new GsonObjectRequest<>(url, StandingsModel.class, response -> {
                showLoading(false);
                // Clearing first means a null response, or one without standings, empties the
                // table instead of keeping stale rows.
                mRows.clear();
                if (response != null && response.getStandings() != null) {
                    mRows.addAll(response.getStandings());
                }
                // A full refresh is used because the list may have changed in both length and
                // content.
                mTable.getAdapter().notifyDataSetChanged();
            }, error -> {
                showLoading(false);
                // getActivity is checked because getString needs an attached fragment, and the
                // error may arrive after the fragment is detached.
                if (getActivity() != null) {
                    showMessage(getString(R.string.download_failure_msg));
                }
            }));
        }
    }

    private class StandingsAdapter extends RecyclerView.Adapter<StandingsAdapter.RowHolder> {

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_football_standing_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            StandingsModel.Row row = mRows.get(position);
            // The position is the 1-based row index in feed order, not a field of the row; the
            // third row shows 3.
            holder.position.setText(String.valueOf(position + 1));
            holder.team.setText(row.team);
            holder.played.setText(row.played);
            holder.won.setText(row.won);
            holder.drawn.setText(row.drawn);
            holder.lost.setText(row.lost);
            holder.points.setText(row.points);
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }

        /**
         * Looks up the seven TextViews once per inflated row, so binding only sets text.
         */
        class RowHolder extends RecyclerView.ViewHolder {
            final TextView position;
            final TextView team;
            final TextView played;
            final TextView won;
            final TextView drawn;
            final TextView lost;
            final TextView points;

            RowHolder(View itemView) {
                super(itemView);
                position = itemView.findViewById(R.id.tv_standing_position);
                team = itemView.findViewById(R.id.tv_standing_team);
                played = itemView.findViewById(R.id.tv_standing_played);
                won = itemView.findViewById(R.id.tv_standing_won);
                drawn = itemView.findViewById(R.id.tv_standing_drawn);
                lost = itemView.findViewById(R.id.tv_standing_lost);
                points = itemView.findViewById(R.id.tv_standing_points);
            }
        }
    }
}
