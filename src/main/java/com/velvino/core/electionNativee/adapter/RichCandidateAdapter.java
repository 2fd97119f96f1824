/*
 * Adapter that shows one rich_candidate_row per RichPartyCandidates entry, each bound through
 * RichCandidateViewHolder.
 */
package com.velvino.core.electionNativee.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvino.core.R;
import com.velvino.core.electionNativee.pojo.RichPartyCandidates;

import java.util.List;

public class RichCandidateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private List<RichPartyCandidates> mCandidateList;

    /**
     * Rich candidate Adapter.
     *
     * @param mCandidateList : list.
     */
    public RichCandidateAdapter(@NonNull List<RichPartyCandidates> mCandidateList)
    {
        // Stored by reference; getItemCount still guards against null even though the parameter is
        // marked NonNull.
        this.mCandidateList = mCandidateList;
    }

    /**
     * viewholder create.
     *
     * @param parent view.
     * @param i      : int value.
     * @return : viewholder.
     */

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Every row uses one layout, so viewType is ignored and onBindViewHolder can cast every
        // holder to RichCandidateViewHolder.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rich_candidate_row, parent, false);
        return new RichCandidateViewHolder(view);
    }

    /**
     * Bind data.
     * @param holder : holder.
     * @param position : position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        ((RichCandidateViewHolder) holder).bindData(mCandidateList.get(position));
    }

    /**
     *  count.
     * @return : count.
     */
    @Override
    public int getItemCount()
    {
        // Returns 0 when the list is null, so no row is ever bound.
        return mCandidateList != null ? mCandidateList.size() : 0;
    }
}
