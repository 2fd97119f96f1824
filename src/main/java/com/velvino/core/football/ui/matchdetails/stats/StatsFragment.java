/*
 * Shows the statistics tab built only from its arguments, with no request made here. newInstance
 * packs both teams' stat lists and the venue, officials and attendance into a Bundle. initView
 * reads them back and inflates one row per stat of the first list. It fills the other column by
 * looking up the same name in the second list.
 */
package com.velvino.core.football.ui.matchdetails.stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvino.core.R;
import com.velvino.core.football.ui.base.FootballBaseFragment;
import com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo.Team;

import java.util.ArrayList;

/**
 * The match's statistics tab: one row per statistic with both teams' values (team A's list gives
 * the names; team B's value is matched by name), then the venue, officials and attendance.
 */
public class StatsFragment extends FootballBaseFragment {

    private ArrayList<Team.Stat> mStatsA;
    private ArrayList<Team.Stat> mStatsB;

    @SuppressWarnings("unchecked")
    public static StatsFragment newInstance(int teamIdA, int teamIdB, ArrayList<Team.Stat> statsA, ArrayList<Team.Stat> statsB,
                                            String venue, String officials, String attendance) {
        StatsFragment fragment = new StatsFragment();
        Bundle args = new Bundle();
        args.putInt("team_id_a", teamIdA);
        args.putInt("team_id_b", teamIdB);
        // ArrayList and Team.Stat are both Serializable, so each list can travel in the Bundle and
        // come back after the fragment is recreated.
        args.putSerializable("stats_a", statsA);
        args.putSerializable("stats_b", statsB);
        args.putString("venue", venue);
        args.putString("officials", officials);
        args.putString("attendance", attendance);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_football_stats, container, false);
        return mView;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView(View view) {
        Bundle args = requireArguments();
        // The unchecked casts rely on newInstance having stored ArrayLists of Team.Stat under
        // these keys; a missing key gives null.
        mStatsA = (ArrayList<Team.Stat>) args.getSerializable("stats_a");
        mStatsB = (ArrayList<Team.Stat>) args.getSerializable("stats_b");
        LinearLayout rows = view.findViewById(R.id.ll_stats_rows);
        // With no team A list no rows are added. Team A's list alone decides which stats appear
        // and in what order, so a stat found only in team B's list is not shown.
        if (mStatsA != null) {
            for (Team.Stat stat : mStatsA) {
                View row = LayoutInflater.from(getContext()).inflate(R.layout.item_football_stat_row, rows, false);
                ((TextView) row.findViewById(R.id.tv_stat_team_a)).setText(stat.value);
                ((TextView) row.findViewById(R.id.tv_stat_name)).setText(stat.name);
                ((TextView) row.findViewById(R.id.tv_stat_team_b)).setText(valueOf(mStatsB, stat.name));
                rows.addView(row);
            }
        }
        ((TextView) view.findViewById(R.id.tv_stats_venue)).setText(args.getString("venue"));
        ((TextView) view.findViewById(R.id.tv_stats_officials)).setText(args.getString("officials"));
        ((TextView) view.findViewById(R.id.tv_stats_attendance)).setText(args.getString("attendance"));
    }

    /**
     * Scans the list for the first entry whose name equals the given name and returns its value.
     * For example, team B holding Possession "45%" gives "45%" on the Possession row. A null list,
     * a null entry name or no match gives "-", and a duplicate name yields the first entry.
     */
    private static String valueOf(ArrayList<Team.Stat> stats, String name) {
        if (stats != null) {
            for (Team.Stat stat : stats) {
                if (stat.name != null && stat.name.equals(name)) {
                    return stat.value;
                }
            }
        }
        return "-";
    }
}
