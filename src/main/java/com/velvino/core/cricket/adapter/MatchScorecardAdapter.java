/*
 * Renders a caller-built flat list of scorecard rows with one row layout and one holder type,
 * choosing what to bind by a view-type code. Batsman, bowler and fall-of-wicket rows are typed by
 * their class, and every other row by the viewType stored on it. An innings row must therefore
 * carry 300 to show its total. Each bind first resets visibility and the detail line, then fills
 * the name and up to five value columns, clearing unused ones. Player ids become names through the
 * scorecard's teams.
 */
package com.velvino.core.cricket.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.cricket.dto.BaseDataClass;
import com.velvino.core.cricket.dto.InningsDTO;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.dto.MatchesScoreCard;

import java.util.ArrayList;

/**
 * The full scorecard of one innings as rows: the match header (600), the batsmen header (1) and
 * batsmen, the innings total (300), the bowler header (200) and bowlers, the fall-of-wickets
 * header (400) and wickets, and the ad slot (500), which stays empty.
 */
public class MatchScorecardAdapter extends RecyclerView.Adapter<MatchScorecardAdapter.ScorecardRowHolder> {

    /**
     * Codes shared with whoever builds the rows: section rows and innings rows must be given these
     * as their stored viewType.
     */
    private static final int TYPE_HEADER = 600;
    private static final int TYPE_BATSMEN_HEADER = 1;
    private static final int TYPE_BATSMAN = 100;
    private static final int TYPE_INNINGS = 300;
    private static final int TYPE_BOWLER_HEADER = 200;
    private static final int TYPE_BOWLER = 201;
    private static final int TYPE_FOW_HEADER = 400;
    private static final int TYPE_FOW = 401;
    private static final int TYPE_AD = 500;

    private final Context mContext;
    /**
     * Adapter positions index this list one to one, with no header offset.
     */
    private ArrayList<BaseDataClass> mRows;
    private MatchesScoreCard mScoreCard;
    private MatchItemModel mMatch;
    private InningsDTO mInnings;

    public MatchScorecardAdapter(Context context, ArrayList<BaseDataClass> rows, MatchesScoreCard scoreCard,
                                 MatchItemModel match, InningsDTO innings) {
        mContext = context;
        updateData(rows, scoreCard, match, innings);
    }

    public void updateData(ArrayList<BaseDataClass> rows, MatchesScoreCard scoreCard, MatchItemModel match, InningsDTO innings) {
        mRows = rows;
        mScoreCard = scoreCard;
        mMatch = match;
        mInnings = innings;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Class checks come first because those rows are parsed from JSON and carry viewType 0.
        // Any other row, an InningsDTO included, answers with its stored viewType, so an innings
        // left at 0 falls to the default case and is hidden.
        BaseDataClass row = mRows.get(position);
        if (row instanceof InningsDTO.BatsmanDTO) {
            return TYPE_BATSMAN;
        } else if (row instanceof InningsDTO.BowlerDTO) {
            return TYPE_BOWLER;
        } else if (row instanceof InningsDTO.FallOfWicketDTO) {
            return TYPE_FOW;
        }
        return row.getViewType();
    }

