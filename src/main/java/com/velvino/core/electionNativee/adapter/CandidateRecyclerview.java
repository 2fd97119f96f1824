/*
 * Adapter that shows one candidate_listing_row per CandidateData entry. It inflates each row into
 * a CandidateViewHolder and leaves the text binding to that holder's bindData.
 */
package com.velvino.core.electionNativee.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvino.core.R;
import com.velvino.core.electionNativee.pojo.CandidateData;

import java.util.List;

public class CandidateRecyclerview extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CandidateData> mCandidateList;

    /**
     * Initialise candidate list.
     *
     * @param candidateList candidate list.
     */
    public CandidateRecyclerview(List<CandidateData> candidateList) {
        // The list is kept by reference, not copied, so later changes to it appear only after the
        // adapter is notified.
        mCandidateList = candidateList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.candidate_listing_row, parent, false);
        return new CandidateViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only ever builds CandidateViewHolder rows.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CandidateViewHolder) holder).bindData(mCandidateList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never runs and the list is never read.
        return mCandidateList != null ? mCandidateList.size() : 0;
    }
}
