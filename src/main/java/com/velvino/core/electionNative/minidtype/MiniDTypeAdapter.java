/*
 * Shows a horizontal strip of party tiles, each a quarter of the screen wide, with an icon, a name
 * and a total. The adapter holds the party list, the two icon URLs and the click listener it was
 * built with, and passes the URLs and the listener to every view holder it creates. Each holder
 * looks up its views once and then fills them in bind for each party. setParties and removeParties
 * replace the list and redraw the whole strip. A click on any tile calls the same listener with no
 * argument, so the listener cannot tell which party was tapped.
 */
package com.velvino.core.electionNative.minidtype;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velvino.core.R;
import com.velvino.core.electionNativee.ui.electionresult.model.Party;
import com.velvino.core.utils.ApplicationUtils;

import java.util.List;

public class MiniDTypeAdapter extends RecyclerView.Adapter<MiniDTypeAdapter.PartyViewHolder> {

    /**
     * Null until setParties receives a non-null list, and null again after removeParties;
     * getItemCount treats null as zero rows.
     */
    private List<Party> parties;
    private OnClickListener clickListener;
    private String defaultPartyIconUrl;
    private String partyIconUrl;

    public MiniDTypeAdapter(String defaultPartyIconUrl, String partyIconUrl, OnClickListener clickListener) {
        this.defaultPartyIconUrl = defaultPartyIconUrl;
        this.partyIconUrl = partyIconUrl;
        this.clickListener = clickListener;

    }

    @Override
    public int getItemCount() {
        return parties == null ? 0 : parties.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PartyViewHolder holder, int position) {
        holder.bind(parties.get(position));
    }

    @NonNull
    @Override
    public PartyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PartyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_dtype_party, parent, false),
                defaultPartyIconUrl,
                partyIconUrl,
                clickListener
        );
    }

    /**
     * Clears the strip by dropping the list reference rather than emptying the list, so a list
     * handed to setParties earlier is left untouched.
     */
    public void removeParties() {
        parties = null;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and the current rows stay; otherwise the caller's list object itself
     * is kept, so later changes to it show up at the next rebind.
     */
    public void setParties(List<Party> parties) {
        if (parties != null) {
            this.parties = parties;
            notifyDataSetChanged();
        }
    }

    public static class PartyViewHolder extends RecyclerView.ViewHolder {
        private final String TAG = this.getClass().getSimpleName();
        private Context context;
        public String partyIconUrl;
        public String defaultPartyIconUrl;
        public OnClickListener clickListener;
        private TextView tvTotal;
        private ImageView ivPartyIcon;
        private TextView tvPartyName;

        public PartyViewHolder(@NonNull View itemView, String defaultPartyIconUrl, String partyIconUrl, OnClickListener clickListener) {
            super(itemView);
            this.context = itemView.getContext();
            this.defaultPartyIconUrl = defaultPartyIconUrl;
            this.partyIconUrl = partyIconUrl;
            this.clickListener = clickListener;

            // Width is set here, once per holder, from layout params that inflating against the
            // parent supplies.
            adjustItemWidth();

            // Every tile reports the same argument-less onClick, so neither the position nor the
            // party is passed on.
            itemView.setOnClickListener(view -> onItemClicked(view));

            ivPartyIcon = itemView.findViewById(R.id.iv_party_icon);
            tvTotal = itemView.findViewById(R.id.tv_total);
            tvPartyName = itemView.findViewById(R.id.tv_party_name);
        }

        private void onItemClicked(View view) {
            if (clickListener != null) {
                clickListener.onClick();
            }
        }

        public void bind(Party item) {
            if (item == null) {
                return;
            }
            // Placeholder groups, compared case-insensitively, get no icon; the Glide load below
            // still runs for them into the hidden view.
            if (item.getNm().equalsIgnoreCase("Awaited") || item.getNm().equalsIgnoreCase("OTH") || item.getNm().equalsIgnoreCase("non-aligned")) {
                ivPartyIcon.setVisibility(View.GONE);
            } else {
                ivPartyIcon.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(partyIconUrl)) {
                // Example: for the name "abc+" the template gets "ABC+", and then every "+" in the
                // whole URL is removed, so the request uses "ABC".
                Glide.with(itemView.getContext()).load(partyIconUrl.replace("@party_name", item.getNm().toUpperCase()).replace("+", "")).into(ivPartyIcon);
            } else if (!TextUtils.isEmpty(defaultPartyIconUrl)) {
                Glide.with(itemView.getContext()).load(defaultPartyIconUrl).into(ivPartyIcon);
            }

            // With an empty colour the text colours are not set at all, so a reused tile keeps the
            // colour of the party it showed before.
            if (!TextUtils.isEmpty(item.getCol())) {
                if (item.getNm().equalsIgnoreCase("Awaited")) {
                    tvTotal.setTextColor(context.getResources().getColor(R.color.dark));
                    tvPartyName.setTextColor(context.getResources().getColor(R.color.dark));
                } else {
                    try {
                        // The colour is expected without a leading hash, so "FF0000" becomes
                        // "#FF0000"; any value parseColor rejects falls back to R.color.dark
                        // below.
                        tvTotal.setTextColor(Color.parseColor("#" + item.getCol()));
                        tvPartyName.setTextColor(Color.parseColor("#" + item.getCol()));
                    } catch (Exception e) {
                        tvTotal.setTextColor(context.getResources().getColor(R.color.dark));
                        tvPartyName.setTextColor(context.getResources().getColor(R.color.dark));
                        e.printStackTrace();
                    }
                }
            }

            // Empty totals and names also leave the earlier text in a reused tile.
            if (!TextUtils.isEmpty(item.getLeadPlusResults())) {
                tvTotal.setText(String.valueOf(item.getLeadPlusResults()));
            }

            if (!TextUtils.isEmpty(item.getNm())) {
                tvPartyName.setText(item.getNm());
            }
        }

        // Each item takes a quarter of the screen width
        public final void adjustItemWidth() {
            new DisplayMetrics();
            // Integer division drops the remainder: a 1080-pixel-wide screen gives 270-pixel
            // tiles, and a 1081-pixel screen also gives 270.
            int screeWidth = ApplicationUtils.getScreenWidth(context);
            itemView.getLayoutParams().width = screeWidth / 4;
            // requestLayout makes the new width take effect even if the view was already measured.
            itemView.requestLayout();
        }
    }
}
