/*
 * Feeds a RecyclerView of check boxes, one per filter value, and collects the checked values into
 * a single list that every view holder shares. The codes "H" and "G" are shown as "Holds" and
 * "Gains" and mapped back to the codes when stored, so the selection keeps codes rather than
 * labels. The dialog reads this list through getSelectedFilterParams when search is pressed.
 */
package com.velvino.core.electionNativee.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.velvino.core.R;

import java.util.ArrayList;
import java.util.List;

class CandidateFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> mParameters;
    /**
     * This one instance is handed to each holder and returned to the dialog, and the holders add
     * to it and remove from it in place.
     */
    private ArrayList<String> mSelectedFilterParams = new ArrayList<>();

    public CandidateFilterAdapter(List<String> items) {
        mParameters = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.item_view_personalites_filter, parent, false);
        return new PersonalitesFilterViewHolder(itemView, mSelectedFilterParams);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final PersonalitesFilterViewHolder viewHolder = (PersonalitesFilterViewHolder) holder;
        viewHolder.bindData(mParameters.get(position));
    }

    @Override
    public int getItemCount() {
        // A null item list is shown as zero rows.
        return mParameters != null ? mParameters.size() : 0;
    }

    /**
     * Returns the live shared list, so later check changes show up in it.
     */
    public ArrayList<String> getSelectedFilterParams() {
        return mSelectedFilterParams;
    }

    /**
     * Binds one filter value to a check box and keeps the shared selection list in step with the
     * box.
     */
    public static class PersonalitesFilterViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private CheckBox checkBox;
        private ArrayList<String> mSelectedList;
        private String et_value;

        public PersonalitesFilterViewHolder(@NonNull View itemView, ArrayList<String> selectedFilterList) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            mSelectedList = selectedFilterList;
        }

        public void bindData(String data) {
            if (data.equalsIgnoreCase("H")) {
                checkBox.setText("Holds");
            } else if (data.equalsIgnoreCase("G")) {
                checkBox.setText("Gains");
            } else {
                checkBox.setText(data);
            }
            // The old listener is cleared before setChecked. Otherwise a recycled holder's
            // listener would fire and change the selection for the item it showed before.
            checkBox.setOnCheckedChangeListener(null);
            String shown = checkBox.getText().toString();
            // Turns the label back into its stored code so a recycled holder shows the current
            // selection; e.g. data "H" shows "Holds" and is checked when "H" is selected.
            checkBox.setChecked(mSelectedList.contains(shown.equalsIgnoreCase("Holds") ? "H"
                    : shown.equalsIgnoreCase("Gains") ? "G" : shown));
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Maps the label back to its code, e.g. "Gains" becomes "G"; any other text is
                    // stored as shown.
                    et_value = buttonView.getText().toString();
                    if (!TextUtils.isEmpty(et_value) && et_value.equalsIgnoreCase("Holds")) {
                        et_value = "H";
                    } else if (!TextUtils.isEmpty(et_value) && et_value.equalsIgnoreCase("Gains")) {
                        et_value = "G";
                    }
                    // Checking adds the value only if it is absent, so there are no duplicates;
                    // unchecking removes one matching entry and does nothing if there is none.
                    if (isChecked) {
                        if (!mSelectedList.contains(et_value)) {
                            mSelectedList.add(et_value);
                        }
                    } else {
                        mSelectedList.remove(et_value);
                    }
                }
            });
        }

    }
}
