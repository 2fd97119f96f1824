/*
 * Lists regions in a RecyclerView, one card per region with its name and one hand-built row per
 * result entry inside the card's LinearLayout. swapData replaces the list reference and redraws
 * every card. The view holder looks up the name view and the row container once, so each bind only
 * fills them.
 */
package com.velvino.core.electionNative.region;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.electionNativee.ui.region.pojo.Region;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import java.util.ArrayList;

public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.RegionViewHolder> {

    private ArrayList<Region> data;

    /**
     * A null list, as before the first swapData, counts as empty, so nothing is drawn.
     */
    @Override
    public int getItemCount() {
        return null == data ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RegionViewHolder holder, int position) {
        Region region = data.get(position);
        holder.regionName.setText(TextUtils.isEmpty(region.getName()) ? "" : region.getName());
        // A recycled holder still carries the rows of the region it showed before, so they are
        // removed first; otherwise rows would pile up across binds.
        if (holder.container.getChildCount() > 0) {
            holder.container.removeAllViews();
        }
        View view = null;
        for (int i = 0; i < region.getRS().size(); i++) {
            // Each entry gets a freshly inflated row, so a region with three entries inflates
            // three rows on every bind and reuses none.
            view = LayoutInflater.from(holder.container.getContext()).inflate(R.layout.item_region_row, null);
            ((RobotoRegularTextView) view.findViewById(R.id.tv_party_name)).setText(region.getRS().get(i).getPartyName());
            ((RobotoRegularTextView) view.findViewById(R.id.tv_lead)).setText(region.getRS().get(i).getLeads());
            ((RobotoRegularTextView) view.findViewById(R.id.tv_lead_change)).setText(region.getRS().get(i).getLeadsChange());
            holder.container.addView(view);
        }
    }

    @NonNull
    @Override
    public RegionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RegionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_region, parent, false));
    }

    /**
     * Keeps the given list itself, not a copy; passing null empties the screen.
     */
    public void swapData(ArrayList<Region> regions) {
        data = regions;
        notifyDataSetChanged();
    }


    public class RegionViewHolder extends RecyclerView.ViewHolder {
        public RobotoBoldTextView regionName;
        public LinearLayout container;

        public RegionViewHolder(@NonNull View view) {
            super(view);
            regionName = view.findViewById(R.id.tv_region_name);
            container = view.findViewById(R.id.ll_container);
        }
    }
}
