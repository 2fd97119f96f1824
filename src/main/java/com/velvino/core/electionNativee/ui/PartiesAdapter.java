/*
 * Shows one row per party or alliance in a standings list. The adapter keeps a reference to the
 * caller's list and one shared "so far" total string, and passes both to each row as it binds.
 * Callers change the list, set the total, and then notify the adapter. Alliance rows are bold and
 * drawn in the entry's own color on white. Other rows use grey text on an off-white background,
 * with only the name colored.
 */
package com.velvino.core.electionNativee.ui;

import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.velvino.core.R;
import com.velvino.core.electionNativee.pojo.IndividualPartiesData;

import java.util.List;

public class PartiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes appear after a notify; a null
     * list reports zero items.
     */
    private List<IndividualPartiesData> mParties;
    /**
     * The same value goes into the "so far" column of every row; it stays null until the setter is
     * called.
     */
    private String mTotalReultCountTill;

    public PartiesAdapter( List<IndividualPartiesData> parties) {
        this.mParties = parties;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_parties, parent, false);
        return new PartiesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PartiesViewHolder)holder).bindData(mParties.get(position), mTotalReultCountTill);
    }

    @Override
    public int getItemCount() {
        return mParties != null ? mParties.size() : 0;
    }

    /**
     * Only stores the value; rows show it after the caller notifies the adapter.
     */
    public void setTotalReultCountTill(String count){
        this.mTotalReultCountTill = count;
    }
    public static class PartiesViewHolder extends RecyclerView.ViewHolder {

        private TextView partyName, contestingIn, soFar, results, inLastElection, changeFromLast;
        private NetworkImageView img;
        private LinearLayout layoutMain;

        public PartiesViewHolder(@NonNull View itemView) {
            super(itemView);
            partyName = itemView.findViewById(R.id.tv_party_name);
            contestingIn = itemView.findViewById(R.id.tv_contesting_in);
            soFar = itemView.findViewById(R.id.tv_so_far);
            results = itemView.findViewById(R.id.tv_results);
            inLastElection = itemView.findViewById(R.id.tv_in_last_election);
            changeFromLast = itemView.findViewById(R.id.tv_change);
            layoutMain = itemView.findViewById(R.id.layout_main);
         }

        /**
         * Alliance rows wrap each value in bold tags and parse it as HTML, so any markup inside a
         * value is also interpreted; plain rows set the text as is.
         */
        public void bindData(IndividualPartiesData partiesData, String totalResultTill){

            if(partiesData.isAlliance()){
                partyName.setText(Html.fromHtml("<b>" + partiesData.getNm() + "</b>"));
                contestingIn.setText(Html.fromHtml("<b>" + partiesData.getCST() + "</b>"));
                soFar.setText(Html.fromHtml("<b>" + totalResultTill + "</b>"));
                results.setText(Html.fromHtml("<b>" + partiesData.getLeadPlusResults() + "</b>"));
                inLastElection.setText(Html.fromHtml("<b>" + partiesData.getHIS() + "</b>"));
                changeFromLast.setText(Html.fromHtml("<b>" + partiesData.getLeadPlusResultsChange() + "</b>"));
            }else{
                partyName.setText(partiesData.getNm());
                contestingIn.setText(partiesData.getCST());
                soFar.setText(totalResultTill);
                results.setText(partiesData.getLeadPlusResults());
                inLastElection.setText(partiesData.getHIS());
                changeFromLast.setText(partiesData.getLeadPlusResultsChange());
            }

            // getCol must hold a hex color without the leading '#', e.g. "FF0000" becomes
            // "#FF0000" (red); Color.parseColor throws IllegalArgumentException on a malformed
            // value and fails the bind.
            partyName.setTextColor(Color.parseColor("#" + partiesData.getCol()));
            if(partiesData.isAlliance()) {
                contestingIn.setTextColor(Color.parseColor("#" + partiesData.getCol()));
                soFar.setTextColor(Color.parseColor("#" + partiesData.getCol()));
                results.setTextColor(Color.parseColor("#" + partiesData.getCol()));
                inLastElection.setTextColor(Color.parseColor("#" + partiesData.getCol()));
                changeFromLast.setTextColor(Color.parseColor("#" + partiesData.getCol()));
            }else{
                // Both branches set every color, and the background is set both ways too, because
                // holders are recycled; a plain row reusing an alliance holder would otherwise
                // keep the alliance colors.
                contestingIn.setTextColor(Color.parseColor("#888888"));
                soFar.setTextColor(Color.parseColor("#888888"));
                results.setTextColor(Color.parseColor("#888888"));
                inLastElection.setTextColor(Color.parseColor("#888888"));
                changeFromLast.setTextColor(Color.parseColor("#888888"));
            }
            layoutMain.setBackgroundColor(partiesData.isAlliance() ? Color.parseColor("#FFFFFF") : Color.parseColor("#F9F9F9"));

        }
    }

}
