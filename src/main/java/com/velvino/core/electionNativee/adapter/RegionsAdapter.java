/*
 * RecyclerView adapter that shows one region row per element of the list set through swapList.
 */
package com.velvino.core.electionNativee.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvino.core.R;

import java.util.List;

public class RegionsAdapter extends RecyclerView.Adapter<RegionsAdapter.RegionViewHolder>{

    private List data;

    /**
     * Replaces the whole list and redraws every row; null is allowed and yields zero rows through
     * getItemCount.
     */
    public void swapList(List data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches the row itself.
        return new RegionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_region, parent, false));
    }

    @Override
    public void onBindViewHolder(RegionViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class RegionViewHolder extends RecyclerView.ViewHolder {

        public RegionViewHolder(View view) {
            super(view);
        }
    }

}
