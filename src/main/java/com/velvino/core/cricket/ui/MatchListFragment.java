/*
 * Shows one section's cricket matches as a swipe-to-refresh list and acts as the view side of
 * MatchesPresenter. onCreate resolves the navigation and section positions into a title and a
 * Section from ConfigManager. onViewCreated creates and attaches the presenter and adapter, and
 * each onResume reloads the matches, the delay notice, the banner and a screen-view event. The
 * presenter calls back through the MatchesView methods to toggle progress, fill the list, or show
 * an error or empty message. The first data delivery after a resume, or one that ends a pull to
 * refresh, also schedules the bottom feed unit.
 */
package com.velvino.core.cricket.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.analytics.MarfeelAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.config.model.TabItem;
import com.velvino.core.cricket.MatchesContract;
import com.velvino.core.cricket.MatchesPresenter;
import com.velvino.core.cricket.adapter.MatchesAdapter;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.utils.CricketUtils;
import com.velvino.core.cricket.utils.DividerItemDecoration;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;


public class MatchListFragment extends TaboolaMatchListing implements MatchesContract.MatchesView {

    private static final String TAG = MatchListFragment.class.getName();

    /**
     * Index of the section within its navigation entry, set by newInstance and restored from the
     * "position" argument in onCreate. It is passed with mNavigationPosition to every config,
     * presenter and banner lookup.
     */
    protected int mSectionPosiiton;

    /**
     * Title of the navigation, used as the screen title
     */
    public String navigationTitle;

    /**
     * Flag to indicate first load of match data
     */
    public boolean firstLoad = true;

    /**
     * navigation position.
     */
    protected int mNavigationPosition;


    /**
     * title of a section
     */
    protected String title;

    /**
     * list of tabs (innerSection).
     */
    protected List<TabItem> tabList;

    /**
     * Adapter for the List View
     */
    private MatchesAdapter mAdapter;

    /**
     * Presenter layer for the matches data
     */
    private MatchesPresenter mPresenter;

    /**
     * Resolved once in onCreate and null when the positions match no section, which leaves the
     * section part of the screen name empty. navigateToMatchDetails looks its section up again
     * instead of reading this field.
     */
    private Section section;

    /**
     * This boolean stores the flag for the visibility of the current match list tab.
     */
    private boolean bIsViewVisible;

    /**
     * Content URL passed to every banner request from this fragment; MatchListRefreshListener
     * passes the same literal.
     */
    private static final String AD_CONTENT_URL = "https://sports.news.example/cricket";

    /**
     * True only when the last onPause ran while the host activity's lifecycle was STARTED.
     * trackListScreen forwards it to the GA4 list event, and onResume clears it only after sending
     * that event, so the first screen view after such a pause carries true.
     */
    private boolean isOnPauseCalled = false;

    /**
     * Instantiates a new MatchListFragment.
     */
    public MatchListFragment() {
    }

    /**
     * Static accessors let MatchListRefreshListener reach the private adapter, presenter and pause
     * flag.
     */
    public static MatchesAdapter getAdapter(MatchListFragment fragment) {
        return fragment.mAdapter;
    }

    public static MatchesPresenter getPresenter(MatchListFragment fragment) {
        return fragment.mPresenter;
    }

    public static void resetOnPauseCalled(MatchListFragment fragment) {
        fragment.isOnPauseCalled = false;
    }

    /**
     * Positions and title go both into fields and into the argument bundle, so onCreate can
     * restore them after the system recreates the fragment; tabList is held only in the field.
     */
    public static MatchListFragment newInstance(List<TabItem> tabList, int position, String sectionTitle, int navPosition) {
        MatchListFragment f = new MatchListFragment();
        f.mSectionPosiiton = position;
        f.title = sectionTitle;
        f.tabList = tabList;
        f.mNavigationPosition = navPosition;

        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("section", sectionTitle);
        args.putInt("navigation_position", navPosition);

        f.setArguments(args);

        return f;
    }