    @NonNull
    @Override
    public ScorecardRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScorecardRowHolder(LayoutInflater.from(mContext).inflate(R.layout.item_scorecard_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ScorecardRowHolder holder, int position) {
        BaseDataClass row = mRows.get(position);
        int viewType = getItemViewType(position);
        // Reset first: the ad case hides the row and showDetail only ever shows the detail line,
        // so without these a recycled holder would keep a previous row's state.
        holder.itemView.setVisibility(View.VISIBLE);
        holder.detail.setVisibility(View.GONE);
        boolean header = viewType == TYPE_HEADER || viewType == TYPE_BATSMEN_HEADER
                || viewType == TYPE_BOWLER_HEADER || viewType == TYPE_FOW_HEADER;
        // The match header and the three section headers are bold; data rows are normal.
        holder.name.setTypeface(null, header ? Typeface.BOLD : Typeface.NORMAL);
        switch (viewType) {
            case TYPE_HEADER:
                holder.bind(matchStatus());
                break;
            case TYPE_BATSMEN_HEADER:
                holder.bind(row.title, "R", "B", "4s", "6s", "SR");
                break;
            case TYPE_BATSMAN:
                InningsDTO.BatsmanDTO batsman = (InningsDTO.BatsmanDTO) row;
                holder.bind(playerName(batsman.Batsman), batsman.Runs, batsman.Balls, batsman.Fours, batsman.Sixes, batsman.Strikerate);
                // Shows the dismissal under the line only when Howout is non-empty.
                holder.showDetail(batsman.Howout);
                break;
            case TYPE_INNINGS:
                InningsDTO innings = (InningsDTO) row;
                // Example: Total "245", Wickets "6", Overs "50" bind "245/6" and "(50)"; Byes "1",
                // Legbyes "4", Wides "7", Noballs "2" give "Extras: b 1, lb 4, w 7, nb 2".
                holder.bind("Total", innings.Total + "/" + innings.Wickets, "(" + innings.Overs + ")");
                holder.showDetail("Extras: b " + innings.Byes + ", lb " + innings.Legbyes + ", w " + innings.Wides
                        + ", nb " + innings.Noballs);
                break;
            case TYPE_BOWLER_HEADER:
                holder.bind(row.title, "O", "M", "R", "W", "Econ");
                break;
            case TYPE_BOWLER:
                InningsDTO.BowlerDTO bowler = (InningsDTO.BowlerDTO) row;
                holder.bind(playerName(bowler.Bowler), bowler.Overs, bowler.Maidens, bowler.Runs, bowler.Wickets, bowler.Economyrate);
                break;
            case TYPE_FOW_HEADER:
                holder.bind(row.title, "Score", "Over");
                break;
            case TYPE_FOW:
                InningsDTO.FallOfWicketDTO wicket = (InningsDTO.FallOfWicketDTO) row;
                holder.bind(playerName(wicket.Batsman), wicket.Score, wicket.Overs);
                break;
            case TYPE_AD:
            // Also catches any unknown code, 0 included.
            default:
                // Ads end in no fill, so the slot stays empty.
                holder.bind("");
                holder.itemView.setVisibility(View.GONE);
                break;
        }
    }

    /** The result once decided, else the equation or status, else the match list's sub status. */
    private String matchStatus() {
        // Example: a detail with an empty Result and the Equation "Need 20 off 12" shows that
        // equation; with no detail at all, the match's event_sub_status is used, or an empty
        // string.
        if (mScoreCard != null && mScoreCard.Matchdetail != null) {
            if (!TextUtils.isEmpty(mScoreCard.Matchdetail.Result)) return mScoreCard.Matchdetail.Result;
            if (!TextUtils.isEmpty(mScoreCard.Matchdetail.Equation)) return mScoreCard.Matchdetail.Equation;
            if (!TextUtils.isEmpty(mScoreCard.Matchdetail.Status)) return mScoreCard.Matchdetail.Status;
        }
        return mMatch != null && mMatch.event_sub_status != null ? mMatch.event_sub_status : "";
    }

    /**
     * Falls back to the raw id when there is no scorecard, no teams or no name for it; a null id
     * returns null.
     */
    private String playerName(String playerId) {
        if (mScoreCard == null || mScoreCard.teamsBaseDTO == null || playerId == null) {
            return playerId;
        }
        String name = mScoreCard.getplayerNameByIDScorecard(playerId);
        return TextUtils.isEmpty(name) ? playerId : name;
    }

    @Override
    public int getItemCount() {
        return mRows == null ? 0 : mRows.size();
    }

    static class ScorecardRowHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView[] columns;
        final TextView detail;

        ScorecardRowHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_scorecard_name);
            columns = new TextView[]{itemView.findViewById(R.id.tv_scorecard_col1), itemView.findViewById(R.id.tv_scorecard_col2),
                    itemView.findViewById(R.id.tv_scorecard_col3), itemView.findViewById(R.id.tv_scorecard_col4),
                    itemView.findViewById(R.id.tv_scorecard_col5)};
            detail = itemView.findViewById(R.id.tv_scorecard_detail);
        }

        void bind(String title, String... values) {
            name.setText(title);
            for (int i = 0; i < columns.length; i++) {
                // Missing or null values clear their column. Example: the fall-of-wickets header
                // binds two values, so columns 3 to 5 are emptied.
                columns[i].setText(i < values.length && values[i] != null ? values[i] : "");
            }
        }

        void showDetail(String text) {
            // Never hides the line; onBindViewHolder sets it to GONE before each bind.
            if (!TextUtils.isEmpty(text)) {
                detail.setText(text);
                detail.setVisibility(View.VISIBLE);
            }
        }
    }
}
