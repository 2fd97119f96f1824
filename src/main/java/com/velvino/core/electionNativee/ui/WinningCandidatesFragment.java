/*
 * Shows the winning candidates list with text search, a party filter dialog, pull-to-refresh and
 * timed auto refresh. All loading is handed to a WinningCandidatesPresenter created in
 * onCreateView. The page URL comes from the fragment arguments, or else from a parent
 * AllSeatsContainerFragment. Every load goes through presenter.fetchAllSeats with the current
 * filters, query and URL. The presenter answers through updateAllSeats, which swaps the adapter
 * list and re-arms auto refresh, and through showProgress, which is forwarded to the parent
 * container.
 */
package com.velvino.core.electionNativee.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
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

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Section;
import com.velvino.core.electionNativee.adapter.WinningCandidateAdapter;
import com.velvino.core.electionNativee.pojo.CandidateDetailData;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.electionNativee.ui.infographics.callback.ListCallback;
import com.velvino.core.views.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.WinningCandidatesContract;

public class WinningCandidatesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,WinningCandidatesContract.CandidatesView {

    private static final String NAVIGATION_URL = "navigation_url";
    private static final String TITLE = "title";
    private static final String NAVIGATION_POSITION = "navigation_position";
    private static final String SECTION_POSITION = "section_position";
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Ties the filter dialog's result, delivered through setTargetFragment, back to
     * onActivityResult.
     */
    private final int FILTER_DIALOG_REQUEST_CODE = 10022;
    LinearLayout selectedFiltersLayout;
    ImageView clearFiltersButton, searchButton;
    TextView selectedFiltersText, filterByPartyText;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView candidatesRecyclerView;
    EditText searchEditText;
    private String mNavigationUrl, mTitle;
    private WinningCandidateAdapter winningCandidateAdapter;
    private int mNavigationPosition, mSectionPosition;
    private WinningCandidatesPresenter presenter;
    /**
     * mFilters caches the party list so later clicks open the dialog without asking the presenter
     * again. selectedFilters holds the parties chosen so far; it stays null until the first dialog
     * result.
     */
    private List<String> mFilters, selectedFilters;
    private String searchQuery;

