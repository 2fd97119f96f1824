/*
 * Shows a searchable candidate list that can be filtered by gender, using a presenter that fetches
 * data and calls back into this view. newInstance stores the settings as arguments, onCreate reads
 * them, and onViewCreated creates the presenter, adapter and views before starting the first
 * fetch. The presenter reports progress through showLoading and hideLoading, which drive the swipe
 * spinner, and delivers rows through updateCandidates into the adapter. Swipe refresh, the search
 * key, the male and female labels and setGender each start a new fetch with different gender flags
 * and query text. The close button asks the parent container fragment to remove this fragment.
 */
package com.velvino.core.electionNativee.ui.infographics.base;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.electionNativee.ui.infographics.agewise.AgeWiseContainerFragment;
import com.velvino.core.electionNativee.ui.infographics.common.CommonAdapter;
import com.velvino.core.electionNativee.ui.infographics.common.CommonMvpPresenter;
import com.velvino.core.electionNativee.ui.infographics.common.CommonMvpView;
import com.velvino.core.electionNativee.ui.infographics.common.CommonPresenter;
import com.velvino.core.electionNativee.ui.infographics.pojo.Candidate;

import java.util.ArrayList;

public class Common2Fragment extends Fragment implements View.OnClickListener, CommonMvpView {

    private CommonMvpPresenter<CommonMvpView> presenter;
    private String itemType;
    private String dataUrl;
    private String statusColorInner;
    private String sponsors;
    private String selectedGender;
    private RecyclerView rvCandidates;
    private CommonAdapter adapter;
    private EditText etSearch;
    private TextView tvMale, tvFemale;
    private SwipeRefreshLayout swipeRefreshLayout;

    public Common2Fragment() {
        // Required empty public constructor
    }

    /**
     * Settings go into the arguments bundle rather than fields, so Android restores them when it
     * recreates the fragment. The keys must match the ones onCreate reads.
     */
    public static Common2Fragment newInstance(String itemType, String dataUrl, String statusColorInner, String sponsors, String selectedGender) {
        Common2Fragment fragment = new Common2Fragment();
        Bundle args = new Bundle();
        args.putString("item_type", itemType);
        args.putString("data_url", dataUrl);
        args.putString("status_color_inner", statusColorInner);
        args.putString("sponsors", sponsors);
        args.putString("sel_gender", selectedGender);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            itemType = getArguments().getString("item_type", null);
            dataUrl = getArguments().getString("data_url", null);
            statusColorInner = getArguments().getString("status_color_inner", null);
            sponsors = getArguments().getString("sponsors", null);
            // The default "all" matches neither "male" nor "female", so the first fetch then runs
            // with both gender flags false.
            selectedGender = getArguments().getString("sel_gender", "all");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is attached on every view creation, before any fetch, so its callbacks
        // reach this fragment.
        presenter = new CommonPresenter<>();
        presenter.attachView(this);
        // The adapter gets its row type, color pair and sponsor data from the arguments read in
        // onCreate.
        adapter = new CommonAdapter(itemType, statusColorInner, sponsors);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        // Refresh clears the search box and fetches with both gender flags false, so it drops any
        // active gender filter as well as the query.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // etSearch is assigned further down, but this listener only runs after
                // onViewCreated has finished, so the field is set by then.
                etSearch.setText("");
                presenter.fetchCandidates(dataUrl, false, false, "");
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        etSearch = (EditText) view.findViewById(R.id.et_search_query);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the search action is consumed. Returning false for other actions lets the
                // default editor handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The query is trimmed and lowercased, so "  Ram " is sent as "ram". A search
                    // always resets both gender flags to false.
                    presenter.fetchCandidates(dataUrl, false, false, etSearch.getText().toString().trim().toLowerCase());
                    handled = true;
                }
                return handled;
            }
        });
        tvMale = (TextView) view.findViewById(R.id.tv_male);
        tvMale.setOnClickListener(this);
        tvFemale = (TextView) view.findViewById(R.id.tv_female);
        tvFemale.setOnClickListener(this);
        rvCandidates = (RecyclerView) view.findViewById(R.id.rv_candidates);
        rvCandidates.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCandidates.setAdapter(adapter);
        // "male" gives flags (true, false), "female" gives (false, true), and any other value
        // gives (false, false).
        presenter.fetchCandidates(dataUrl, selectedGender.equals("male"), selectedGender.equals("female"), "");
    }

    @Override
    public void showLoading() {
        // This skips the call when the spinner is already running, for example after a user swipe
        // started it.
        if (swipeRefreshLayout.isRefreshing()) return;
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (!swipeRefreshLayout.isRefreshing()) return;
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void updateCandidates(ArrayList<Candidate> candidates) {
        // A null result is ignored and the current rows stay on screen. An empty list is passed
        // on, and the adapter then shows no rows at all.
        if (candidates != null)
            adapter.swapData(candidates);
    }

    @Override
    public void onClick(View view) {
        // The gender labels fetch with an empty query, so any text typed in the search box is not
        // applied.
        switch (view.getId()) {
            case R.id.tv_male:
                presenter.fetchCandidates(dataUrl, true, false, "");
                break;
            case R.id.tv_female:
                presenter.fetchCandidates(dataUrl, false, true, "");
                break;
            case R.id.iv_close:
                // The cast assumes the parent is an AgeWiseContainerFragment. Any other parent
                // type would throw ClassCastException.
                if(getParentFragment() != null)
                    ((AgeWiseContainerFragment)getParentFragment()).closeGenderFragment();
                break;
        }
    }

    public void setGender(String gender) {
        // presenter is only set in onViewCreated, so calls made before the view exists are
        // dropped. The gender string maps to flags the same way as in the first fetch.
        if(presenter != null)
        {
            presenter.fetchCandidates(dataUrl, gender.equals("male"), gender.equals("female"), "");
        }

    }
}
