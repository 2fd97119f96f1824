/*
 * Shows a list of constituency results and lets the user narrow it by party, status and region
 * filters and by a text search, acting as the view side of a presenter contract.
 * ConstituencyPresenter pushes lists into updateConstituencyList, which refills the list the
 * adapter holds. For filters, the presenter supplies option lists, which open
 * CandidateFilterDialogFragment dialogs. The choices come back through onActivityResult, keyed by
 * request code, and are stored in fields, summarised in chip rows and sent back to the presenter.
 * Fetches use mNavigationUrl when it is set and otherwise the parent
 * ConstituencyContainerFragment's URL. The presenter is created in onCreateView and released in
 * onDestroyView.
 */
package com.velvino.core.electionNativee.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvino.core.R;
import com.velvino.core.electionNativee.adapter.ConstituencyAdapter;
import com.velvino.core.electionNativee.pojo.ConstituencyData;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.views.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays the constituency list with search and party, status and region filters.
 **/

public class ConstituencyFragment extends BaseFragment  implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, ConstituencyContract.ConstituencyView {
    /**
     * View references bound in initViews; they stay null until onCreateView has run, so nothing
     * may touch them earlier.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView rvWinningCandidates;
    TextView tvFilterByParty;
    TextView tvFilterByRegion;
    TextView tvFilterByStatus;
    EditText etSearchQuery;
    ImageView ivClearSelectedFilters;
    TextView tvSelectedFilters;
    ImageView ivSearch;
    /**
     * Request codes tell onActivityResult which filter dialog returned; each dialog is registered
     * as a target with exactly one of these.
     */
    private static final int REQUEST_CODE_REGION = 120003;

    private final int REQUEST_CODE_PARTY = 120001;
    private final int REQUEST_CODE_STATUS = 120002;
    private ConstituencyPresenter presenter;
    /**
     * Section position, title and navigation position are passed unchanged to the adapter in
     * initViews.
     */
    private int mSectionPosition;
    private String title;

    private ConstituencyAdapter constituencyAdapter;
    /**
     * When non-empty, every fetch uses this URL; when empty, fetches fall back to the parent
     * container's URL, and with neither nothing is fetched.
     */
    private String mNavigationUrl;
    private int mNavigationPosition;
    /**
     * The same list instance is handed to the adapter, so updates must mutate it in place rather
     * than assign a new list.
     */
    private ArrayList<ConstituencyData> mData;
    private LinearLayout llSelectedFilters;
    private LinearLayout llSelectedPartyFilters;
    private LinearLayout llSelectedStatusFilters;
    private TextView tvSelectedPartyFilters;
    /**
     * Current selections, sent with every fetch and filter call; a dialog result replaces a list
     * with the one returned in the Intent.
     */
    private List<String> partySelectedFilters = new ArrayList<>();
    private TextView tvSelectedStatusFilters;
    private List<String> statusSelectedFilters = new ArrayList<>();
    private List<String> regionSelectedFilters = new ArrayList<>();

    private ImageView ivClearSelectedPartyFilter;
    private ImageView ivClearSelectedStatusFilter;

    private LinearLayout llSelectedRegionFilters;
    private TextView tvSelectedRegionFilters;
    private ImageView ivClearSelectedRegionFilter;
    /**
     * Stays null until the first submit, clear, refresh or pause, so early getFilterData calls may
     * pass null as the query.
     */
    private String searchQuery;
    /**
     * Flags that select which chip row showSelectedFilters fills; they are compared only against
     * each other.
     */
    private int PARTY = 0;
    private int STATUS = 1;
    private int REGION = 2;


