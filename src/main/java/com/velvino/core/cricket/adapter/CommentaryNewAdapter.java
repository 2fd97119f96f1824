/*
 * Lays out an optional header row at position 0 followed by one row per ball, all with the same
 * row layout. Every bind therefore sets or clears each view a recycled holder may still carry.
 * headerRows is the single source of the 0-or-1 offset used both by getItemCount and by the ball
 * index.
 */
package com.velvino.core.cricket.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.cricket.dto.CommentaryDTO;
import com.velvino.core.cricket.dto.MatchesScoreCard;

import java.util.ArrayList;

/**
 * Ball-by-ball commentary rows: the over, the runs ("W" for a wicket) and the text; a ball that
 * ends an over first shows the over's summary. The summary is left out while a filter is on, as
 * the filtered balls are not whole overs.
 */
public class CommentaryNewAdapter extends RecyclerView.Adapter<CommentaryNewAdapter.CommentaryRowHolder> {

    private final Context mContext;
    private ArrayList<CommentaryDTO> mCommentary;
    private String mHeader;
    private boolean mFilterApplied;

    /**
     * header is shown above the list when it is not empty. The scorecard is not needed for the
     * rows, which carry their own text.
     */
    public CommentaryNewAdapter(Context context, ArrayList<CommentaryDTO> commentary, String header,
                                boolean filterApplied, MatchesScoreCard scoreCard) {
        mContext = context;
        mCommentary = commentary;
        mHeader = header;
        mFilterApplied = filterApplied;
    }

    /**
     * A null list becomes an empty one, so counting and binding keep working; the header stays as
     * set in the constructor.
     */
    public void updateData(ArrayList<CommentaryDTO> commentary, MatchesScoreCard scoreCard, boolean filterApplied) {
        mCommentary = commentary != null ? commentary : new ArrayList<>();
        mFilterApplied = filterApplied;
        notifyDataSetChanged();
    }

    private int headerRows() {
        return TextUtils.isEmpty(mHeader) ? 0 : 1;
    }

    @NonNull
    @Override
    public CommentaryRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentaryRowHolder(LayoutInflater.from(mContext).inflate(R.layout.item_commentary_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentaryRowHolder holder, int position) {
        // The header reuses the summary view and blanks the other three, since a recycled ball
        // holder may still show its text.
        if (position < headerRows()) {
            holder.summary.setVisibility(View.VISIBLE);
            holder.summary.setText(mHeader);
            holder.over.setText("");
            holder.runs.setText("");
            holder.text.setText("");
            return;
        }
        // Example: with a header, position 3 binds mCommentary index 2; without one, it binds
        // index 3.
        CommentaryDTO ball = mCommentary.get(position - headerRows());
        CommentaryDTO.OverSummary summary = ball.summary;
        if (!mFilterApplied && summary != null) {
            holder.summary.setVisibility(View.VISIBLE);
            holder.summary.setText(mContext.getString(R.string.commentary_over_summary, summary.over, summary.runs,
                    summary.score, summary.wickets));
        } else {
            // Hidden explicitly because the holder may have shown a summary for another ball.
            holder.summary.setVisibility(View.GONE);
        }
        holder.over.setText(ball.Isball ? ball.Over : "");
        // A wicket shows "W" in place of its runs; entries that are not balls show no over and no
        // runs, only their text.
        holder.runs.setText(ball.Iswicket ? "W" : ball.Isball ? ball.Runs : "");
        holder.text.setText(ball.Commentary);
    }

    @Override
    public int getItemCount() {
        // A null list counts only the header row, if there is one.
        return headerRows() + (mCommentary == null ? 0 : mCommentary.size());
    }

    static class CommentaryRowHolder extends RecyclerView.ViewHolder {
        final TextView summary;
        final TextView over;
        final TextView runs;
        final TextView text;

        CommentaryRowHolder(View itemView) {
            super(itemView);
            summary = itemView.findViewById(R.id.tv_commentary_summary);
            over = itemView.findViewById(R.id.tv_commentary_over);
            runs = itemView.findViewById(R.id.tv_commentary_runs);
            text = itemView.findViewById(R.id.tv_commentary_text);
        }
    }
}