    /**
     * Must run after onViewCreated has created mPresenter, because the adapter receives it; the
     * list starts empty until updateMatchDataUI replaces it.
     */
    public void initViewss() {
        mAdapter = new MatchesAdapter(new ArrayList<>(), mPresenter);
        matchListRecycler.setAdapter(mAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                ContextCompat.getDrawable(matchListRecycler.getContext(), R.drawable.divider));
        matchListRecycler.addItemDecoration(dividerItemDecoration);
        swipeRefreshLayout.setOnRefreshListener(new MatchListRefreshListener(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.LOGD("MATCH LIST", "setUserVisibleHint:" + isVisibleToUser + " " + this);
        // Only records the hint; onResume and onPause also overwrite this flag.
        bIsViewVisible = isVisibleToUser;
    }

    /**
     * Builds the screen name from the navigation title, " - ", the section title and the given
     * suffix. For example, "Cricket", "Live" and " - Pull to Refresh" give "Cricket - Live - Pull
     * to Refresh", which is sent to both analytics handlers. Nothing is tracked when no navigation
     * exists at mNavigationPosition.
     */
    public final void trackListScreen(String pullToRefresh) {
        Navigation navigation = ConfigManager.getInstance().getNavigation(mNavigationPosition, getActivity());
        if (navigation != null) {
            String sectionName = "";
            if (section != null) {
                sectionName = section.getTitle();
            }
            String mScreenname = navigation.getTitle() + " - " + sectionName + pullToRefresh;
            GA4AnalyticsHandler.INSTANCE.pushGA4ListScreenView(getActivity(), mScreenname,
                    "MatchListingFragment", navigation.getTitle(), navigation.getWebUrl(), isOnPauseCalled, navigation.getWebUrl());

            MarfeelAnalyticsHandler.INSTANCE.trackScreen(mScreenname);
            MarfeelAnalyticsHandler.INSTANCE.trackPage(getActivity(), navigation.getWebUrl());
        }
    }

    @Override
    public void navigateToMatchDetails(MatchItemModel matchItem) {
        if (NetworkUtil.isInternetOn(getActivity())) {
            Section section = ConfigManager.getInstance().getSection(mSectionPosiiton, mNavigationPosition);
            String matchId = matchItem.game_id;
            if (null != section && !TextUtils.isEmpty(section.detailWebkitUrl)
                    && !TextUtils.isEmpty(matchId)) {
                String detailUrl = section.detailWebkitUrl.replace("@matchid", matchId);
                String matchDetailString = CricketUtils.getMatchDetailString(matchItem);
                if (TextUtils.isEmpty(matchDetailString)) {
                    matchDetailString = navigationTitle + " - Match Detail";
                }
                MarfeelAnalyticsHandler.INSTANCE.trackScreen(matchDetailString);
                MarfeelAnalyticsHandler.INSTANCE.trackPage(getActivity(), detailUrl);
                showInAppContentBase(detailUrl);
            }
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When offline at creation, the list is hidden and the no-network text is shown;
        // updateMatchDataUI reverses this once a nonempty list arrives.
        if (!NetworkUtil.isInternetOn(getActivity())) {
            rootView.findViewById(R.id.ll_content_layout).setVisibility(View.GONE);
            tvNoInternet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mSectionPosiiton = args.getInt("position", mSectionPosiiton);
            mNavigationPosition = args.getInt("navigation_position", mNavigationPosition);
            title = args.getString("section", title);
        }
        // Title and section are resolved here, before any view exists, so trackListScreen and
        // navigateToMatchDetails can use them.
        navigationTitle = ConfigManager.getInstance().getConfiguration().getNavTilte(mNavigationPosition);
        section = ConfigManager.getInstance().getSection(mSectionPosiiton, mNavigationPosition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter exists only once onViewCreated has run; cleanUp is called before
        // detachView.
        if (mPresenter != null) {
            mPresenter.cleanUp();
            mPresenter.detachView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Each text is set even when its flag hides it, so stale text is replaced either way.
     */
    @Override
    public void onMatchDelayDataAvailable(boolean isAvailable, String message, boolean isDisclaimerAvailable, String disclaimer) {
        TextView delayedText = rootView.findViewById(R.id.delayed_message_text);
        delayedText.setVisibility(isAvailable ? View.VISIBLE : View.GONE);
        delayedText.setText(message);

        TextView textView = rootView.findViewById(R.id.delayed_disclaimer_text);
        textView.setVisibility(isDisclaimerAvailable ? View.VISIBLE : View.GONE);
        textView.setText(disclaimer);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (getActivity() != null) {
            // The flag stays false when the activity is in any other state at this point, such as
            // RESUMED.
            if (getActivity().getLifecycle().getCurrentState().equals(Lifecycle.State.STARTED)) {
                isOnPauseCalled = true;
            }
        }
        // Stops the presenter's auto refresh; onResume starts loading again through
        // downloadMatches.
        mPresenter.pauseAutoRefresh();
        bIsViewVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The banner loads only when the UI visibility hint reports this tab as shown.
        if (getUiVisibleHint()) {
            bIsViewVisible = true;
            loadBannerAd(mNavigationPosition, mSectionPosiiton, AD_CONTENT_URL, false, -1, false, false, false);
        }

        if (getActivity() != null) {
            if (getActivity() instanceof BaseActivity)
                ((BaseActivity) getActivity()).enableBackButton(false);
        }
        getActivity().setTitle(navigationTitle);
        // Runs before isOnPauseCalled is cleared at the end of this method, so the event reflects
        // the preceding pause.
        trackListScreen("");
        mPresenter.downloadMatches(mNavigationPosition, mSectionPosiiton);
        // Set again on every resume so the next match data delivery loads the bottom feed again.
        firstLoad = true;
        mPresenter.checkForMatchDelayData();
        isOnPauseCalled = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = new MatchesPresenter();
        mPresenter.attachView(this);
        initViewss();
    }

    @Override
    public void setClanderAlarm(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.LOGD("UTILS", "setAlarm calender Alarm...");
        }
    }

    @Override
    public void showError(String error) {
        if (getActivity() != null) {
            // The application context keeps the toast off this activity; nothing is shown while
            // the fragment is detached.
            Toast.makeText(getActivity().getApplicationContext(), error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNoMatchMsg() {
        // Reuses the no-network text view for the no-live-match message and hides the list the
        // same way as the offline case.
        rootView.findViewById(R.id.ll_content_layout).setVisibility(View.GONE);
        tvNoInternet.setVisibility(View.VISIBLE);
        tvNoInternet.setText(getString(R.string.no_live_match));
    }

    @Override
    public void showProgress(boolean show) {
        // INVISIBLE keeps the bar's layout space, unlike GONE.
        if (progressView != null)
            progressView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void updateMatchDataUI(ArrayList<MatchItemModel> matchItemModelArrayList) {
        if (mAdapter != null) {
            mAdapter.updateList(matchItemModelArrayList);
            // A null or empty list leaves visibility unchanged, so an earlier offline or no-match
            // message stays on screen.
            if (matchItemModelArrayList != null && !matchItemModelArrayList.isEmpty()) {
                rootView.findViewById(R.id.ll_content_layout).setVisibility(View.VISIBLE);
                tvNoInternet.setVisibility(View.GONE);
            }
            // Load the Taboola feed only on the first load or on a pull to refresh
            if (firstLoad || swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                // The condition reads as firstLoad or (the refresh layout exists and is
                // refreshing). Clearing the flag here makes later deliveries skip the feed unless
                // a pull to refresh is in progress.
                firstLoad = false;
                if (!TextUtils.isEmpty(AdUtils.getTaboolaFeedId(section))) {
                    Api mTaboolaApiObj = ConfigManager.getInstance().getCustomAdsObj(AdUtils.getTaboolaFeedId(section));
                    if (AdUtils.isTaboolaFeedEnabled(mTaboolaApiObj)) {
                        LogUtils.LOGD(TAG, "Taboola Feed type : " + mTaboolaApiObj.getType());
                        Handler handler = new Handler();
                        // The task runs 200 ms later on this thread's Looper. It rechecks that the
                        // adapter holds items and the fragment is still attached, so the feed is
                        // skipped for an empty list or a detached fragment.
                        handler.postDelayed(() -> {
                            if (mAdapter != null && mAdapter.getItemCount() != 0 && getActivity() != null) {
                                loadTaboolaBottom(AppUtilsKt.getTaboolaPublisherId(getActivity()), mTaboolaApiObj.getMode(),
                                        mTaboolaApiObj.getTaboolaplacement(), mTaboolaApiObj.getPageurl(),
                                        mTaboolaApiObj.getPagetype(), "TaboolaBottomCricket");
                            }
                        }, 200);
                    }
                }
            }
        }
        // Runs after the feed check above, which reads isRefreshing to detect a pull to refresh;
        // it also runs when mAdapter is null.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