    /**
     * Arguments are placed in a Bundle so they survive the fragment being recreated; onCreate
     * reads them back.
     */
    public static WinningCandidatesFragment newInstance(String navigationUrl, int sectionPosition,
                                                        String title, int navigationPosition) {
        WinningCandidatesFragment winningCandidatesFragment = new WinningCandidatesFragment();
        Bundle bundle = new Bundle();
        bundle.putString(NAVIGATION_URL, navigationUrl);
        bundle.putString(TITLE, title);
        bundle.putInt(NAVIGATION_POSITION, navigationPosition);
        bundle.putInt(SECTION_POSITION, sectionPosition);
        winningCandidatesFragment.setArguments(bundle);
        return winningCandidatesFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mNavigationUrl = bundle.getString(NAVIGATION_URL);
            mTitle = bundle.getString(TITLE);
            mNavigationPosition = bundle.getInt(NAVIGATION_POSITION);
            mSectionPosition = bundle.getInt(SECTION_POSITION);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_winning_candidates, container, false);
        // A new presenter is created and attached for each view creation. Any previous one is
        // cleaned up and detached here, and the last one in onDestroy.
        if (presenter != null) {
            presenter.cleanUp();
            presenter.detachView();
        }
        presenter = new WinningCandidatesPresenter();
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // The fragment's own URL argument wins. Otherwise the parent's URL is used and kept in
        // mNavigationUrl for later calls.
        if (!TextUtils.isEmpty(mNavigationUrl)) {
            presenter.fetchAllSeats(null, null, mNavigationUrl);
        } else if (getParentFragment() != null && getParentFragment() instanceof AllSeatsContainerFragment) {
            mNavigationUrl = ((AllSeatsContainerFragment) getParentFragment()).getUrl();
            presenter.fetchAllSeats(null, null, mNavigationUrl);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // If the field held text, clearing it fires the TextWatcher set in initViews with empty
        // text. That clears the presenter's query and reloads the list with the current filters
        // only.
        searchQuery="";
        searchEditText.setText("");
        searchEditText.clearFocus();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Must run before any load: it creates the adapter that updateAllSeats fills and registers the
     * listeners that call into the presenter.
     */
    private void initViews(View view) {
        clearFiltersButton = (ImageView) view.findViewById(R.id.iv_clear_selected_filters);
        selectedFiltersLayout = (LinearLayout) view.findViewById(R.id.ll_selected_filters);
        selectedFiltersText = (TextView) view.findViewById(R.id.tv_selected_filters);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        candidatesRecyclerView = (RecyclerView) view.findViewById(R.id.rv_winning_candidates);
        filterByPartyText = (TextView) view.findViewById(R.id.tv_filter_by_party);
        searchEditText = (EditText) view.findViewById(R.id.et_search_query);
        searchButton = (ImageView) view.findViewById(R.id.iv_search);
        swipeRefreshLayout.setOnRefreshListener(this);
        clearFiltersButton.setOnClickListener(this);
        filterByPartyText.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // Only the keyboard's search action submits; other actions return false so their
                // default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchQuerySubmit(searchEditText.getText().toString().trim());
                    handled = true;
                }
                return handled;
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only an emptied field reacts here; typing does not search until the query is
                // submitted.
                if (charSequence.length() == 0) {
                    presenter.clearSearchQuery();
                    presenter.fetchAllSeats(selectedFilters, "", mNavigationUrl);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The section at these two positions supplies the status colour and the sponsor URL. The
        // colour is stored without '#', so "FF0000" becomes "#FF0000". If the colour is null or
        // Color.parseColor rejects it, color stays 0.
        Section section = ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPosition);
        int color = 0;
        if (section.getStatusColor() != null){
            try {
                color = Color.parseColor("#" + section.getStatusColor());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        winningCandidateAdapter = new WinningCandidateAdapter(color,mTitle);
        winningCandidateAdapter.setSponsorsUrl(section.getSponsorUrl());
        candidatesRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        candidatesRecyclerView.setAdapter(winningCandidateAdapter);
    }


    @Override
    public void showError(String message) {
        LogUtils.LOGE(TAG, message);
    }

    @Override
    public void showProgress(boolean showProgress) {
        // Progress is shown only through a parent AllSeatsContainerFragment; with any other
        // parent, or none, the call does nothing.
        if (getParentFragment() != null && getParentFragment() instanceof AllSeatsContainerFragment) {
            ((AllSeatsContainerFragment) getParentFragment()).showHideProgress(showProgress);
        }
    }

    @Override
    public void updateAllSeats(List<CandidateDetailData> candidateDetailDataList) {
        // Stops the swipe spinner if this update came from a pull. The new list is then swapped
        // in, and the presenter schedules the next auto refresh, so each delivered list starts a
        // new timer.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        winningCandidateAdapter.swapList(candidateDetailDataList);
        presenter.enableAutoRefresh();
    }

    public void onFilterClicked() {
        // With no cached list, the presenter builds one from the last loaded candidates. If
        // nothing is loaded yet it never calls back, so no dialog opens; a failure is ignored.
        if (mFilters != null && !mFilters.isEmpty()) {
            openFilterDialog(mFilters);
        } else {
            presenter.fetchFilters(new ListCallback<String>() {
                @Override
                public void onSuccess(ArrayList<String> list) {
                    mFilters = list;
                    openFilterDialog(list);
                }

                @Override
                public void onFailure(Throwable throwable) {

                }
            });
        }

    }

    public void onSearchQuerySubmit(String searchQuery) {
        // A blank query only hides the keyboard. Otherwise the query is saved, the parent
        // container's URL is taken if none is known yet, and the list is loaded with the current
        // filters.
        if (!TextUtils.isEmpty(searchQuery.trim())) {
            this.searchQuery = searchQuery;
            if (TextUtils.isEmpty(mNavigationUrl) && getParentFragment() instanceof AllSeatsContainerFragment) {
                mNavigationUrl = ((AllSeatsContainerFragment) getParentFragment()).getUrl();
            }
            presenter.fetchAllSeats(selectedFilters, this.searchQuery, mNavigationUrl);
        }
        ApplicationUtils.hideSoftKeyboard(getActivity());
    }


    private void openFilterDialog(List<String> list) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_SEARCH_BY_STATUS", false);
        // The cast holds for lists delivered by the presenter's fetchFilters, which always passes
        // a new ArrayList.
        bundle.putStringArrayList("LIST_FILTER", (ArrayList<String>) list);
        CandidateFilterDialogFragment candidateFilterDialogFragment = new CandidateFilterDialogFragment();
        candidateFilterDialogFragment.setTargetFragment(this, FILTER_DIALOG_REQUEST_CODE);
        candidateFilterDialogFragment.setArguments(bundle);
        candidateFilterDialogFragment.show(getFragmentManager(), "");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILTER_DIALOG_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The field text is read again here so the chosen filters and any typed query apply
            // together.
            searchQuery = searchEditText.getText().toString().trim();
            if (data != null && data.getStringArrayListExtra("FILTERS") != null) {
                // New parties are merged into the existing selection in order, without duplicates:
                // [A, B] plus a result of [B, C] gives [A, B, C]. With no prior selection, the
                // returned list is adopted as it is.
                if (selectedFilters != null && !selectedFilters.isEmpty()) {
                    List<String> list = data.getStringArrayListExtra("FILTERS");
                    for (int i = 0; i < list.size(); i++) {
                        if (!selectedFilters.contains(list.get(i))) {
                            selectedFilters.add(list.get(i));
                        }
                    }
                } else {
                    selectedFilters = data.getStringArrayListExtra("FILTERS");
                }
                updateSelectedFiltersText(selectedFilters);
                presenter.fetchAllSeats(selectedFilters, searchQuery, mNavigationUrl);

            }
        }
    }

