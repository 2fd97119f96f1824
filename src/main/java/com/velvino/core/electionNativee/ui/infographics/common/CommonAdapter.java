/*
 * Renders candidate rows for a RecyclerView, followed by two extra rows: one with sponsor credit
 * images and one for an ad. swapData replaces the whole list. getItemCount adds the two extra
 * rows, and getItemViewType maps each position to a row kind. onCreateViewHolder inflates the
 * layout for that kind, and onBindViewHolder fills it by checking the holder's class. The row
 * layout for candidates depends on itemType ("criminal", "age-wise", or wealth for anything else).
 * A two-entry color pair taken from statusColorInner sets each row's background from the
 * candidate's sex.
 */
package com.velvino.core.electionNativee.ui.infographics.common;

import android.graphics.Color;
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
import com.velvino.core.electionNativee.ui.TaboolaAdViewHolder;
import com.velvino.core.electionNativee.ui.infographics.pojo.Candidate;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.views.fonts.RobotoBoldTextView;

import java.util.ArrayList;


public class CommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view-type ids. They must stay distinct because RecyclerView creates and
     * recycles holders per id.
     */
    private final int VIEW_TYPE_WEALTH = 0, VIEW_TYPE_CRIMINAL = 1, VIEW_TYPE_AGE_WISE = 2, VIEW_TYPE_CREDIT_IMAGES = 3, VIEW_TYPE_TABOOLA_AD = 4;
    /**
     * This stays null until the first swapData. getItemCount returns 0 in that case, so nothing is
     * bound.
     */
    private ArrayList<Candidate> data;
    /**
     * The constructor always overwrites this default, even with null.
     */
    private String itemType = "wealth";
    private String[] colors;
    private String sponsorsURL;

    public CommonAdapter(String itemType, String statusColorInner, String sponsorsURL) {
        this.itemType = itemType;
        this.sponsorsURL = sponsorsURL;
        // Only exactly two comma-separated parts are accepted; anything else uses the fallback
        // pair. A trailing comma still passes, because split drops trailing empty strings ("a,b,"
        // gives two parts). Each part later gets a "#" prefix, so it must be hex color digits
        // without the "#".
        if (TextUtils.isEmpty(statusColorInner) || !statusColorInner.contains(",") || statusColorInner.split(",").length != 2) {
            colors = new String[]{"4897F1", "263C53"};
        } else {
            colors = statusColorInner.split(",");
        }
    }

    /**
     * The caller's list object itself is kept. notifyDataSetChanged then rebinds every visible
     * row.
     */
    public void swapData(ArrayList<Candidate> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any unknown view type falls back to the wealth layout.
        switch (viewType) {
            case VIEW_TYPE_WEALTH:
                holder = new WealthViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_weath_candidates, parent, false));
                break;
            case VIEW_TYPE_CRIMINAL:
                holder = new CriminalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_criminal_candidates, parent, false));
                break;
            case VIEW_TYPE_CREDIT_IMAGES:
                holder = new CreditImagesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_row_credit_images, parent, false));
                break;
            case VIEW_TYPE_AGE_WISE:
                holder = new AgeWiseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_age_wise, parent, false));
                break;
            case VIEW_TYPE_TABOOLA_AD:
                holder = new TaboolaAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_taboola, parent, false));
                break;
            default:
                holder = new WealthViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_weath_candidates, parent, false));
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 5 candidates: the count is 7, positions 0–4 are candidate rows, 5 is the
        // credit-images row and 6 is the ad row.
        if (position == data.size() + 1) {
            return VIEW_TYPE_TABOOLA_AD;
        } else if (position == data.size()) {
            return VIEW_TYPE_CREDIT_IMAGES;
        } else {
            // Every candidate row shares one type chosen by itemType. Unrecognised strings fall
            // through to wealth.
            switch (itemType) {
                case "criminal":
                    return VIEW_TYPE_CRIMINAL;
                case "age-wise":
                    return VIEW_TYPE_AGE_WISE;
                case "wealth":
                default:
                    return VIEW_TYPE_WEALTH;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding goes by holder class, not by view type. The wealth and criminal holders share
        // the base bind() for their common fields and then set their own extra fields.
        if (holder instanceof WealthViewHolder) {
            Candidate candidate = data.get(position);
            WealthViewHolder wealthViewHolder = (WealthViewHolder) holder;
            wealthViewHolder.bind(candidate);
            // Empty values show "-". Other values go through ApplicationUtils.numberFormatter.
            wealthViewHolder.liabilitiesView.setText(TextUtils.isEmpty(candidate.getLiabilities()) ? "-" : ApplicationUtils.numberFormatter(candidate.getLiabilities()));
            wealthViewHolder.assetsView.setText(TextUtils.isEmpty(candidate.getTotalAssets()) ? "-" : ApplicationUtils.numberFormatter(candidate.getTotalAssets()));
            wealthViewHolder.incomeView.setText(TextUtils.isEmpty(candidate.getTotalIncome()) ? "-" : ApplicationUtils.numberFormatter(candidate.getTotalIncome()));
        } else if (holder instanceof AgeWiseViewHolder) {
            // The age-wise holder does not extend CandidateViewHolder, so its fields are filled
            // here inline.
            AgeWiseViewHolder ageWiseViewHolder = (AgeWiseViewHolder) holder;

            // Sex matches "f" or "m" in any case. "f" gets colors[1], and "m" or any other
            // value gets colors[0].
            if (TextUtils.isEmpty(data.get(position).getSex())) {
                ageWiseViewHolder.genderView.setText("-");
                ageWiseViewHolder.parentLayout.setBackgroundColor(Color.parseColor("#" + colors[0]));
            } else if (data.get(position).getSex().equalsIgnoreCase("f")) {
                ageWiseViewHolder.genderView.setText("Female");
                ageWiseViewHolder.parentLayout.setBackgroundColor(Color.parseColor("#" + colors[1]));
            } else if (data.get(position).getSex().equalsIgnoreCase("m")) {
                ageWiseViewHolder.genderView.setText("Male");
                ageWiseViewHolder.parentLayout.setBackgroundColor(Color.parseColor("#" + colors[0]));
            } else {
                ageWiseViewHolder.genderView.setText("-");
                ageWiseViewHolder.parentLayout.setBackgroundColor(Color.parseColor("#" + colors[0]));
            }
            // Name, constituency, state and age show "" when empty, unlike the "-" used for the
            // other fields and in CandidateViewHolder.bind.
            ageWiseViewHolder.candidateNameView.setText(TextUtils.isEmpty(data.get(position).getCandidateName()) ? "" : data.get(position).getCandidateName());
            ageWiseViewHolder.constituencyNameView.setText(TextUtils.isEmpty(data.get(position).getConstituencyName()) ? "" : data.get(position).getConstituencyName());
            ageWiseViewHolder.stateNameView.setText(TextUtils.isEmpty(data.get(position).getState()) ? "" : data.get(position).getState());
            ageWiseViewHolder.ageView.setText(TextUtils.isEmpty(data.get(position).getAge()) ? "" : data.get(position).getAge());

            if (TextUtils.isEmpty(data.get(position).getSex())) {
                ageWiseViewHolder.genderView.setText("-");
            } else if (data.get(position).getSex().equalsIgnoreCase("f")) {
                ageWiseViewHolder.genderView.setText("Female");
            } else if (data.get(position).getSex().equalsIgnoreCase("m")) {
                ageWiseViewHolder.genderView.setText("Male");
            }
            ageWiseViewHolder.partyNameView.setText(TextUtils.isEmpty(data.get(position).getParty()) ? "-" : data.get(position).getParty());
            ageWiseViewHolder.educationView.setText(TextUtils.isEmpty(data.get(position).getEducation()) ? "-" : data.get(position).getEducation());
            // Assets are number-formatted, while the case count is shown as it arrives.
            ageWiseViewHolder.assetsView.setText(TextUtils.isEmpty(data.get(position).getTotalAssets()) ? "-" : ApplicationUtils.numberFormatter(data.get(position).getTotalAssets()));
            ageWiseViewHolder.totalCasesView.setText(TextUtils.isEmpty(data.get(position).getCasesTotal()) ? "-" : data.get(position).getCasesTotal());

        } else if (holder instanceof CriminalViewHolder) {
            Candidate candidate = data.get(position);
            CriminalViewHolder criminalViewHolder = (CriminalViewHolder) holder;
            criminalViewHolder.bind(candidate);
            // Criminal rows add only the case count on top of the shared fields from bind().
            criminalViewHolder.totalCasesView.setText(TextUtils.isEmpty(candidate.getCasesTotal()) ? "-" : candidate.getCasesTotal());
        } else if (holder instanceof CreditImagesViewHolder) {
            ((CreditImagesViewHolder) holder).loadImages(sponsorsURL);
        } else if (holder instanceof TaboolaAdViewHolder) {
            ((TaboolaAdViewHolder) holder).loadAd(holder.itemView.getContext(), this.itemType);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so the credit and ad rows appear only when there is
        // at least one candidate.
        return (data == null || data.size() == 0) ? 0 : (data.size() + 2);
    }

    /**
     * Base holder for wealth and criminal rows. It looks up the shared views once per inflated
     * row, so both layouts must contain these ids.
     */
    class CandidateViewHolder extends RecyclerView.ViewHolder {

        LinearLayout parentLayout;
        RobotoBoldTextView constituencyNameView;
        RobotoBoldTextView candidateNameView;
        RobotoBoldTextView partyNameView;
        RobotoBoldTextView ageView;
        RobotoBoldTextView genderView;
        RobotoBoldTextView educationView;

        CandidateViewHolder(View itemView) {
            super(itemView);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parent);
            constituencyNameView = (RobotoBoldTextView) itemView.findViewById(R.id.tv_constituency_name);
            candidateNameView = (RobotoBoldTextView) itemView.findViewById(R.id.tv_candidate_name);
            partyNameView = (RobotoBoldTextView) itemView.findViewById(R.id.tv_party_name);
            ageView = (RobotoBoldTextView) itemView.findViewById(R.id.tv_age);
            genderView = (RobotoBoldTextView) itemView.findViewById(R.id.tv_gender);
            educationView = (RobotoBoldTextView) itemView.findViewById(R.id.tv_education);
        }

        /**
         * Uses the same color rule as the age-wise rows: colors[1] for female, colors[0]
         * otherwise, including an empty sex.
         */
        void bind(Candidate candidate) {
            if (TextUtils.isEmpty(candidate.getSex())) {
                genderView.setText("-");
                parentLayout.setBackgroundColor(Color.parseColor("#" + colors[0]));
            } else if (candidate.getSex().equalsIgnoreCase("f")) {
                genderView.setText("Female");
                parentLayout.setBackgroundColor(Color.parseColor("#" + colors[1]));
            } else if (candidate.getSex().equalsIgnoreCase("m")) {
                genderView.setText("Male");
                parentLayout.setBackgroundColor(Color.parseColor("#" + colors[0]));
            } else {
                genderView.setText("-");
                parentLayout.setBackgroundColor(Color.parseColor("#" + colors[0]));
            }
            // Each empty text field shows "-".
            constituencyNameView.setText(TextUtils.isEmpty(candidate.getConstituencyName()) ? "-" : candidate.getConstituencyName());
            candidateNameView.setText(TextUtils.isEmpty(candidate.getCandidateName()) ? "-" : candidate.getCandidateName());
            partyNameView.setText(TextUtils.isEmpty(candidate.getParty()) ? "-" : candidate.getParty());
            ageView.setText(TextUtils.isEmpty(candidate.getAge()) ? "-" : candidate.getAge());
            educationView.setText(TextUtils.isEmpty(candidate.getEducation()) ? "-" : candidate.getEducation());
        }

    }

    /**
     * The three money fields are filled in onBindViewHolder, after bind() has set the shared
     * fields.
     */
    class WealthViewHolder extends CandidateViewHolder {

        TextView liabilitiesView;
        TextView assetsView;
        TextView incomeView;


        WealthViewHolder(View itemView) {
            super(itemView);
            liabilitiesView = (TextView) itemView.findViewById(R.id.tv_liabilities);
            assetsView = (TextView) itemView.findViewById(R.id.tv_assets);
            incomeView = (TextView) itemView.findViewById(R.id.tv_income);
        }

    }

    class CriminalViewHolder extends CandidateViewHolder {

        TextView totalCasesView;

        CriminalViewHolder(View itemView) {
            super(itemView);
            totalCasesView = (TextView) itemView.findViewById(R.id.tv_total_cases);
        }

    }

    /**
     * Its layout must contain all ten ids looked up below, including state, assets and total
     * cases.
     */
    class AgeWiseViewHolder extends RecyclerView.ViewHolder {

        LinearLayout parentLayout;
        RobotoBoldTextView candidateNameView;
        RobotoBoldTextView constituencyNameView;
        RobotoBoldTextView stateNameView;
        RobotoBoldTextView partyNameView;
        RobotoBoldTextView ageView;
        RobotoBoldTextView genderView;
        RobotoBoldTextView educationView;
        RobotoBoldTextView assetsView;
        RobotoBoldTextView totalCasesView;


        AgeWiseViewHolder(View itemView) {
            super(itemView);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parent);
            candidateNameView = (RobotoBoldTextView) itemView.findViewById(R.id.tv_candidate_name);
            constituencyNameView = (RobotoBoldTextView) itemView.findViewById(R.id.tv_constituency_name);
            stateNameView = (RobotoBoldTextView) itemView.findViewById(R.id.tv_state_name);
            partyNameView = (RobotoBoldTextView) itemView.findViewById(R.id.tv_party_name);
            ageView = (RobotoBoldTextView) itemView.findViewById(R.id.tv_age);
            genderView = (RobotoBoldTextView) itemView.findViewById(R.id.tv_gender);
            educationView = (RobotoBoldTextView) itemView.findViewById(R.id.tv_education);
            assetsView = (RobotoBoldTextView) itemView.findViewById(R.id.tv_assets);
            totalCasesView = (RobotoBoldTextView) itemView.findViewById(R.id.tv_total_cases);
        }

    }

    class CreditImagesViewHolder extends RecyclerView.ViewHolder {

        LinearLayout imagesContainer;

        CreditImagesViewHolder(View itemView) {
            super(itemView);
            imagesContainer = (LinearLayout) itemView.findViewById(R.id.ll_images_container);
        }

        /**
         * sponsorsURL is a comma-separated list of image URLs, with one ImageView each. For
         * example, "u1,u2" gives two images.
         */
        void loadImages(String sponsorsURL) {
            if (!TextUtils.isEmpty(sponsorsURL)) {
                // Holders are recycled, so the old images are removed first; otherwise they would
                // pile up on each rebind. An empty sponsorsURL leaves the container as it is.
                imagesContainer.removeAllViews();
                String[] imageURLArray = sponsorsURL.split(",");
                for (String imageURL : imageURLArray) {

                    // If there is no context, the loop stops and the remaining URLs are not added.
                    if (itemView.getContext() == null) {
                        return;
                    }

                    ImageView imageView = new ImageView(itemView.getContext());
                    // Width 0 with weight 1 makes every image take an equal share of the container
                    // width.
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                    // Glide loads the image in the background and sets it on the view when it is
                    // ready.
                    Glide.with(itemView.getContext()).load(imageURL).into(imageView);
                    imagesContainer.addView(imageView);
                }
            }
        }

    }

}
