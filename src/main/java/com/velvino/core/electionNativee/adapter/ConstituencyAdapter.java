/*
 * Adapter listing constituencies, with one ad row added after the last constituency when there are
 * at least two entries. getItemCount and getItemViewType agree on this layout. The extra position,
 * which equals the list size, gets view type 2, and onCreateViewHolder maps that to
 * TaboolaAdViewHolder. Every other position gets a ConstituencyViewHolder, bound with the section
 * and navigation positions given to the constructor.
 */
package com.velvino.core.electionNativee.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvino.core.R;
import com.velvino.core.electionNativee.adapter.vh.ConstituencyViewHolder;
import com.velvino.core.electionNativee.pojo.ConstituencyData;
import com.velvino.core.electionNativee.ui.TaboolaAdViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Constituency Adapter.
 */

public class ConstituencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for the added ad row; getItemViewType returns the literal 2, so the two values
     * must stay equal.
     */
    private static final int AD_TYPE = 2;

    private List<ConstituencyData> mConstituencyList;
    private final int secPos;
    private final int navPos;
    /**
     * Ad category passed to TaboolaAdViewHolder.loadAd when the ad row binds.
     */
    private String category = "";


    /**
     * Initialise Constituency List.
     *
     * @param constituencyDataList constituency list.
     */
    public ConstituencyAdapter(ArrayList<ConstituencyData> constituencyDataList, int position, int secPos, String category) {
        mConstituencyList = constituencyDataList;
        this.secPos = secPos;
        navPos = position;
        this.category = category;
    }


    /**
     * Viewholder.
     *
     * @param parent   : view.
     * @param viewType : view type.
     * @return : viewholder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder
    (@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case AD_TYPE:
                View item_view_Ad = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_item_taboola, parent, false);
                viewHolder = new TaboolaAdViewHolder(item_view_Ad);
                break;
            // Type 0 falls through to default, so any unknown type also gets a constituency row.
            case 0:

            default:
                View viewItem = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.row_constituency_list, parent, false);
                viewHolder = new ConstituencyViewHolder(viewItem);
                break;
        }

        return viewHolder;

    }

    /**
     * ViewHOlder data.
     *
     * @param holder   : holder.
     * @param position : position.
     */
    @Override
    public void onBindViewHolder
    (@NonNull RecyclerView.ViewHolder holder, int position) {
        // The binding is chosen by holder class, not by position, so the ad row never indexes
        // mConstituencyList.
        if (holder instanceof ConstituencyViewHolder) {
            ((ConstituencyViewHolder) holder).bindData
                    (mConstituencyList.get(position), secPos, navPos);
        } else if (holder instanceof TaboolaAdViewHolder) {
            ((TaboolaAdViewHolder) holder).loadAd(holder.itemView.getContext(), category);
        }
    }

    /**
     * item count.
     *
     * @return size.
     */
    @Override
    public int getItemCount() {
        // The extra ad row is only shown when the list has more than one item
        return mConstituencyList != null
                ? (mConstituencyList.size() > 1 ? mConstituencyList.size() + 1 : mConstituencyList.size()) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 items, positions 0 to 2 give type 0 and position 3 gives the ad type 2.
        // With 1 item there is no ad position, so every row is type 0.
        return mConstituencyList != null && mConstituencyList.size() > 1 ? (position == mConstituencyList.size() ? 2 : 0) : 0;
    }
}