    /**
     * Shows at most three party names. One gives "Party: A", two give "Party: A, B", and three or
     * more give the first three followed by "...", so [A, B, C, D] gives "Party: A, B, C...". The
     * size is read from selectedFilters and the names from list; the one caller passes the same
     * list.
     */
    private void updateSelectedFiltersText(List<String> list) {
        selectedFiltersLayout.setVisibility(View.VISIBLE);
        StringBuilder selectedString = new StringBuilder();
        if (selectedFilters.size() == 1) {
            selectedString.append("Party: ").append(list.get(0));
        } else if (selectedFilters.size() == 2) {
            selectedString.append("Party: ").append(list.get(0)).append(", ").append(list.get(1));
        } else {
            selectedString.append("Party: ").append(list.get(0)).append(", ").append(list.get(1)).append(", ").append(list.get(2)).append("...");
        }
        selectedFiltersText.setText(selectedString.toString());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                onSearchQuerySubmit(searchEditText.getText().toString().trim());
                break;
            case R.id.tv_filter_by_party:
                onFilterClicked();
                break;
            case R.id.iv_clear_selected_filters:
                // The presenter may hold the very list object it was given in fetchAllSeats, so
                // the selection is cleared on both sides before the full list is reloaded. The
                // text in the search field is left as it is.
                if (presenter != null)
                    presenter.clearSelectedFilters();
                selectedFilters.clear();
                searchQuery = "";
                selectedFiltersLayout.setVisibility(View.GONE);
                presenter.fetchAllSeats(null, null, mNavigationUrl);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A swipe reloads with the live field text rather than the stored searchQuery, so text
        // that was typed but not yet submitted applies too.
        presenter.fetchAllSeats(selectedFilters, searchEditText.getText().toString().trim(), mNavigationUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cleanUp cancels any pending auto refresh. detachView makes responses still in flight
        // skip their view updates.
        if (presenter != null) {
            presenter.cleanUp();
            presenter.detachView();
        }
    }
}
