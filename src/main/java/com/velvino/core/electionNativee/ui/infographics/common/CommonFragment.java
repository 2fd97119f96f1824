/*
 * Shows a pull-to-refresh list of candidates ordered by criminal cases or total assets, with male
 * and female filter buttons and a search box. onViewCreated builds the views, then creates a
 * CommonPresenter, attaches this fragment and starts the first fetch. The presenter reports back
 * through showLoading, updateCandidates and hideLoading. Each user action (pull to refresh,
 * search, gender tap) becomes a new fetchCandidates call that carries its filter, and
 * updateCandidates sorts the result by item type before handing it to CommonAdapter. onDestroyView
 * releases the presenter's cached list.
 */
package com.velvino.core.electionNativee.ui.infographics.common;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.electionNativee.ui.infographics.base.BaseExtendedInfographicsFragment;
import com.velvino.core.electionNativee.ui.infographics.pojo.Candidate;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class CommonFragment extends BaseExtendedInfographicsFragment
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, CommonMvpView {
    /**
     * Item types checked in initViews and updateCandidates. Age-wise gets the criminal-record
     * heading, and its comparator returns 0, so it keeps the incoming order.
     */
    public static final String TYPE_AGE_WISE = "age-wise";
    public static final String TYPE_CRIMINAL = "criminal";
    public static final String TYPE_WEALTH = "wealth";

    /**
     * Created in onViewCreated on the calling thread. It posts the search fetch and the adapter
     * hookup so they run after the current callback returns.
     */
    private Handler handler;
    private TextView tvTotalCandidates;
    private EditText etSearchQuery;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CommonAdapter commonAdapter;

    /**
     * Created and attached in onViewCreated, so it exists only once the view has been built.
     */
    private CommonMvpPresenter<CommonMvpView> mPresenter;

    public CommonFragment() {
    }

    /**
     * Packs every value into the argument bundle under fixed keys, so the values come back through
     * setArguments when the fragment is recreated.
     */
    public static CommonFragment newInstance(
            int navPosition, int sectionPosition, String navTitle, String sectionTitle, String tabTitle,
            String itemType, String dataURL, String statusColor, String statusColorInner, String sponsors
    ) {
        Bundle args = new Bundle();
        args.putInt("nav_pos", navPosition);
        args.putInt("sec_pos", sectionPosition);
        args.putString("nav_title", navTitle);
        args.putString("sec_title", sectionTitle);
        args.putString("tab_title", tabTitle);
        args.putString("item_type", itemType);
        args.putString("data_url", dataURL);
        args.putString("status_color", statusColor);
        args.putString("status_color_inner", statusColorInner);
        args.putString("sponsors", sponsors);
        CommonFragment fragment = new CommonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        handler = new Handler();
        sendScreenViewGAEvent();
        initViews(view);

        // Fetch the candidates
        mPresenter = new CommonPresenter<>();
        // The view has to be attached before the fetch, because fetchCandidates calls showLoading
        // on it straight away.
        mPresenter.attachView(this);
        mPresenter.fetchCandidates(getDataURL());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the presenter's reused result list, so the next filter pass starts with a fresh
        // one.
        mPresenter.cleanUp();
    }

    private void initViews(View rootView) {
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);

        TextView tv = (TextView) rootView.findViewById(R.id.tv_heading);
        // Only the wealth type gets the assets heading; every other type, including age-wise, gets
        // the criminal-record heading.
        if (getItemType().equalsIgnoreCase(TYPE_WEALTH)) {
            tv.setText(getResources().getString(R.string.label_how_rich_are_your_mlas));
        } else {
            tv.setText(getResources().getString(R.string.label_criminal_record_of_your_mlas));
        }

        tvTotalCandidates = (TextView) rootView.findViewById(R.id.tv_total_candidates);

        rootView.findViewById(R.id.tv_male).setOnClickListener(this);
        rootView.findViewById(R.id.tv_female).setOnClickListener(this);

        etSearchQuery = (EditText) rootView.findViewById(R.id.et_search_query);
        etSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action triggers a query; returning false for other
                // actions leaves them to the system. The posted fetch sends the trimmed text with
                // both gender filters off, because the presenter ignores the query while a gender
                // filter is set.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.fetchCandidates(getDataURL(), false, false, etSearchQuery.getText().toString().trim());
                        }
                    });
                    handled = true;
                }
                return handled;
            }
        });

        final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_candidates);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commonAdapter = new CommonAdapter(getItemType(), getStatusColor(), getSponsors());
        // The adapter is attached on a later pass of the message queue, not during initViews.
        handler.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.setAdapter(commonAdapter);
            }
        });
    }

    @Override
    public void showLoading() {
        // The guard skips re-setting the spinner when a pull gesture has already started it.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void updateCandidates(ArrayList<Candidate> candidates) {
        // This sorts in place the presenter's own reused list, so a later fetch clears and refills
        // this same object.
        if (candidates != null) {
            try {
                Collections.sort(candidates, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareByItemType((Candidate) o1, (Candidate) o2);
                    }

                    public int compareByItemType(Candidate c1, Candidate c2) {
                        int diff = 0;
                        // Both comparators return a positive value when c2 should come first, so
                        // each type sorts from high to low.
                        switch (getItemType()) {
                            case TYPE_CRIMINAL:
                                // An empty value sorts after every non-empty one. The values
                                // are parsed as ints, so a non-numeric value throws, which ends
                                // the sort early. For example, c1 "3" and c2 "5" give 2, so c2
                                // sorts ahead.
                                if(!TextUtils.isEmpty(c1.getCasesTotal()) && !TextUtils.isEmpty(c2.getCasesTotal()))
                                diff = Integer.valueOf(c2.getCasesTotal()) - Integer.valueOf(c1.getCasesTotal());
                                else
                                diff = Boolean.compare(TextUtils.isEmpty(c1.getCasesTotal()), TextUtils.isEmpty(c2.getCasesTotal()));
                                break;
                            // Descending by total assets, parsed as BigInteger so large figures
                            // cannot overflow. For example, c1 "1000" and c2 "2500" give 1, so the
                            // 2500 candidate sorts first. If either value is empty, the pair
                            // compares equal.
                            case TYPE_WEALTH:
                                if(!TextUtils.isEmpty(c1.getTotalAssets()) && !TextUtils.isEmpty(c2.getTotalAssets()))
                                diff = new BigInteger(c2.getTotalAssets()).compareTo(new BigInteger(c1.getTotalAssets()));
                                break;
                        }
                        // Collections.sort is stable, so pairs that compare as 0 keep their
                        // incoming order.
                        return diff;
                    }
                });
            } catch (Exception e) {
                // Fail to sort the list
            }
            // If sorting threw, the list is still shown in whatever order it was left. The count
            // is the presenter's unfiltered total, not this list's size. It is set only when the
            // filtered list is non-empty, so an empty result leaves the previous text.
            if (candidates.size() > 0) {
                tvTotalCandidates.setText(String.format(Locale.getDefault(), "Total MLAs: %d", mPresenter.getTotalCandidates()));
            }
            commonAdapter.swapData(candidates);
        }
    }

    @Override
    public void onClick(View v) {
        // Each button replaces any earlier filter: male sets only filterMale, female sets only
        // filterFemale, and the search query is dropped.
        switch (v.getId()) {
            case R.id.tv_male:
                mPresenter.fetchCandidates(getDataURL(), true, false, null);
                break;

            case R.id.tv_female:
                mPresenter.fetchCandidates(getDataURL(), false, true, null);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the box and fetching with no filters returns the list to every candidate.
        etSearchQuery.setText("");
        if (mPresenter != null) {
            mPresenter.fetchCandidates(getDataURL());
        }
    }
}