    /**
     * The values are stored in fields and also in an arguments Bundle, so they are restored when
     * the fragment is recreated.
     */
    public static Fragment newInstance(String url, int sectionPosition, String title, int navigationPosition) {
        ConstituencyFragment fragment = new ConstituencyFragment();
        fragment.mSectionPosition = sectionPosition;
        fragment.title = title;
        fragment.mNavigationUrl = url;
        fragment.mNavigationPosition = navigationPosition;
        Bundle args = new Bundle();
        args.putString("NAVIGATION_URL", url);
        args.putInt("SECTION_POSITION", sectionPosition);
        args.putString("TITLE", title);
        args.putInt("NAVIGATION_POSITION", navigationPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.constituency_fragment, container, false);
        // Values are read back from the arguments because, after the system recreates the
        // fragment, only the Bundle survives and the fields set in newInstance are lost.
        Bundle args = getArguments();
        if (args != null) {
            mNavigationUrl = args.getString("NAVIGATION_URL");
            mSectionPosition = args.getInt("SECTION_POSITION");
            title = args.getString("TITLE");
            mNavigationPosition = args.getInt("NAVIGATION_POSITION");
        }
        // create the presenter and attach this view to it
        presenter = new ConstituencyPresenter();
        presenter.attachView(this);
        //initialize view and adapter
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load is deferred by 500 ms and passes null for all filters and the query, so
        // the presenter is asked for the unfiltered list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(mNavigationUrl)) {
                    presenter.fetchAllSeats(null,null,null,null,mNavigationUrl);
                } else if (getParentFragment() != null && getParentFragment() instanceof ConstituencyContainerFragment) {
                    ConstituencyContainerFragment containerFragment = ((ConstituencyContainerFragment) getParentFragment());
                    containerFragment.getUrl();
                    presenter.fetchAllSeats(null,null,null,null,((ConstituencyContainerFragment) getParentFragment()).getUrl());
                }
            }
        }, 500);
    }

    private void initViews(View view) {

        ivClearSelectedPartyFilter = view.findViewById(R.id.iv_clear_party_selected_filters);
        ivClearSelectedPartyFilter.setOnClickListener(this);
        ivClearSelectedStatusFilter = view.findViewById(R.id.iv_clear_status_selected_filters);
        ivClearSelectedStatusFilter.setOnClickListener(this);
        ivClearSelectedRegionFilter = view.findViewById(R.id.iv_clear_region_selected_filters);
        ivClearSelectedRegionFilter.setOnClickListener(this);
        ivClearSelectedFilters = view.findViewById(R.id.iv_clear_selected_filters);
        tvSelectedFilters = view.findViewById(R.id.tv_selected_filters);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        rvWinningCandidates = view.findViewById(R.id.rv_winning_candidates);
        tvFilterByParty = view.findViewById(R.id.tv_filter_by_party);
        tvFilterByRegion = view.findViewById(R.id.tv_filter_by_region);
        tvFilterByStatus = view.findViewById(R.id.tv_filter_by_status);
        etSearchQuery = view.findViewById(R.id.et_search_query);
        ivSearch = view.findViewById(R.id.iv_search);
        llSelectedFilters = view.findViewById(R.id.ll_selected_filters);
        llSelectedPartyFilters = view.findViewById(R.id.ll_selected_party_filters);
        llSelectedStatusFilters = view.findViewById(R.id.ll_selected_status_filters);
        llSelectedRegionFilters = view.findViewById(R.id.ll_selected_region_filters);
        tvSelectedRegionFilters = view.findViewById(R.id.tv_selected_region_filters);
        tvSelectedPartyFilters = view.findViewById(R.id.tv_selected_party_filters);
        tvSelectedStatusFilters = view.findViewById(R.id.tv_selected_status_filters);

        swipeRefreshLayout.setOnRefreshListener(this);
        tvFilterByParty.setOnClickListener(this);
        tvFilterByRegion.setOnClickListener(this);
        tvFilterByStatus.setOnClickListener(this);
        ivSearch.setOnClickListener(this);

        // Only the keyboard's search action submits the trimmed text and consumes the event; other
        // actions return false and keep their default handling.
        etSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchQuerySubmit(etSearchQuery.getText().toString().trim());
                    handled = true;
                }
                return handled;
            }
        });



        etSearchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Fires whenever the field becomes empty, including after setText("") in onRefresh
                // and onPause. It refetches with the current filters and an empty query, using
                // mNavigationUrl when set, otherwise the parent container's URL.
                if(charSequence.length()==0){
                    searchQuery="";
                    presenter.clearSearchQuery();

                    //reset filters
                    if (!TextUtils.isEmpty(mNavigationUrl)) {
                        presenter.fetchAllSeats(partySelectedFilters,regionSelectedFilters,statusSelectedFilters,"",mNavigationUrl);
                    } else if (getParentFragment() != null && getParentFragment() instanceof ConstituencyContainerFragment) {
                        presenter.fetchAllSeats(partySelectedFilters,regionSelectedFilters,statusSelectedFilters,"",((ConstituencyContainerFragment) getParentFragment()).getUrl());
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // The list is created here and shared with the adapter; updateConstituencyList later
        // clears and refills this same instance.
        mData = new ArrayList<>();
        constituencyAdapter = new ConstituencyAdapter(mData, mNavigationPosition, mSectionPosition, title);
        // Lists are laid out vertically through the project's WrapContentLinearLayoutManager.
        rvWinningCandidates.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        rvWinningCandidates.setAdapter(constituencyAdapter);
    }


    @Override
    public void showError(String errorMessage) {
        //Toast to show error message if there is any error in the system
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean shouldShow) {
        // Progress is shown by the parent container when there is one. The swipe spinner is only
        // touched when it is already refreshing, so this call can stop a pull-to-refresh spinner
        // but never starts one.
        if (getParentFragment() != null && getParentFragment() instanceof ConstituencyContainerFragment)
            ((ConstituencyContainerFragment) getParentFragment()).showHideProgress(shouldShow);

        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(shouldShow);
    }

    @Override
    public void updateConstituencyList(List<ConstituencyData> data) {

        //hide refresh indicator
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);

        // A null list, or a call before the adapter exists, leaves the current rows on screen; the
        // spinner has already been stopped above.
        if (constituencyAdapter == null || data == null) {
            return;
        }
        // Clearing and refilling keeps the adapter's reference valid; for example, a previous list
        // of 10 rows and a new one of 4 leave exactly 4 rows.
        mData.clear();
        mData.addAll(data);
        //notify constituencyAdapter to refresh list
        constituencyAdapter.notifyDataSetChanged();
        // Auto refresh is re-enabled after each list is delivered, so it follows a successful
        // update rather than a failure.
        presenter.enableAutoRefresh();
    }

    @Override
    public void onFilterByPartyParametersAvailable(ArrayList<String> filterList) {
        // A null option list opens no dialog.
        if (filterList != null) {
            Bundle bundle = new Bundle();
            // With both flags false, the dialog treats the list as party options;
            // REQUEST_CODE_PARTY ties its result back to the party case.
            bundle.putBoolean("IS_SEARCH_BY_STATUS", false);
            bundle.putBoolean("IS_SEARCH_BY_REGION", false);
            bundle.putStringArrayList("LIST_FILTER", filterList);
            CandidateFilterDialogFragment fragment = new CandidateFilterDialogFragment();
            fragment.setTargetFragment(ConstituencyFragment.this, REQUEST_CODE_PARTY);
            fragment.setArguments(bundle);
            fragment.show(getFragmentManager(), "");
        }
    }

    @Override
    public void onFilterByStausParametersAvailable(ArrayList<String> filterList) {
        if (filterList != null) {
            Bundle bundle = new Bundle();
            // Status true and region false mark this dialog as the status picker; its result comes
            // back under REQUEST_CODE_STATUS.
            bundle.putBoolean("IS_SEARCH_BY_STATUS", true);
            bundle.putBoolean("IS_SEARCH_BY_REGION", false);
            bundle.putStringArrayList("LIST_FILTER", filterList);
            CandidateFilterDialogFragment fragment = new CandidateFilterDialogFragment();
            fragment.setTargetFragment(ConstituencyFragment.this, REQUEST_CODE_STATUS);
            fragment.setArguments(bundle);
            fragment.show(getFragmentManager(), "");
        }
    }

    @Override
    public void onFilterByRegionParametersAvailable(ArrayList<String> filterList) {
        if (filterList != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_SEARCH_BY_STATUS", false);
            // Region true and status false mark this as the region picker; its result comes back
            // under REQUEST_CODE_REGION.
            bundle.putBoolean("IS_SEARCH_BY_REGION", true);
            bundle.putStringArrayList("LIST_FILTER", filterList);
            CandidateFilterDialogFragment fragment = new CandidateFilterDialogFragment();
            fragment.setTargetFragment(ConstituencyFragment.this, REQUEST_CODE_REGION);
            fragment.setArguments(bundle);
            fragment.show(getFragmentManager(), "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled dialog, or a result without a "FILTERS" extra, falls through its case and
        // leaves the current selection and list as they were.
        switch (requestCode) {
            case REQUEST_CODE_PARTY:
                if (resultCode == Activity.RESULT_OK && data != null && presenter != null && data.getStringArrayListExtra("FILTERS") != null) {
                    ArrayList<String> selectedFiters = data.getStringArrayListExtra("FILTERS");
                    // The list is emptied first, so the field ends up referring to the list from
                    // the dialog and the new choice replaces the old one; e.g. earlier [A, B] and
                    // returned [C] leave [C].
                    partySelectedFilters.clear();
                    if (partySelectedFilters == null || partySelectedFilters.isEmpty()) {
                        partySelectedFilters = selectedFiters; //if no previous filter found, it simply pass selected filters parameter.
                    } else {
                        for (int i = 0; i < selectedFiters.size(); i++) {
                            String selectedFilter = selectedFiters.get(i);
                            if (!partySelectedFilters.contains(selectedFilter)) {
                                partySelectedFilters.add(selectedFilter);
                            }
                        }
                    }

                    // The chip row is updated before the presenter call, which sends all three
                    // selections and the current query together so the filters combine.
                    showSelectedFilters(PARTY, partySelectedFilters);
                    presenter.getFilterData(partySelectedFilters, statusSelectedFilters, regionSelectedFilters,searchQuery);
                }
                break;
            case REQUEST_CODE_STATUS:
                if (resultCode == Activity.RESULT_OK && data != null && presenter != null && data.getStringArrayListExtra("FILTERS") != null) {
                    ArrayList<String> selectedFiters = data.getStringArrayListExtra("FILTERS");
                    // Same replace step as the party case: the status list becomes the list
                    // returned by the dialog.
                    statusSelectedFilters.clear();
                    if (statusSelectedFilters == null || statusSelectedFilters.isEmpty()) {
                        statusSelectedFilters = selectedFiters; //if no previous filter found, it simply pass selected filters parameter.
                    } else {
                        for (int i = 0; i < selectedFiters.size(); i++) {
                            String selectedFilter = selectedFiters.get(i);
                            if (!statusSelectedFilters.contains(selectedFilter)) {
                                statusSelectedFilters.add(selectedFilter);
                            }
                        }
                    }

                    //show selected status filters
                    showSelectedFilters(STATUS, statusSelectedFilters);
                    presenter.getFilterData(partySelectedFilters, statusSelectedFilters, regionSelectedFilters,searchQuery);
                }
                break;
            case REQUEST_CODE_REGION:
                if (resultCode == Activity.RESULT_OK && data != null && presenter != null && data.getStringArrayListExtra("FILTERS") != null) {
                    ArrayList<String> selectedFiters = data.getStringArrayListExtra("FILTERS");
                    // Same replace step as the party case: the region list becomes the list
                    // returned by the dialog.
                    regionSelectedFilters.clear();
                    if (regionSelectedFilters == null || regionSelectedFilters.isEmpty()) {
                        regionSelectedFilters = selectedFiters; //if no previous filter found, it simply pass selected filters parameter.
                    } else {
                        for (int i = 0; i < selectedFiters.size(); i++) {
                            String selectedFilter = selectedFiters.get(i);
                            if (!regionSelectedFilters.contains(selectedFilter)) {
                                regionSelectedFilters.add(selectedFilter);
                            }
                        }
                    }

                    //show selected region filters
                    showSelectedFilters(REGION, regionSelectedFilters);
                    presenter.getFilterData(partySelectedFilters, statusSelectedFilters, regionSelectedFilters,searchQuery);
                }
                break;
        }
    }

    /**
     * Builds the label for one chip row and makes it and the outer container visible. The size is
     * read from the matching field and the values from filterList; every call passes that same
     * field. One entry gives "Party: A", two give "Party: A, B", and three or more show the first
     * three plus "...", so [A, B, C, D] gives "Party: A, B, C...".
     */
    private void showSelectedFilters(int flag, List<String> filterList) {
        if (flag == PARTY) {
            llSelectedFilters.setVisibility(View.VISIBLE);
            llSelectedPartyFilters.setVisibility(View.VISIBLE);
            StringBuilder selectedFiltersBuilder = new StringBuilder();
            if (partySelectedFilters.size() == 1) {
                selectedFiltersBuilder.append("Party: ").append(filterList.get(0));
            } else if (partySelectedFilters.size() == 2) {
                selectedFiltersBuilder.append("Party: ").append(filterList.get(0)).append(", ").append(filterList.get(1));
            } else {
                selectedFiltersBuilder.append("Party: ").append(filterList.get(0)).append(", ").append(filterList.get(1)).append(", ").append(filterList.get(2)).append("...");
            }
            tvSelectedPartyFilters.setText(selectedFiltersBuilder.toString());
        } else if (flag == STATUS) {
            llSelectedFilters.setVisibility(View.VISIBLE);
            llSelectedStatusFilters.setVisibility(View.VISIBLE);
            StringBuilder selectedFiltersBuilder = new StringBuilder();
            if (statusSelectedFilters.size() == 1) {
                // Each status code is shown as "Gains" when it equals "G" in any case and as
                // "Holds" otherwise; e.g. ["g", "x"] gives "Status: Gains, Holds".
                selectedFiltersBuilder.append("Status: ").append(filterList.get(0).equalsIgnoreCase("G") ? "Gains" : "Holds");
            } else if (statusSelectedFilters.size() == 2) {
                selectedFiltersBuilder.append("Status: ").append(filterList.get(0).equalsIgnoreCase("G") ? "Gains" : "Holds").append(", ").append(filterList.get(1).equalsIgnoreCase("G") ? "Gains" : "Holds");
            } else {
                selectedFiltersBuilder.append("Status: ").append(filterList.get(0).equalsIgnoreCase("G") ? "Gains" : "Holds").append(", ").append(filterList.get(1).equalsIgnoreCase("G") ? "Gains" : "Holds").append(", ").append(filterList.get(2).equalsIgnoreCase("G") ? "Gains" : "Holds").append("...");
            }
            tvSelectedStatusFilters.setText(selectedFiltersBuilder.toString());
        } else if (flag == REGION) {
            llSelectedFilters.setVisibility(View.VISIBLE);
            llSelectedRegionFilters.setVisibility(View.VISIBLE);
            StringBuilder selectedFiltersBuilder = new StringBuilder();
            // Same one, two and three-plus layout as the party label, with the region prefix.
            if(regionSelectedFilters.size()==1){
                selectedFiltersBuilder.append("Region: ").append(filterList.get(0));
            }else if(regionSelectedFilters.size()==2){
                selectedFiltersBuilder.append("Region: ").append(filterList.get(0)).append(", ").append(filterList.get(1));
            }else{
                selectedFiltersBuilder.append("Region: ").append(filterList.get(0)).append(", ").append(filterList.get(1)).append(", ").append(filterList.get(2)).append("...");
            }
            tvSelectedRegionFilters.setText(selectedFiltersBuilder.toString());
        }
    }


    @Override
    public void onRefresh() {
        //remove search query if entered by user
        if(etSearchQuery!=null && !TextUtils.isEmpty(etSearchQuery.getText().toString().trim())) {
            etSearchQuery.setText("");
            searchQuery="";
        }

        // The refresh then fetches with the current filters and an empty query from the same URL
        // source as the first load.
        if (!TextUtils.isEmpty(mNavigationUrl)) {
            presenter.fetchAllSeats(partySelectedFilters, regionSelectedFilters, statusSelectedFilters,"",mNavigationUrl);
        } else if (getParentFragment() != null && getParentFragment() instanceof ConstituencyContainerFragment) {
            ConstituencyContainerFragment containerFragment = ((ConstituencyContainerFragment) getParentFragment());
            containerFragment.getUrl();
            presenter.fetchAllSeats(partySelectedFilters, regionSelectedFilters, statusSelectedFilters,"", ((ConstituencyContainerFragment) getParentFragment()).getUrl());
        }
    }

    @Override
    public void onClick(View view) {
        // Filter taps only ask the presenter for options; the dialog opens later, when the
        // presenter calls one of the onFilterBy...ParametersAvailable methods.
        switch (view.getId()) {
            case R.id.tv_filter_by_party:
                presenter.getFilterParametersByParty();
                break;
            case R.id.tv_filter_by_region:
                presenter.getFilterParameterByRegion();
                break;
            case R.id.tv_filter_by_status:
                presenter.getFilterParameterByStatus();
                break;
            case R.id.iv_clear_party_selected_filters:
                partySelectedFilters.clear();
                // Clearing party with status also empty hides the status and party rows, and if
                // region is empty too the presenter's filters are cleared and the whole container
                // is hidden. With status set but region empty, the region and party rows are
                // hidden; with both set, only the party row is hidden.
                if (statusSelectedFilters.size() == 0) { //checking if no others filters are selected
                    statusSelectedFilters.clear();
                    llSelectedStatusFilters.setVisibility(View.GONE);
                    llSelectedPartyFilters.setVisibility(View.GONE);
                    if(regionSelectedFilters.size() == 0) {
                        presenter.clearSelectedFilters();
                        llSelectedRegionFilters.setVisibility(View.GONE);
                        llSelectedFilters.setVisibility(View.GONE);
                    }
                } else if(regionSelectedFilters.size() == 0) {
                    regionSelectedFilters.clear();
                    llSelectedRegionFilters.setVisibility(View.GONE);
                    llSelectedPartyFilters.setVisibility(View.GONE);
                }
                else {
                    llSelectedPartyFilters.setVisibility(View.GONE);
                }
                // Every clear, whichever branch ran, ends by re-querying with the remaining
                // selections and the current query.
                presenter.getFilterData(partySelectedFilters, statusSelectedFilters, regionSelectedFilters,searchQuery);
                break;
            case R.id.iv_clear_status_selected_filters:
                statusSelectedFilters.clear();
                // Mirrors the party case with party and status swapped; e.g. party [A] and region
                // [] hide the region and status rows and keep the party row.
                if (partySelectedFilters.size() == 0) { //checking if no others filters are selected
                    partySelectedFilters.clear();
                    llSelectedStatusFilters.setVisibility(View.GONE);
                    llSelectedPartyFilters.setVisibility(View.GONE);
                    if(regionSelectedFilters.size() == 0) {
                        presenter.clearSelectedFilters();
                        llSelectedRegionFilters.setVisibility(View.GONE);
                        llSelectedFilters.setVisibility(View.GONE);
                    }
                } else if(regionSelectedFilters.size() == 0) {
                    regionSelectedFilters.clear();
                    llSelectedRegionFilters.setVisibility(View.GONE);
                    llSelectedStatusFilters.setVisibility(View.GONE);
                }
                else {
                    llSelectedStatusFilters.setVisibility(View.GONE);
                }
                presenter.getFilterData(partySelectedFilters, statusSelectedFilters, regionSelectedFilters,searchQuery);
                break;
            case R.id.iv_clear_region_selected_filters:
                regionSelectedFilters.clear();
                // Mirrors the party case for region; e.g. with party [] and status [], all rows
                // are hidden and the presenter's filters are cleared before the re-query.
                if (partySelectedFilters.size() == 0) { //checking if no others filters are selected
                    partySelectedFilters.clear();
                    llSelectedRegionFilters.setVisibility(View.GONE);
                    llSelectedPartyFilters.setVisibility(View.GONE);
                    if(statusSelectedFilters.size() == 0) {
                        presenter.clearSelectedFilters();
                        llSelectedStatusFilters.setVisibility(View.GONE);
                        llSelectedFilters.setVisibility(View.GONE);
                    }

                } else if(statusSelectedFilters.size() == 0) {
                    statusSelectedFilters.clear();
                    llSelectedStatusFilters.setVisibility(View.GONE);
                    llSelectedRegionFilters.setVisibility(View.GONE);
                   }else {
                    llSelectedRegionFilters.setVisibility(View.GONE);
                }
                // Re-queries with whatever selections remain after the region list was emptied.
                presenter.getFilterData(partySelectedFilters, statusSelectedFilters, regionSelectedFilters,searchQuery);
                break;
        }
    }

    public void onSearchQuerySubmit(String query) {
        // A blank query starts no fetch and leaves searchQuery unchanged, but the keyboard is
        // still hidden below.
        if (!TextUtils.isEmpty(query.trim())) {
            // The query is stored so later filter changes and clears send it along; an empty field
            // resets it through the text watcher.
            searchQuery=query;
            if (!TextUtils.isEmpty(mNavigationUrl)) {
                presenter.fetchAllSeats(partySelectedFilters, regionSelectedFilters, statusSelectedFilters,searchQuery,mNavigationUrl);
            } else if (getParentFragment() != null && getParentFragment() instanceof ConstituencyContainerFragment) {
                ConstituencyContainerFragment containerFragment = ((ConstituencyContainerFragment) getParentFragment());
                containerFragment.getUrl();
                presenter.fetchAllSeats(partySelectedFilters, regionSelectedFilters, statusSelectedFilters,searchQuery, ((ConstituencyContainerFragment) getParentFragment()).getUrl());
            }
        }
         // Hiding the keyboard happens whether or not a fetch was started.
         ApplicationUtils.hideSoftKeyboard(getActivity());
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clearing the field here fires the text watcher, which resets the query and refetches
        // with the current filters, so returning to the screen shows an unsearched list.
        searchQuery="";
        etSearchQuery.setText("");
        etSearchQuery.clearFocus();
    }

    @Override
    public void onDestroyView() {
        // cleanUp runs before detachView so the presenter releases its work while the view is
        // still attached; presenter is null only if no view was ever created.
        if(presenter!=null){
            presenter.cleanUp();
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Nothing is added beyond the base class, since the presenter is already released in
        // onDestroyView.
        super.onDestroy();
    }
}
