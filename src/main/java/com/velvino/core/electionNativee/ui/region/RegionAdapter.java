/*
 * Binds a list of regions to rows, each showing the region name above a nested list of party lines
 * built by hand inside the row's LinearLayout. setData replaces the list and redraws everything.
 * Each bind clears the container and inflates one line per entry of getRS, showing the party name,
 * its leads and the change in leads.
 */
package com.velvino.core.electionNativee.ui.region;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velvino.core.R;
import com.velvino.core.electionNativee.ui.region.pojo.Region;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import java.util.ArrayList;

public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.ViewHolder> {

    private ArrayList<Region> data;

    /**
     * Keeps the caller's list reference itself; null is allowed and yields zero items.
     */
    void setData(ArrayList<Region> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_region, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Region region = data.get(position);

        // A null or empty name shows as an empty string.
        holder.regionName.setText(TextUtils.isEmpty(region.getName()) ? "" : region.getName());

        // A recycled holder still contains the previous region's party lines, so they are removed
        // before new ones are added.
        if (holder.container.getChildCount() > 0) {
            holder.container.removeAllViews();
        }
        // A null getRS list leaves the container empty; a list of three entries inflates three
        // lines.
        for (int i = 0; region.getRS() != null && i < region.getRS().size(); i++) {
            // Inflated with a null parent, so the layout params on the XML root of the line are
            // not applied.
            View view = LayoutInflater.from(holder.container.getContext()).inflate(R.layout.item_region_row, null);
            ((RobotoRegularTextView) view.findViewById(R.id.tv_party_name)).setText(region.getRS().get(i).getPartyName());
            ((RobotoRegularTextView) view.findViewById(R.id.tv_lead)).setText(region.getRS().get(i).getLeads());
            ((RobotoRegularTextView) view.findViewById(R.id.tv_lead_change)).setText(region.getRS().get(i).getLeadsChange());
            holder.container.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Holds the name view and the container that onBindViewHolder refills on each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RobotoBoldTextView regionName;
        LinearLayout container;

        ViewHolder(View itemView) {
            super(itemView);
            regionName = itemView.findViewById(R.id.tv_region_name);
            container = itemView.findViewById(R.id.ll_container);
        }
    }
}
