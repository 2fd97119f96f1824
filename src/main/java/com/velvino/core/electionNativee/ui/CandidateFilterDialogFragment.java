/*
 * Dialog that shows filter values from its "LIST_FILTER" argument as a two-column grid of check
 * boxes and returns the chosen ones to the fragment that opened it. Two boolean arguments choose
 * whether the title says Status, Region or Party. Search sends the selected values and the status
 * flag in an Intent through onActivityResult. The Intent goes to the target fragment or, when no
 * target is set, to every PersonalitesFragment in the same fragment manager, and then the dialog
 * closes. Cancel only dismisses.
 */
package com.velvino.core.electionNativee.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.views.WrapContentGridLayoutManager;

import java.util.ArrayList;

public class CandidateFilterDialogFragment extends DialogFragment {

    /**
     * Stays null when the arguments carry no filter list; the search handler checks for that.
     */
    private CandidateFilterAdapter mCandidateFilterAdapter;
    /**
     * Read from IS_SEARCH_BY_STATUS and returned to the caller as IS_BY_STATUS in the result
     * Intent.
     */
    private boolean mIsFrimSearchByStatus;
    private boolean mIsFromSearchByRegion;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = null;
        super.onCreateView(inflater, container, savedInstanceState);
        // setupViews wires the inflated layout before it is returned, so the listeners exist as
        // soon as the dialog shows.
        rootView = (ViewGroup) inflater.inflate(R.layout.dailog_fragment_candidate_filter, container, false);
        setupViews(rootView);
        return rootView;
    }

    /**
     * Window features must be requested before content is set, which DialogFragment does later, so
     * the title is removed here.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    private void setupViews(ViewGroup rootView) {

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // Two columns per row; the layout manager is built from the activity, so it needs the
        // fragment to be attached.
        recyclerView.setLayoutManager(new WrapContentGridLayoutManager(getActivity(), 2));
        TextView tvSearch = (TextView) rootView.findViewById(R.id.tv_search);
        TextView tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);

        // Without the list argument no adapter is set: the grid stays empty, the title keeps its
        // layout text and search does nothing.
        if (getArguments() != null && getArguments().getStringArrayList("LIST_FILTER") != null) {
            mCandidateFilterAdapter = new CandidateFilterAdapter(getArguments().getStringArrayList("LIST_FILTER"));
            mIsFrimSearchByStatus = getArguments().getBoolean("IS_SEARCH_BY_STATUS");
            mIsFromSearchByRegion = getArguments().getBoolean("IS_SEARCH_BY_REGION");
            // Status wins when both flags are true; with neither flag set the title reads "Filter
            // By: Party".
            tvTitle.setText("Filter By: " + (mIsFrimSearchByStatus ? "Status" : mIsFromSearchByRegion ? "Region" : "Party"));
            recyclerView.setAdapter(mCandidateFilterAdapter);
        }

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mCandidateFilterAdapter != null) {
                    ArrayList<String> selectedParams = mCandidateFilterAdapter.getSelectedFilterParams();
                    // With no box checked nothing is sent and the dialog stays open.
                    if (!selectedParams.isEmpty()) {
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("FILTERS", selectedParams);
                        intent.putExtra("IS_BY_STATUS", mIsFrimSearchByStatus);
                        // A set target gets the result directly, under the request code it was
                        // registered with.
                        if (getTargetFragment() != null) {
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                        } else {
                            // Fallback when there is no target: every PersonalitesFragment found
                            // in this dialog's fragment manager receives the same Intent with
                            // request code 10021.
                            if (getFragmentManager() != null && getFragmentManager().getFragments() != null) {
                                for (int i = 0; i < getFragmentManager().getFragments().size(); i++) {
                                    if (getFragmentManager().getFragments().get(i) instanceof PersonalitesFragment) {
                                        getFragmentManager().getFragments().get(i).onActivityResult(
                                                Integer.parseInt("10021"), Activity.RESULT_OK, intent);
                                    }
                                }
                            }
                        }
                        // Dismissal happens only after a result has been delivered.
                        getDialog().dismiss();
                    }
                }

            }

        });
        // Cancel closes the dialog without sending any result.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
