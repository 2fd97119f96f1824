/*
 * Shows one region's candidate list in a RecyclerView and lets the user narrow it by party and by
 * status through a filter dialog. Data comes from a PersonalitiesPresenter: the region URL is
 * taken from the arguments, or from the parent PersonalitiesContainerFragment when the arguments
 * have none, and is passed to getPersonalitiesByRegion. The presenter calls back into
 * updatePersonalitesData, showProgress, showError and the two filter-parameter callbacks. Chosen
 * filters come back through onActivityResult, are kept in partySelectedFilters and
 * statusSelectedFilters, are summarised in a bar above the list, and both lists are always sent
 * together to getFilterData.
 */
package com.velvino.core.electionNativee.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.electionNativee.pojo.CandidateDetailData;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.velvino.core.electionNativee.utils.TaboolaElectionFragment;
import com.velvino.core.views.WrapContentLinearLayoutManager;
import com.cyratra.android.TaboolaWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, presenter view and visibility callback, so all view wiring
 * points back to this instance.
 */
public class PersonalitesFragment extends TaboolaElectionFragment implements View.OnClickListener,ApplicationConstants.Constants, PersonalitesContract.PersonalitesView, TaboolaElectionFragment.ViewVisibleImpl {

    private RecyclerView viewRecycler;
    private SwipeRefreshLayout swipeView;
    private FocusAwareScrollView nestedScrollView;
    private PersonalitesAdapter mAdapter;
    /**
     * The list passed to the adapter at creation; it is refilled in place so the adapter keeps
     * seeing the current rows.
     */
    private ArrayList<CandidateDetailData> mData;
    private PersonalitiesPresenter mPresenter;
    public int mSectionPosition;

    private String mNavigationUrl;
    private String title;

    private int mNavigationPosition;

    private TextView tvSelectedPartyFilters,tvSelectedStatusFilters,tvClearAll;
    private LinearLayout llSelectedFilters,llSelectedPartyFilters,llSelectedStatusFilters;
    private ImageView ivClearSelectedPartyFilter,ivClearSelectedStatusFilter;


    /**
     * Request codes that let onActivityResult tell whether a dialog result belongs to the party
     * filter or the status filter.
     */
    private final int REQUEST_CODE_PARTY = 120001;
    private final int REQUEST_CODE_STATUS = 120002;
    /**
     * Filters the user has committed; both lists are passed to the presenter on every filter
     * change, even when only one of them changed.
     */
    private List<String> partySelectedFilters = new ArrayList<>();
    private List<String> statusSelectedFilters = new ArrayList<>();

    /**
     * Selectors telling showSelectedFilters which summary row to rebuild.
     */
    private int PARTY = 0;
    private int STATUS = 1;

    private ViewVisibleImpl mScrollViewListener;

    /**
     * The bundle holds only the URL and the title; readArguments reads back exactly these two
     * keys.
     */
    public static PersonalitesFragment newInstance(String url, int sectionPosition, String title, int navigationPosition) {
        PersonalitesFragment fragment = new PersonalitesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("navigation_url", url);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is attached before initViews so that the refresh listener and the click
        // handlers set up there can use it.
        View view = inflater.inflate(R.layout.fragment_election_personalites, container, false);

        readArguments();
        //setup presenter
        mPresenter = new PersonalitiesPresenter();
        mPresenter.attachView(this);
        mScrollViewListener = this;
        initViews(view);
        return view;
    }

