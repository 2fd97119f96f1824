/*
 * Shows one election result page. On view creation it reads the section config from ConfigManager
 * by section and navigation position, picks the past-year or assembly/national column layout, and
 * asks a ResultsPresenter to fetch the configured URL. The presenter calls back with progress, an
 * error or a Dtype, and updateResult fills in the lead/result total, the target line, the pie
 * chart and one inflated row per party, then asks the presenter to schedule the next automatic
 * fetch. Pull-to-refresh fetches again and resets the Taboola ad state. The ad is requested right
 * after data arrives when the scroll view cannot scroll; otherwise it is requested from
 * isTaboolaViewVisible, with this fragment registered as the scroll listener.
 */
package com.velvino.core.electionNativee.ui.electionresult;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Section;
import com.velvino.core.electionNativee.ui.electionresult.custom.ResultsPieChart;
import com.velvino.core.electionNativee.ui.electionresult.model.Dtype;
import com.velvino.core.electionNativee.ui.electionresult.model.Party;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.velvino.core.electionNativee.utils.TaboolaElectionFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;
import com.cyratra.android.TaboolaWidget;

import java.util.Locale;

public class ResultsFragment extends TaboolaElectionFragment implements SwipeRefreshLayout.OnRefreshListener, ResultsContract.ResultsViewImpl,
        TaboolaElectionFragment.ViewVisibleImpl {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String NAVIGATION_URL = "navigation_url";
    private static final String TITLE = "title";
    private static final String NAVIGATION_POSITION = "navigation_position";
    private static final String SECTION_POSITION = "section_position";
    ProgressBar progressBar;
    RobotoBoldTextView resultsOverTotalText;
    RobotoRegularTextView halfwayText;
    ResultsPieChart pieChart;
    LinearLayout resultsContainer;
    ResultsPresenter presenter;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView belowText;
    private final String TAG = getClass().getSimpleName();
    private String navigationUrl;
    private String title;
    private int navigationPosition;
    private int sectionPosition;
    private FocusAwareScrollView scrollView;
    private boolean isScrollable;
    private TaboolaElectionFragment.ViewVisibleImpl mScrollViewListener;
    /**
     * Last election year from the section config; a non-empty value selects the past-year layout
     * both in initViews and in the per-party columns of updateResult.
     */
    private String mHistoryData;


    /**
     * Arguments go into a Bundle rather than fields because Android keeps the Bundle when it
     * re-creates the fragment.
     */
    public static ResultsFragment newInstance(String url, int sectionPostion, String title, int navigationPosition) {
        ResultsFragment resultsFragment = new ResultsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(NAVIGATION_URL, url);
        bundle.putString(TITLE, title);
        bundle.putInt(NAVIGATION_POSITION, navigationPosition);
        bundle.putInt(SECTION_POSITION, sectionPostion);
        resultsFragment.setArguments(bundle);
        return resultsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: a null URL, so no fetch happens, and
        // positions of 0.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            navigationUrl = bundle.getString(NAVIGATION_URL);
            title = bundle.getString(TITLE);
            navigationPosition = bundle.getInt(NAVIGATION_POSITION);
            sectionPosition = bundle.getInt(SECTION_POSITION);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_results, container, false);
        // A new presenter is created for each view and attached here, before onViewCreated runs
        // initViews and its first fetchResult, so the first callbacks already reach this view.
        presenter = new ResultsPresenter();
        presenter.attachView(this);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fragment is its own visibility listener; the same reference is registered again in
        // onRefresh.
        mScrollViewListener = this;
        initViews(view);
        // Checked once per view: it decides whether the ad waits for scrolling or is requested
        // directly after the data loads.
        isScrollable = canScroll(scrollView);
        if (isScrollable) {
            setScrollListener(mScrollViewListener, scrollView);
        }
    }

    /**
     * Binds every view before the first fetch, because the presenter's callbacks write into these
     * views.
     */
    private void initViews(View rootView) {
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);

        progressBar = rootView.findViewById(R.id.progress_bar);
        resultsOverTotalText = rootView.findViewById(R.id.tv_results_over_total);
        halfwayText = rootView.findViewById(R.id.tv_halfway);
        pieChart = rootView.findViewById(R.id.results_pie_chart);
        resultsContainer = rootView.findViewById(R.id.ll_results_row_container);
        belowText = rootView.findViewById(R.id.tv_below);
        taboolaView = rootView.findViewById(R.id.taboola_view);
        scrollView = rootView.findViewById(R.id.nestedScrollResult);

        TextView tvPastYear = rootView.findViewById(R.id.tv_past_year);
        LinearLayout assemblyNationalView = rootView.findViewById(R.id.ll_assembly_national_view);
        View viewAssemblyNational = rootView.findViewById(R.id.view_assembly_national);
        mHistoryData = ConfigManager.getInstance().getSection(sectionPosition, navigationPosition).getLastElectionYr();

        // A non-empty last year shows the year label and hides the assembly/national header and
        // its divider; an empty one does the reverse.
        if (!TextUtils.isEmpty(mHistoryData)) {
            assemblyNationalView.setVisibility(View.GONE);
            tvPastYear.setVisibility(View.VISIBLE);
            viewAssemblyNational.setVisibility(View.GONE);

            tvPastYear.setText(mHistoryData);

        } else {
            assemblyNationalView.setVisibility(View.VISIBLE);
            tvPastYear.setVisibility(View.GONE);
            viewAssemblyNational.setVisibility(View.VISIBLE);

        }
        Section section = ConfigManager.getInstance().getSection(sectionPosition, navigationPosition);
        pieChart.setAwaitedStrokeColor(section.getStatusColor());
        // With an empty URL nothing is fetched, and the page stays without data.
        if (!TextUtils.isEmpty(navigationUrl)) {
            presenter.fetchResult(navigationUrl);
        }
    }

    @Override
    public void showError(String message) {
        LogUtils.LOGD(TAG, "showError: " + message);
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void shouldShowProgress(boolean shouldShow) {
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift.
        progressBar.setVisibility(shouldShow ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void updateResult(Dtype mapData) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Counts arrive as strings, and a null or non-numeric value throws NumberFormatException.
        // For example, leads "40", results "12" and total "90" give "52 / 90".
        int totalLeadCount = Integer.valueOf(mapData.getTotalLeads()) + Integer.valueOf(mapData.getTotalResults());
        int totalSeats = Integer.parseInt(mapData.getTotal());
        resultsOverTotalText.setText(String.format(Locale.getDefault(), "%d / %d", totalLeadCount, totalSeats));

        // Without a halfway value from the server, the majority target is computed. For 90 seats
        // (even) it is 90/2+1 = 46; for 91 seats (odd) it is (91+1)/2 = 46.
        if (TextUtils.isEmpty(mapData.getHalfway())) {
            if (totalSeats % 2 == 0) {
                halfwayText.setText(String.format(Locale.getDefault(), "Target %s", String.valueOf((totalSeats / 2) + 1)));
            } else {
                halfwayText.setText(String.format(Locale.getDefault(), "Target %s", String.valueOf((totalSeats + 1) / 2)));
            }
        } else {
            halfwayText.setText(String.format(Locale.getDefault(), "Target %s", mapData.getHalfway()));
        }

        pieChart.setData(mapData);

        // Old rows are cleared first so that each refresh replaces the list instead of appending
        // duplicates.
        resultsContainer.removeAllViews();
        // Without a context (fragment detached) no rows are built, but the totals, chart and below
        // text still update.
        if (getContext() != null) {
            for (Party party : mapData.getP()) {
                View row = LayoutInflater.from(getContext()).inflate(R.layout.layout_row_election_results, resultsContainer, false);
                ImageView partyColor = row.findViewById(R.id.iv_party_color);
                RobotoRegularTextView partyName = row.findViewById(R.id.tv_party_name);
                RobotoRegularTextView partyResultsCount = row.findViewById(R.id.tv_results);
                RobotoRegularTextView assemblyYearly = row.findViewById(R.id.tv_assembly_stat);
                RobotoRegularTextView nationalYearly = row.findViewById(R.id.tv_national_stat);
                // The colour value comes without '#'. Malformed hex makes Color.parseColor throw
                // IllegalArgumentException. A party without a colour gets a clear bullet.
                partyColor.setBackgroundColor(TextUtils.isEmpty(party.getCol()) ? Color.TRANSPARENT
                        : Color.parseColor(String.format(Locale.getDefault(), "#%s", party.getCol())));
                // The count takes the party colour only in the past-year layout and never for
                // "others" (any case) or a party without one; otherwise it uses the default story
                // text colour.
                if (!TextUtils.isEmpty(mHistoryData) && !TextUtils.isEmpty(party.getNm()) && !party.getNm().equalsIgnoreCase("others")
                        && !TextUtils.isEmpty(party.getCol())) {
                    partyResultsCount.setTextColor(Color.parseColor(String.format(Locale.getDefault(), "#%s", party.getCol())));
                } else if(partyResultsCount.getContext() != null && partyResultsCount.getContext().getResources() != null){
                    partyResultsCount.setTextColor(partyResultsCount.getContext().getResources().getColor(R.color.native_story_text));
                }

                partyName.setText(party.getNm());
                partyResultsCount.setText(party.getLeadPlusResults());
                // In the past-year layout the first stat column shows the historical leads and the
                // second shows the lead change. Otherwise the first column shows the change and
                // the second shows the LS change.
                if (!TextUtils.isEmpty(mHistoryData)) {
                    assemblyYearly.setText(party.getHistoryleads());
                    nationalYearly.setText(party.getLeadPlusResultsChange());
                } else {
                    assemblyYearly.setText(party.getLeadPlusResultsChange());
                    nationalYearly.setText(party.getLeadPlusResultsChangeLS());
                }
                resultsContainer.addView(row);
            }
        }

        Section section = ConfigManager.getInstance().getSection(sectionPosition, navigationPosition);
        if(section != null) {
            if(!TextUtils.isEmpty(section.getBelowText())) {
                // A '|' in the configured text becomes a line break.
                belowText.setText(section.getBelowText().replace("|", "\n"));
            }
        }

        // Only a successful update schedules the next fetch, so after a failed fetch automatic
        // updates stop until a manual refresh succeeds.
        presenter.enableAutoUpdate();
        // When the view cannot scroll, the ad is requested once per load; onRefresh clears
        // isTaboolaAdLoaded so that the next load requests it again.
        if (!isScrollable) {
            if (!isTaboolaAdLoaded)
            {
                showTaboolaAd(null, title);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any automatic fetch that the presenter has posted.
        presenter.cleanUp();
    }

    @Override
    public void onRefresh() {
        // Clearing the ad flag and registering the scroll listener again lets the ad be requested
        // once more for the new data.
        if (!TextUtils.isEmpty(navigationUrl)) {
            isTaboolaAdLoaded = false;
            if (isScrollable) {
                setScrollListener(mScrollViewListener, scrollView);
            }
            presenter.fetchResult(navigationUrl);
        }
    }
    @Override
    public void isTaboolaViewVisible() {
        showTaboolaAd(null, title);
    }
}
