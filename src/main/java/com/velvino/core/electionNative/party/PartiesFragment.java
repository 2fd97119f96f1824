/*
 * Shows the party results table for one section of a navigation item, with six column headers, a
 * pull-to-refresh list and an ad area under a scroll view. newInstance builds the fragment. In
 * onCreateView it reads its positions and URLs back, then creates a presenter and attaches itself
 * to it. onViewCreated wires the views and asks for data a moment later. The presenter reports
 * back through showProgress, updatePartyHeaders and updatePersonalitesData, and the last of these
 * refills the list object the adapter was built with and then turns on auto update. Each pull to
 * refresh also sends a screen view to both analytics handlers.
 */
package com.velvino.core.electionNative.party;

import com.velvino.core.electionNativee.pojo.IndividualPartiesData;
import com.velvino.core.electionNativee.ui.PartiesAdapter;
import com.velvino.core.electionNativee.ui.PartiesContract;
import com.velvino.core.electionNativee.ui.PartiesPresenter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.analytics.ChartBeatAnalyticsHandler;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.velvino.core.electionNativee.utils.TaboolaElectionFragment;
import com.velvino.core.ui.BaseActivity;
import com.cyratra.android.TaboolaWidget;

import java.util.ArrayList;

public class PartiesFragment extends TaboolaElectionFragment implements PartiesContract.PartiesView, ApplicationConstants.Constants, TaboolaElectionFragment.ViewVisibleImpl {

    private View mRootView;
    private PartiesAdapter mAdapter;
    private PartiesPresenter mPresenter;
    /**
     * The one list given to the adapter in initViews; it is cleared and refilled in place and
     * never reassigned, so the adapter always reads the current rows.
     */
    private ArrayList<IndividualPartiesData> mData;
    private int mSectionPosition;
    private int mNavigationPosition;
    private String mNavigationUrl;

    private RecyclerView viewRecycler;
    private TextView tvHeader1;
    private TextView tvHeader2;
    private TextView tvHeader3;
    private TextView tvHeader4;
    private TextView tvHeader5;
    private TextView tvHeader6;
    private String title;
    private ProgressBar progressBar;
    private SwipeRefreshLayout viewSwipe;
    private String mLastElectionName;
    private String webUrl;
    private ViewVisibleImpl mScrollViewListener;
    private String mUrl;
    private FocusAwareScrollView nestedScrollView;

