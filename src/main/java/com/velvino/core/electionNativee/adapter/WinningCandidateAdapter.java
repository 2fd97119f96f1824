/*
 * Adapter listing winning candidates, followed by two extra rows: a credit row of sponsor images
 * at position size and an ad row at size+1. swapList replaces the list and refreshes the view.
 * setSponsorsUrl stores comma-separated image URLs, which are read only when the credit row binds.
 * getItemViewType, onCreateViewHolder and onBindViewHolder map positions to the three holder
 * types. Candidate rows show their details in the constructor's text color and format assets in
 * crore or lakh units.
 */
package com.velvino.core.electionNativee.adapter;

import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velvino.core.R;
import com.velvino.core.electionNativee.pojo.CandidateDetailData;
import com.velvino.core.electionNativee.ui.TaboolaAdViewHolder;
import com.velvino.core.utils.ApplicationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for showing the Winning Candidate Details.
 */
public class WinningCandidateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Types for candidate rows and the credit row; the ad row uses the literal 2.
     */
    private static final int ITEM_VIEW_TYPE = 0;
    private static final int CREDIT_IMAGE_VIEW_TYPE = 1;
    /**
     * Image URLs for the credit row, separated by commas; an empty or null value makes loadImages
     * skip, leaving the container unchanged.
     */
    private String sponsorsUrl = "";
    /**
     * Ad category handed to TaboolaAdViewHolder.loadAd.
     */
    private String category = "";
    /*
    Handling three ItemViewTypes: normal candidate rows, the credit images row and the ad row.
     */

    @Override
    public int getItemViewType(int position) {
        // Example with 4 candidates: positions 0 to 3 are candidate rows, 4 is the credit row and
        // 5 is the ad row, and getItemCount returns 6 to match.
        return position == candidateDetailDataList.size() ? CREDIT_IMAGE_VIEW_TYPE : (
                position == candidateDetailDataList.size() + 1 ? 2 : ITEM_VIEW_TYPE);
    }


    /**
     * ViewHolder for a winning candidate row.
     */
    static class WinningCandidateViewHolder extends RecyclerView.ViewHolder {

        TextView constituency, name, party, gender, age, education, wealth, profession, criminalCases;
        /**
         * CRORE and LAKH are rupee thresholds and divisors used by formatAssets.
         */
        private final int CRORE = 10000000;
        private final int LAKH = 100000;
        private final int THOUSAND = 1000;
        /**
         * Color applied to the constituency and name texts, fixed for the whole adapter.
         */
        private final int constituencyColorText;

        WinningCandidateViewHolder(View itemView, int textColor) {
            super(itemView);
            constituency = itemView.findViewById(R.id.tv_constituency);
            name = itemView.findViewById(R.id.tv_name);
            party = itemView.findViewById(R.id.tv_party);
            gender = itemView.findViewById(R.id.tv_gender);
            age = itemView.findViewById(R.id.tv_age);
            education = itemView.findViewById(R.id.tv_education);
            wealth = itemView.findViewById(R.id.tv_wealth);
            profession = itemView.findViewById(R.id.tv_profession);
            criminalCases = itemView.findViewById(R.id.tv_criminal_cases);
            constituencyColorText = textColor;
        }

        /**
         * @param candidateDetailData : This is the object of the data.
         *                            Binding function to bind all the values of the data.
         */
        void bindData(final CandidateDetailData candidateDetailData) {
            constituency.setText(candidateDetailData.getConsnm());
            constituency.setTextColor(constituencyColorText);

            if (TextUtils.isEmpty(candidateDetailData.getCdnm())) {
                name.setText("-");
            } else {
                name.setText(candidateDetailData.getCdnm());
            }
            name.setTextColor(constituencyColorText);

            if (TextUtils.isEmpty(candidateDetailData.getP())) {
                party.setText("-");
            } else {
                party.setText(candidateDetailData.getP());
            }
            party.setTextColor(Color.parseColor("#" + candidateDetailData.getCol()));

            // Sex is matched case-insensitively against M and F; any other value shows "-".
            if (candidateDetailData.getSex().toUpperCase().equals("M")) {
                gender.setText(R.string.male);
            } else if (candidateDetailData.getSex().toUpperCase().equals("F")) {
                gender.setText(R.string.female);
            } else {
                gender.setText("-");
            }

            if (TextUtils.isEmpty(candidateDetailData.getAge())) {
                age.setText("-");
            } else {
                // Age is shown as given with " Years" appended, so "45" becomes "45 Years".
                age.setText(candidateDetailData.getAge() + " Years");
            }

            if (TextUtils.isEmpty(candidateDetailData.getEdu())) {
                education.setText("-");
            } else {
                education.setText(candidateDetailData.getEdu());
            }

            if (candidateDetailData.getPr().isEmpty()) {
                profession.setText("-");
            } else {
                profession.setText(candidateDetailData.getPr());
            }
            wealth.setText(formatAssets(candidateDetailData.getTAssets()));

            // A blank case count is shown as "0" rather than "-".
            if (TextUtils.isEmpty(candidateDetailData.getCaset())) {
                criminalCases.setText("0");
            } else {
                criminalCases.setText(candidateDetailData.getCaset());
            }

        }

        /*
        Format the String number into Human Readable format.
         */
        String formatAssets(String assetsValue) {
            String rupeeText = "-";
            // An empty string returns "-" before any parsing.
            if (assetsValue.isEmpty()) {
                return rupeeText;
            }
            try {
                // Parsed as a double, so large and decimal values are accepted;
                // non-numeric text goes to the catch and shows "-".
                double amount = Double.parseDouble(assetsValue);
                // Example: "25000000" shows "₹2.50 Crore", "350000" shows "₹3.50 Lakh", and
                // "90000" falls through to numberFormatter. Exactly 10000000 is not above CRORE,
                // so it shows as "₹100.00 Lakh". The default locale picks the decimal separator.
                if (amount > CRORE) {
                    rupeeText = String.format(Locale.getDefault(), "\u20B9%.2f Crore", amount / CRORE);
                } else if (amount > LAKH) {
                    rupeeText = String.format(Locale.getDefault(), "\u20B9%.2f Lakh", amount / LAKH);
                } else {
                    // Amounts up to one lakh pass the raw text to numberFormatter, not the parsed
                    // double.
                    rupeeText = "\u20B9" + ApplicationUtils.numberFormatter(assetsValue);
                }
            } catch (NumberFormatException e) {
                return rupeeText;
            }
            return rupeeText;
        }
    }

    /**
     * Holder for the credit row, which lays sponsor images side by side at equal widths.
     */
    static class CreditImagesViewHolder extends RecyclerView.ViewHolder {

        LinearLayout imagesContainer;

        CreditImagesViewHolder(View itemView) {
            super(itemView);
            imagesContainer = itemView.findViewById(R.id.ll_images_container);
        }

        void loadImages(String imagesUrl) {
            if (imagesUrl != null && !imagesUrl.isEmpty()) {
                // Clears views from an earlier bind so that a recycled row does not stack images.
                imagesContainer.removeAllViews();
                for (String iconUrl : imagesUrl.split(",")) {
                    // Stops adding images if the row has no context.
                    if (itemView.getContext() == null) return;
                    ImageView imageView = new ImageView(itemView.getContext());
                    // Width 0 with weight 1 splits the container equally among all images.
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    // Glide loads each URL asynchronously into its ImageView.
                    Glide.with(itemView.getContext()).load(iconUrl).into(imageView);
                    imagesContainer.addView(imageView);
                }
            }
        }
    }

    /**
     * Starts empty so that counts and view types work before swapList is called.
     */
    private List<CandidateDetailData> candidateDetailDataList = new ArrayList<>();
    private final int colorCode;

    /**
     * Constructor with the text color and the ad category.
     *
     * @param colorCode     : text color of the constituency and candidate name.
     * @param category      : category used to load the ad.
     */
    public WinningCandidateAdapter(final int colorCode, String category) {
        this.colorCode = colorCode;
        this.category = category;
    }

    /**
     * @param candidateDetailDataList : This will be the List for the Creating the view.
     */
    public void swapList(List<CandidateDetailData> candidateDetailDataList) {
        // The given list is used directly; passing null makes getItemCount return 0.
        this.candidateDetailDataList = candidateDetailDataList;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list; new URLs appear only when the credit row next binds.
     */
    public void setSponsorsUrl(String sponsorsUrl) {
        this.sponsorsUrl = sponsorsUrl;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder
            (@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case CREDIT_IMAGE_VIEW_TYPE:
                View creditView = LayoutInflater
                        .from(parent.getContext()).inflate(R.layout.layout_row_credit_images, parent, false);
                viewHolder = new CreditImagesViewHolder(creditView);
                break;
            // Ad row, matching the literal 2 returned by getItemViewType.
            case 2:
                View item_view_Ad = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_item_taboola, parent, false);

                viewHolder = new TaboolaAdViewHolder(item_view_Ad);
                break;
            case ITEM_VIEW_TYPE:
            default:
                View view = LayoutInflater
                        .from(parent.getContext()).inflate(R.layout.item_view_winning_candidate, parent, false);
                viewHolder = new WinningCandidateViewHolder(view, colorCode);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder
            (@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding is chosen by holder class, and only candidate rows index the list, so positions
        // size and size+1 never read it.
        if (holder instanceof WinningCandidateViewHolder) {
            ((WinningCandidateViewHolder) holder).bindData(candidateDetailDataList.get(position));
        } else if (holder instanceof TaboolaAdViewHolder) {
            ((TaboolaAdViewHolder) holder).loadAd(holder.itemView.getContext(), category);
        } else if (holder instanceof CreditImagesViewHolder) {
            ((CreditImagesViewHolder) holder).loadImages(sponsorsUrl);
        }

    }

    @Override
    public int getItemCount() {
        // An empty or null list gives 0 rows, so the credit and ad rows appear only alongside at
        // least one candidate.
        return candidateDetailDataList != null && candidateDetailDataList.size() != 0
                ? candidateDetailDataList.size() + 2 : 0;
    }
}