    /**
     * With no arguments both fields stay null, and onViewCreated then falls back to the parent's
     * URL.
     */
    private void readArguments() {
        if (this.getArguments() != null) {
            mNavigationUrl = this.getArguments().getString("navigation_url");
            title = this.getArguments().getString("title");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty or null URL means this page has no URL of its own, so the currently selected
        // URL of the parent container is loaded instead; with no such parent nothing is requested.
        if(!TextUtils.isEmpty(mNavigationUrl)) {
            mPresenter.getPersonalitiesByRegion(mNavigationUrl);
        } else {
            Fragment parent = getParentFragment();
            if(parent != null && (parent instanceof PersonalitiesContainerFragment)) {
                ((PersonalitiesContainerFragment)getParentFragment()).getUrl();
                mPresenter.getPersonalitiesByRegion(((PersonalitiesContainerFragment)getParentFragment()).getUrl());
            }
        }
    }

    /**
     * Binds every view, wires the filter and clear controls to onClick, and builds the adapter
     * from the "candidate_icons" config entry and the parent section's status colour.
     */
    private void initViews(View view) {
        viewRecycler = (RecyclerView) view.findViewById(R.id.recycler_view);
        TextView tvFilterByParty = (TextView) view.findViewById(R.id.tv_filter_by_party);
        tvFilterByParty.setOnClickListener(this);
        TextView tvFilterByStatus = (TextView) view.findViewById(R.id.tv_filter_by_status);
        tvFilterByStatus.setOnClickListener(this);

        ivClearSelectedPartyFilter = (ImageView) view.findViewById(R.id.iv_clear_party_selected_filters);
        ivClearSelectedPartyFilter.setOnClickListener(this);

        ivClearSelectedStatusFilter = (ImageView) view.findViewById(R.id.iv_clear_status_selected_filters);
        ivClearSelectedStatusFilter.setOnClickListener(this);

        llSelectedFilters =  (LinearLayout) view.findViewById(R.id.ll_selected_filters);
        llSelectedPartyFilters =  (LinearLayout) view.findViewById(R.id.ll_selected_party_filters);
        llSelectedStatusFilters =  (LinearLayout) view.findViewById(R.id.ll_selected_status_filters);

        tvSelectedPartyFilters =  (TextView) view.findViewById(R.id.tv_selected_party_filters);
        tvSelectedStatusFilters =  (TextView) view.findViewById(R.id.tv_selected_status_filters);
        nestedScrollView = (FocusAwareScrollView) view.findViewById(R.id.sv);
        taboolaView = (TaboolaWidget) view.findViewById(R.id.taboola_view);

        tvClearAll =  (TextView) view.findViewById(R.id.tv_filter_by_clear_all);
        tvClearAll.setOnClickListener(this);
        swipeView = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets isTaboolaAdLoaded and registers the scroll listener again before
                // reloading, using the same URL fallback as onViewCreated.
                isTaboolaAdLoaded = false;
                setScrollListener(mScrollViewListener, nestedScrollView);
                if(!TextUtils.isEmpty(mNavigationUrl)) {
                    mPresenter.getPersonalitiesByRegion(mNavigationUrl);
                } else {
                    Fragment parent = getParentFragment();
                    if(parent != null && (parent instanceof PersonalitiesContainerFragment)) {
                        ((PersonalitiesContainerFragment)getParentFragment()).getUrl();
                        mPresenter.getPersonalitiesByRegion(((PersonalitiesContainerFragment)getParentFragment()).getUrl());
                    }
                }
            }
        });
        mData = new ArrayList<>();

        Api candidateIconApi = ConfigManager.getInstance().getCustomApiObj("candidate_icons");
        // Stays null unless the parent is a PersonalitiesContainerFragment whose section is set,
        // and is then the section's status colour.
        String color = null;
        Fragment parent = getParentFragment();
        if(parent != null && (parent instanceof PersonalitiesContainerFragment)) {
            PersonalitiesContainerFragment personalitiesContainerFragment = (PersonalitiesContainerFragment) getParentFragment();
            if(personalitiesContainerFragment.getSection() != null) {
                color = personalitiesContainerFragment.getSection().getStatusColor();
            }
        }
        // The default and regular picture fields of the config entry are handed to the adapter
        // along with the shared mData list.
        mAdapter = new PersonalitesAdapter(mData, candidateIconApi.default_pic, candidateIconApi.pic,color);

        viewRecycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        viewRecycler.setAdapter(mAdapter);

        setScrollListener(mScrollViewListener, nestedScrollView);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean show) {
        Fragment parent = getParentFragment();
        if(parent != null && (parent instanceof PersonalitiesContainerFragment)) {
            ((PersonalitiesContainerFragment)getParentFragment()).showHideProgress(show);
        }
        if (swipeView != null && swipeView.isRefreshing()) {
            swipeView.setRefreshing(show);
        }
    }

    @Override
    public void updatePersonalitesData(ArrayList<CandidateDetailData> data, String mLastUpdatedTime) {
        if (mAdapter != null && data != null) {
            mData.clear();
            mData.addAll(data);
            mAdapter.notifyDataSetChanged();
            mPresenter.enableAutoUpdate();
        }
    }

    @Override
    public void onFilterByPartyParametersAvailable(ArrayList<String> list) {
        if (list != null) {
            Bundle args = new Bundle();
            args.putBoolean("IS_SEARCH_BY_STATUS", false);
            args.putStringArrayList("LIST_FILTER", list);
            CandidateFilterDialogFragment fragment = new CandidateFilterDialogFragment();
            fragment.setTargetFragment(this, REQUEST_CODE_PARTY);
            fragment.setArguments(args);
            fragment.show(getFragmentManager(), "");
        }
    }

    @Override
    public void onFilterByStausParametersAvailable(ArrayList<String> list) {
        if (list != null) {
            Bundle args = new Bundle();
            args.putBoolean("IS_SEARCH_BY_STATUS", true);
            args.putStringArrayList("LIST_FILTER", list);
            CandidateFilterDialogFragment fragment = new CandidateFilterDialogFragment();
            fragment.setTargetFragment(this, REQUEST_CODE_STATUS);
            fragment.setArguments(args);
            fragment.show(getFragmentManager(), "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The presenter is cleaned up and detached before the view goes away, so later presenter
        // callbacks do not reach views that no longer exist.
        if (mPresenter != null) {
            mPresenter.cleanUp();
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_PARTY:
                if (resultCode == Activity.RESULT_OK && data != null && mPresenter != null && data.getStringArrayListExtra("FILTERS") != null) {
                    ArrayList<String> selectedData = data.getStringArrayListExtra("FILTERS");

                    //Here, we need to check if we have a list of committed filters and a list of pending filter and if any of the pending filter is not in committed list, we add them to the list
                    if(partySelectedFilters != null && !partySelectedFilters.isEmpty()){
                        for(int i =0; i<selectedData.size(); i++){
                            if(!partySelectedFilters.contains(selectedData.get(i))){
                                partySelectedFilters.add(selectedData.get(i));
                            }
                        }
                    }else{
                        partySelectedFilters = selectedData;
                    }
                    // After the merge the summary row is rebuilt, the list is reloaded with both
                    // filter sets, and the clear-all label takes its colour for set filters.
                    showSelectedFilters(PARTY, partySelectedFilters);
                    mPresenter.getFilterData(partySelectedFilters,statusSelectedFilters);
                    if ((partySelectedFilters != null) && (0 != partySelectedFilters.size())){
                        tvClearAll.setTextColor(Color.parseColor("#0000EE"));
                    }

                }

                break;
            case REQUEST_CODE_STATUS:
                if (resultCode == Activity.RESULT_OK && data != null && mPresenter != null && data.getStringArrayListExtra("FILTERS") != null) {
                    ArrayList<String> selectedData = data.getStringArrayListExtra("FILTERS");
                    //Here, we need to check if we have a list of committed filters and a list of pending filter and if any of the pending filter is not in committed list, we add them to the list
                    if(statusSelectedFilters != null && !statusSelectedFilters.isEmpty()){
                        for(int i =0; i<selectedData.size(); i++){
                            if(!statusSelectedFilters.contains(selectedData.get(i))){
                                statusSelectedFilters.add(selectedData.get(i));
                            }
                        }
                    }else{
                        statusSelectedFilters = selectedData;
                    }
                    showSelectedFilters(STATUS, statusSelectedFilters);
                    mPresenter.getFilterData(partySelectedFilters,statusSelectedFilters);
                    if ((statusSelectedFilters != null) && (0 != statusSelectedFilters.size())) {
                        tvClearAll.setTextColor(Color.parseColor("#0000EE"));
                    }

                }
                break;
        }
    }

    /**
     * Builds the text of one summary row: one entry gives "Party: A", two give "Party: A, B", and
     * three or more show only the first three followed by "...", for example [A, B, C, D] gives
     * "Party: A, B, C...". Showing a row also makes the outer filter bar visible.
     */
    private void showSelectedFilters(int type, List<String> filterType) {

        if (type == PARTY) {
            llSelectedFilters.setVisibility(View.VISIBLE);
            llSelectedPartyFilters.setVisibility(View.VISIBLE);
            StringBuilder partySelectedFiltersBuilder = new StringBuilder();
            if (partySelectedFilters.size() == 1) {
                partySelectedFiltersBuilder.append("Party: ").append(filterType.get(0));
            } else if (partySelectedFilters.size() == 2) {
                partySelectedFiltersBuilder.append("Party: ").append(filterType.get(0)).append(", ").append(filterType.get(1));
            } else {
                partySelectedFiltersBuilder.append("Party: ").append(filterType.get(0)).append(", ").append(filterType.get(1)).append(", ").append(filterType.get(2)).append("...");
            }
            tvSelectedPartyFilters.setText(partySelectedFiltersBuilder.toString());
        } else if (type == STATUS) {
            llSelectedFilters.setVisibility(View.VISIBLE);
            llSelectedStatusFilters.setVisibility(View.VISIBLE);

            StringBuilder statusSelectedFiltersBuilder = new StringBuilder();
            if (statusSelectedFilters.size() == 1) {
                statusSelectedFiltersBuilder.append("Status: ").append(filterType.get(0));
            } else if (statusSelectedFilters.size() == 2) {
                statusSelectedFiltersBuilder.append("Status: ").append(filterType.get(0)).append(", ").append(filterType.get(1));
            } else {
                statusSelectedFiltersBuilder.append("Status: ").append(filterType.get(0)).append(", ").append(filterType.get(1)).append(", ").append(filterType.get(2)).append("...");
            }
            tvSelectedStatusFilters.setText(statusSelectedFiltersBuilder.toString());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_filter_by_party:
                mPresenter.getFilterParametersByParty();
                break;
            case R.id.tv_filter_by_status:
                mPresenter.getFilterParameterByStatus();
                break;
            case R.id.iv_clear_party_selected_filters:
                // Clearing the party filter hides the whole bar if no status filter remains, and
                // otherwise hides only the party row.
                partySelectedFilters.clear();
                if (statusSelectedFilters.size() == 0) {
                    llSelectedStatusFilters.setVisibility(View.GONE);
                    llSelectedPartyFilters.setVisibility(View.GONE);
                    llSelectedFilters.setVisibility(View.GONE);
                } else {
                    llSelectedPartyFilters.setVisibility(View.GONE);
                }
                mPresenter.getFilterData(partySelectedFilters,statusSelectedFilters);
                // The clear-all label uses one colour while any filter is set and the other once
                // both lists are empty.
                if(partySelectedFilters.isEmpty() && statusSelectedFilters.isEmpty()){
                    tvClearAll.setTextColor(Color.parseColor("#A9A9A9"));
                }else
                    tvClearAll.setTextColor(Color.parseColor("#0000EE"));
                break;
            case R.id.iv_clear_status_selected_filters:
                // Mirror of the party clear: the whole bar is hidden only when no party filter
                // remains either.
                statusSelectedFilters.clear();
                if(partySelectedFilters.size() == 0){
                    llSelectedStatusFilters.setVisibility(View.GONE);
                    llSelectedPartyFilters.setVisibility(View.GONE);
                    llSelectedFilters.setVisibility(View.GONE);
                } else {
                    llSelectedStatusFilters.setVisibility(View.GONE);
                }
                mPresenter.getFilterData(partySelectedFilters,statusSelectedFilters);
                if(partySelectedFilters.isEmpty() && statusSelectedFilters.isEmpty()){
                    tvClearAll.setTextColor(Color.parseColor("#A9A9A9"));
                }else
                    tvClearAll.setTextColor(Color.parseColor("#0000EE"));
                break;

            case R.id.tv_filter_by_clear_all:
                // Only acts when at least one list has entries; otherwise it just sets the label
                // to its colour for no filters.
                if(((statusSelectedFilters != null)&& (statusSelectedFilters.size() != 0)) || ((partySelectedFilters != null)&& (partySelectedFilters.size() != 0))){
                    // Tells the presenter to clear its own filter state, then empties both local
                    // lists, hides every summary row and requests the data again with the empty
                    // lists.
                    mPresenter.clearAlFilters();
                    partySelectedFilters.clear();
                    if (statusSelectedFilters.size() == 0) {
                        llSelectedStatusFilters.setVisibility(View.GONE);
                        llSelectedPartyFilters.setVisibility(View.GONE);
                        llSelectedFilters.setVisibility(View.GONE);
                    } else {
                        llSelectedPartyFilters.setVisibility(View.GONE);
                    }
                    statusSelectedFilters.clear();
                    mPresenter.getFilterData(partySelectedFilters,statusSelectedFilters);
                    if(partySelectedFilters.size() == 0){
                        llSelectedStatusFilters.setVisibility(View.GONE);
                        llSelectedPartyFilters.setVisibility(View.GONE);
                        llSelectedFilters.setVisibility(View.GONE);
                    } else {
                        llSelectedStatusFilters.setVisibility(View.GONE);
                    }
                    mPresenter.getFilterData(partySelectedFilters,statusSelectedFilters);
                    tvClearAll.setTextColor(Color.parseColor("#A9A9A9"));
                }else{
                    tvClearAll.setTextColor(Color.parseColor("#A9A9A9"));
                }
                break;


        }
    }

    @Override
    public void isTaboolaViewVisible() {
        showTaboolaAd(mAdapter, title);

    }
}