    /**
     * Keys written here must match the ones readArguments reads; a null webUrl is replaced there
     * by the configured default web URL.
     */
    public static PartiesFragment newInstance(String navigationUrl, int sectionPosition, String title, int navigationPosition, String webUrl) {
        PartiesFragment fragment = new PartiesFragment();
        Bundle args = new Bundle();
        args.putInt("section_position", sectionPosition);
        args.putInt("navigation_position", navigationPosition);
        args.putString("navigation_url", navigationUrl);
        args.putString("title", title);
        args.putString("web_url", webUrl);
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshParties() {
        // Resets the inherited ad-loaded flag and registers the scroll listener on
        // nestedScrollView again before asking for new data.
        isTaboolaAdLoaded = false;
        setScrollListener(mScrollViewListener, nestedScrollView);
        if (!TextUtils.isEmpty(mNavigationUrl)) {
            mPresenter.requestPartiesData(mNavigationPosition, mSectionPosition, mNavigationUrl);
        } else {
            // Without a URL no request will end the spinner that the swipe started, so it is
            // stopped here at once.
            showProgress(false);
        }
        // The screen name ends in this text, giving the form "navigation - section - Pull To
        // Refresh".
        trackScreen("Pull To Refresh");
    }

    /**
     * Unlike refreshParties, an empty URL does nothing here: no tracking and no change to the
     * spinner.
     */
    private void loadParties() {
        if (!TextUtils.isEmpty(mNavigationUrl)) {
            mPresenter.requestPartiesData(mNavigationPosition, mSectionPosition, mNavigationUrl);
        }
    }

    @Override
    public int getNavigationPosition() {
        return mNavigationPosition;
    }

    @Override
    public int getSectionPosition() {
        return mSectionPosition;
    }

    public final void initViews() {
        viewRecycler = mRootView.findViewById(R.id.recycler_view);
        tvHeader5 = mRootView.findViewById(R.id.tv_header5);
        tvHeader1 = mRootView.findViewById(R.id.tv_header1);
        tvHeader2 = mRootView.findViewById(R.id.tv_header2);
        tvHeader3 = mRootView.findViewById(R.id.tv_header3);
        tvHeader4 = mRootView.findViewById(R.id.tv_header4);
        tvHeader6 = mRootView.findViewById(R.id.tv_header6);
        progressBar = mRootView.findViewById(R.id.loader);
        viewSwipe = mRootView.findViewById(R.id.swipe_container);
        nestedScrollView = mRootView.findViewById(R.id.sv_parties);
        taboolaView = mRootView.findViewById(R.id.taboola_view);
        viewSwipe.setOnRefreshListener(() -> refreshParties());
        mData = new ArrayList<>();
        // initViews runs after onCreateView, so mPresenter already exists when the adapter
        // receives it.
        mAdapter = new PartiesAdapter(mData, getActivity(), mPresenter);
        viewRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        viewRecycler.setAdapter(mAdapter);
    }

    @Override
    public void isTaboolaViewVisible() {
        showTaboolaAd(mAdapter, title);
    }

    public final void readArguments() {
        if (getArguments() != null) {
            // -1 marks a missing position and is passed on unchanged to the presenter and to the
            // ConfigManager lookups.
            mSectionPosition = getArguments().getInt("section_position", -1);
            mNavigationPosition = getArguments().getInt("navigation_position", -1);
            mNavigationUrl = getArguments().getString("navigation_url", null);
            title = getArguments().getString("title");
            webUrl = getArguments().getString("web_url", ConfigManager.getInstance().getDefaultWebUrl());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_election_parties, container, false);
        // Arguments and presenter are set up here, before onViewCreated, because initViews and
        // loadParties there rely on both.
        readArguments();
        mPresenter = new PartiesPresenter();
        mPresenter.attachView(this);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.cleanUp();
            // Cleanup runs before detaching, and only if onCreateView created a presenter.
            mPresenter.detachView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ConfigManager.getInstance() != null) {
            // When the configuration has a navigation entry for this position, its title goes to
            // the hosting BaseActivity for its search view.
            Navigation navigation = ConfigManager.getInstance().getNavigation(mNavigationPosition);
            if (getActivity() != null && getActivity() instanceof BaseActivity && navigation != null) {
                ((BaseActivity) getActivity()).hideShowSearchView(navigation.getTitle());
            }
        }
        // The banner ad is requested on every resume, not only the first.
        loadBannerAd(mNavigationPosition, mSectionPosition, "www.newsportal.example/elections", false, -1, false, false, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mScrollViewListener = this;
        initViews();
        // Must come after initViews, which looks up nestedScrollView.
        setScrollListener(mScrollViewListener, nestedScrollView);
        // The request is posted through a Handler on the current thread and runs 100 ms later,
        // after view setup has returned.
        new Handler().postDelayed(() -> loadParties(), 100);
    }

    public final void trackScreen(String refresh) {
        // When the configuration or its section is missing, that part becomes an empty string,
        // giving a name such as " - section - Pull To Refresh".
        String navName = ConfigManager.getInstance() != null && ConfigManager.getInstance().getConfiguration() != null ? ConfigManager.getInstance().getConfiguration().getNavTilte(mNavigationPosition) : "";
        String sectionName = ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPosition) != null ? ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPosition).title : "";
        String screenName = navName + " - " + sectionName + " - " + refresh;
        GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), screenName, "");
        ChartBeatAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), webUrl, screenName);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean flag) {
        if (flag) {
            viewSwipe.setRefreshing(true);
        } else {
            // Switching off calls setRefreshing(false) only when the swipe layout exists and is
            // currently refreshing.
            if (viewSwipe != null && viewSwipe.isRefreshing()) {
                viewSwipe.setRefreshing(false);
            }
        }
    }

    @Override
    public void updatePartyHeaders(String[] strings) {
        // Headers take the first six entries in order; a null or empty array leaves the current
        // header text.
        if (strings != null && strings.length > 0) {
            tvHeader1.setText(strings[0]);
            tvHeader2.setText(strings[1]);
            tvHeader3.setText(strings[2]);
            tvHeader4.setText(strings[3]);
            tvHeader5.setText(strings[4]);
            tvHeader6.setText(strings[5]);
        }
    }

    @Override
    public void updatePersonalitesData(ArrayList<IndividualPartiesData> mData, String LastElectionName, String TotalResultCount) {
        // A null or empty update is ignored, so the old rows stay on screen and auto update is not
        // turned on.
        if (mAdapter != null && mData != null && !mData.isEmpty()) {
            this.mData.clear();
            this.mData.addAll(mData);
            // The total count goes to the adapter before the redraw, so the rows are redrawn with
            // it.
            mAdapter.setTotalReultCountTill(TotalResultCount);
            mAdapter.notifyDataSetChanged();
            // Auto update is turned on only after a non-empty data set has arrived.
            mPresenter.enableAutoUpdate();
        }
    }
}
