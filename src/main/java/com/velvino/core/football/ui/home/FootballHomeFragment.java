/*
 * A football home feed: a list of match, standings and news widgets loaded through a presenter
 * from the section's url, with a live-match row kept current by polling on a Handler. newInstance
 * stores the positions and web url in the arguments, and onCreate reads them back and creates the
 * Handler. onCreateView builds and attaches the presenter. initView, once called with the inflated
 * view, wires the RecyclerView and adapter, resolves the section and live url, and starts loading.
 * The presenter answers through bindMatchesToUi, which fills the shared list and starts polling,
 * and bindLiveUpdates, which inserts, replaces or clears the live row at index 0. Taps open
 * detail, schedule or standings screens, or switch the parent's tab, and each one sends analytics.
 */
package com.velvino.core.football.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.ChartBeatAnalyticsHandler;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.football.footballutils.FootballConstants;
import com.velvino.core.football.ui.base.FootballBaseFragment;
import com.velvino.core.football.ui.base.OnRecyclerClickListener;
import com.velvino.core.football.ui.base.OnRecyclerObjectClickListener;
import com.velvino.core.football.ui.home.pojo.HomePojo;
import com.velvino.core.football.ui.home.pojo.LiveMatchModel;
import com.velvino.core.football.ui.home.pojo.Result;
import com.velvino.core.football.ui.home.pojo.Sublist;
import com.velvino.core.football.ui.matchdetails.MatchDetailActivity;
import com.velvino.core.football.ui.schedule.FootballScheduleActivity;
import com.velvino.core.football.ui.standings.FootballStandingActivity;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.HomeFragment;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class FootballHomeFragment extends FootballBaseFragment implements MatchListingContract.MatchListingView, SwipeRefreshLayout.OnRefreshListener, BaseFragment.OnClickOfNewsWidget, TaboolaDFPAdsManager.NewsListAdListener, RecyclerViewFragment.ListItemClickListner, OnRecyclerObjectClickListener<Sublist>, OnRecyclerClickListener {
    private boolean bIsViewVisible;
    /**
     * The adapter is built over this same list instance in initView, so every change is made in
     * place and followed by a notify call; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<Result> matchArrayList;
    private RecyclerView mRecyclerView;
    private String mLeauge;

    /**
     * Created and attached in onCreateView and detached in onDestroyView, so it is null until
     * onCreateView has run.
     */
    private MatchesListingPresenter<MatchListingContract.MatchListingView> mPresenter;
    public MatchHomeAdapter adapter;
    private String mLiveMatchUrl, mSeriesId;
    private String mSectionUrl;
    public boolean hasLiveMatch;
    /**
     * Holds the first non-empty series name found by navigateToMatchListing and is passed as the
     * title to the schedule and standings screens; it stays empty until a See All tap fills it.
     */
    private String mGolablSeriesName = "";
    private int mNavigationPosition;
    private int mSectionPosition;
    private int mSelectedDrawerPos;
    private String mTitle;
    private String webUrl;
    /**
     * Resolved from ConfigManager in initView; before that it is null, and the null checks in the
     * handlers skip their section-dependent steps.
     */
    public Section section = null;

    public FootballHomeFragment() {

    }

    /**
     * Keeps the last full response; the shown code only stores it.
     */
    private HomePojo mHomePojo;
    /**
     * Created in onCreate with the no-argument constructor, so it posts to the looper of the
     * thread that runs onCreate.
     */
    private Handler mHandler;
    /**
     * Stops startStatusChecker from starting a second polling chain; the first run sets it, and
     * stopStatusChecker clears it.
     */
    public boolean statusCheckRunning = false;

    // Polls the live match feed and reschedules itself at the configured interval
    public Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                statusCheckRunning = true;
                if (!TextUtils.isEmpty(mLiveMatchUrl))
                    mPresenter.getLiveUpdateData(mLiveMatchUrl);
            }finally {
                // Reposting in finally keeps the chain alive even when the presenter call throws
                // or no live url is set; only removeCallbacks in stopStatusChecker ends it.
                mHandler.postDelayed(mStatusChecker, FootballConstants.refreshTimeInterVal());
            }
        }
    };

    /**
     * Only the positions, drawer position and web url go into the arguments that onCreate reads
     * back; webUrl is stored nowhere else, so the instance field stays unset until onCreate copies
     * it from the bundle.
     */
    public static FootballHomeFragment newInstance(String url, int sectionPosition, String title, int navPos, int currentDrawerPos, String webUrl) {
        FootballHomeFragment myFragment = new FootballHomeFragment();
        myFragment.mNavigationPosition = navPos;
        myFragment.mSectionPosition = sectionPosition;
        myFragment.mTitle = title;
        myFragment.mSectionUrl = url;
        Bundle args = new Bundle();
        args.putInt("navigation_position", navPos);
        args.putInt("section_position", sectionPosition);
        args.putInt("current_drawer_pos", currentDrawerPos);
        args.putString("web_url", webUrl);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void bindMatchesToUi(HomePojo matchHomeResponse) {
        this.noInernetLayout.setVisibility(View.GONE);
        matchArrayList.clear();
        mHomePojo = matchHomeResponse;
        matchArrayList.addAll(matchHomeResponse.getResults());
        // Example: results [Live_match, recent_match, standings] leave the list as [recent_match,
        // standings].
        if (!matchHomeResponse.getResults().isEmpty() && matchHomeResponse.getResults().get(0).getWidgetType().equalsIgnoreCase("Live_match"))
            matchArrayList.remove(0);
        adapter.notifyDataSetChanged();
        isFirstLoad = true;
        mSwipeRefresh.setRefreshing(false);
        startStatusChecker();
    }

    public boolean isFirstLoad = true;

    @Override
    public void bindLiveUpdates(LiveMatchModel liveMatchModel) {
        if (liveMatchModel.getMatches().size() > 0) {
            if (liveMatchModel.getMatches().get(0).getEventState().equalsIgnoreCase("L")) {

                hasLiveMatch = true;
                Result result = new Result();
                result.setSublist(liveMatchModel.getMatches());
                result.setMorelink("");
                result.setType("Football");
                result.setTitle("Live");
                result.setWidgetType("Live_match");
                // Removing the old live row before adding keeps at most one Live_match row at the
                // top.
                if (!matchArrayList.isEmpty() && matchArrayList.get(0).getWidgetType().equalsIgnoreCase("Live_match")) {
                    matchArrayList.remove(0);
                }
                matchArrayList.add(0, result);
                // Example: list [recent, standings]. The first live update makes it [Live, recent,
                // standings], which needs notifyDataSetChanged because every row moved. Later
                // updates remove and re-add row 0, so the size stays 3 and notifyItemChanged(0) is
                // enough.
                if (isFirstLoad) {
                    adapter.notifyDataSetChanged();

                } else {
                    adapter.notifyItemChanged(0);
                }
                isFirstLoad = false;
            } else {
                // Nothing is requested when the section has not been resolved.
                if (section != null)
                    this.mPresenter.onViewReady(section.url);
            }

        } else {
            if (hasLiveMatch) {
                // The reload rebuilds the list from the server, and bindMatchesToUi drops any
                // server Live_match row, so the stale live row goes away; the flag is cleared so
                // this happens only once.
                loadMatchData();
                hasLiveMatch = false;
            }
            // Clears the running flag and removes the pending poll, so a later bindMatchesToUi can
            // start polling again.
            stopStatusChecker();
        }
        mRecyclerView.setVisibility(View.VISIBLE);


    }

    @Override
    public void initView(View view) {
        mProgressBar = view.findViewById(R.id.progress_bar);
        mRecyclerView = view.findViewById(R.id.rcl_standings);
        mSwipeRefresh = view.findViewById(R.id.swipe_match_list_container);
        noInernetLayout = view.findViewById(R.id.layout_no_internet);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        matchArrayList = new ArrayList<>();
        // The section must be resolved before the adapter is built, because its Taboola feed id
        // comes from it.
        section = ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPosition);

        // mPresenter is handed to the adapter, so onCreateView must have run before initView.
        adapter = new MatchHomeAdapter(matchArrayList, mPresenter, this, this, this, getActivity(), this, getActivity(), AdUtils.getTaboolaFeedId(section), webUrl);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.requestDisallowInterceptTouchEvent(false);
        mSwipeRefresh.setOnRefreshListener(this);
        if (ConfigManager.getInstance() != null)
            mLiveMatchUrl = ConfigManager.getInstance().getCustomApiUrl(105);
        loadMatchData();
    }


    @Override
    public void navigateToMatchDetails(Sublist sublist) {

        if (!sublist.getEventState().equalsIgnoreCase("U")) {
            Intent intent = new Intent(getActivity(), MatchDetailActivity.class);
            intent.putExtra("matchId", sublist.getGameId());
            intent.putExtra("match_state", sublist.getEventState());
            intent.putExtra("web_url", webUrl);
            intent.putExtra("navigation_position", mNavigationPosition);
            intent.putExtra("section_position", mSectionPosition);
            intent.putExtra("SUB_LIST", sublist);
            if (getActivity() != null) {
                intent.putExtra("selected_bottom_nav_pos", ((BaseActivity) getActivity()).getActiveBottomTabPos());
                getActivity().startActivityForResult(intent, 111);
            }

            if (sublist.getEventState().equalsIgnoreCase("L"))
                trackTapEvent("Scorecard Live", "Scorecard");
            else
                trackTapEvent("Scorecard", "Scorecard");

        } else {

            Intent intent = new Intent(getActivity(), FootballScheduleActivity.class);
            intent.putExtra("web_url", webUrl);
            // Without a league, "0" is sent and no title is added; the title is the series name
            // from the last See All tap, or empty.
            if (section != null && section.league != null) {
                intent.putExtra("@league", section.league);
                intent.putExtra("title", mGolablSeriesName);

            }
            else
                intent.putExtra("@league", "0");

            intent.putExtra("type", "upcoming_match");
            intent.putExtra("navigation_position", mNavigationPosition);
            intent.putExtra("section_position", mSectionPosition);
            if (getActivity() != null) {
                intent.putExtra("selected_bottom_nav_pos", ((BaseActivity) getActivity()).getActiveBottomTabPos());
                getActivity().startActivityForResult(intent, 111);
            }

            trackTapEvent("Upcoming - See All", "Upcoming");

        }

    }


    @Override
    public void navigateToMatchListing(Result result) {

        if (result != null && !TextUtils.isEmpty(result.getWidgetType())) {

            if (result.getWidgetType().equalsIgnoreCase("news")) {
                //Move to News tab
                if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
                    HomeFragment fragment = ((HomeFragment) getParentFragment());
                    if (fragment.mAdapter != null) {
                        // The loop is bounded by the adapter's count but reads sections, so
                        // sections must hold at least that many entries.
                        for (int i = 0; i < fragment.mAdapter.getItemCount(); i++) {
                            if ("news".equalsIgnoreCase(((Section) fragment.sections.get(i)).type)) {
                                fragment.moveToSelectedTabPos(i);
                                return;
                            }
                        }
                    }
                }
            } else if (result.getWidgetType().equalsIgnoreCase("photos") || result.getWidgetType().equalsIgnoreCase("photo")) {
                //Move to Photos tab
                if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
                    HomeFragment fragment = ((HomeFragment) getParentFragment());
                    if (fragment.mAdapter != null) {
                        for (int i = 0; i < fragment.mAdapter.getItemCount(); i++) {
                            if ("photo".equalsIgnoreCase(((Section) fragment.sections.get(i)).type)) {
                                fragment.moveToSelectedTabPos(i);
                                return;
                            }
                        }
                    }
                }
            } else if (result.getWidgetType().equalsIgnoreCase("videos") || result.getWidgetType().equalsIgnoreCase("Video")) {
                //Move to Videos tab
                if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
                    HomeFragment fragment = ((HomeFragment) getParentFragment());
                    if (fragment.mAdapter != null) {
                        for (int i = 0; i < fragment.mAdapter.getItemCount(); i++) {
                            if ("video".equalsIgnoreCase(((Section) fragment.sections.get(i)).type)) {
                                fragment.moveToSelectedTabPos(i);
                                return;
                            }
                        }
                    }
                }
            } else {
                try {

                    if (matchArrayList != null) {

                        // Scans the rows in order and takes the first non-empty series name; if
                        // none is found, the name from an earlier tap is kept. The catch absorbs
                        // failures such as a row with a null sublist.
                        for (Result r : matchArrayList) {

                            if (r != null) {
                                boolean isFound = false;
                                for (Sublist l : r.getSublist()) {
                                    if (l != null && !TextUtils.isEmpty(l.getSeriesName())) {
                                        mGolablSeriesName = l.getSeriesName();
                                        isFound = true;
                                        break;
                                    }
                                }
                                if (isFound)
                                    break;
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Widget types other than standings or the three match lists fall through with no
                // navigation.
                if (result.getWidgetType().equalsIgnoreCase("standings")) {

                    Intent intent = new Intent(getActivity(), FootballStandingActivity.class);
                    intent.putExtra("moreLink", result.getMorelink());
                    intent.putExtra("seriesName", mGolablSeriesName);
                    intent.putExtra("web_url", webUrl);
                    intent.putExtra("navigation_position", mNavigationPosition);
                    intent.putExtra("section_position", mSectionPosition);
                    if (getActivity() != null) {
                        intent.putExtra("selected_bottom_nav_pos", ((BaseActivity) getActivity()).getActiveBottomTabPos());
                    }
                    getActivity().startActivityForResult(intent, 111);
                    trackTapEvent("Standings - See All", result.getWidgetType());

                } else if (result.getWidgetType().equalsIgnoreCase("recent_match") ||
                        result.getWidgetType().equalsIgnoreCase("upcoming_match") || result.getWidgetType().equalsIgnoreCase("Live_match")) {
                    Intent intent = new Intent(getActivity(), FootballScheduleActivity.class);
                    intent.putExtra("web_url", webUrl);
                    if (section != null && section.league != null) {
                        intent.putExtra("@league", section.league);

                        intent.putExtra("title", mGolablSeriesName);
                    } else {
                        intent.putExtra("@league", "0");
                    }

                    // The widget type tells the schedule screen which list to show, for example
                    // recent_match or upcoming_match.
                    intent.putExtra("type", result.getWidgetType());
                    intent.putExtra("navigation_position", mNavigationPosition);
                    intent.putExtra("section_position", mSectionPosition);
                    if (getActivity() != null) {
                        intent.putExtra("selected_bottom_nav_pos", ((BaseActivity) getActivity()).getActiveBottomTabPos());
                    }
                    getActivity().startActivityForResult(intent, 111);

                    // Example: title "Results" gives the label "Results - See All".
                    trackTapEvent(result.getTitle() + " - See All", result.getWidgetType());

                }
            }


        }

    }

    /**
     * Navigation and section are looked up again from ConfigManager, and the event is skipped if
     * either is missing. The action is the section title joined directly to the given title, so
     * section "Football" and "Scorecard" give "FootballScorecard".
     */
    public final void trackTapEvent(String title, String category) {
        Navigation nav = ConfigManager.getInstance().getNavigation(mNavigationPosition, getActivity());
        Section section = ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPosition);
        if (nav == null || section == null)
            return;
        GAAnalyticsHandler.INSTANCE.pushTapEventAction(getActivity(), nav.getTitle(),
                section.getTitle() + title, category, "", "", "");
    }

    /**
     * When offline, only the no-internet layout is shown. When online with no section or an empty
     * section url, the views are reset but nothing is requested.
     */
    public final void loadMatchData() {
        if (isNetworkConnected()) {
            mRecyclerView.setVisibility(View.VISIBLE);
            noInernetLayout.setVisibility(View.GONE);
            if (section != null) {

                if (!TextUtils.isEmpty(section.url)) {
                    mPresenter.onViewReady(section.url);
                    // Example: a template ending "league=@league&state=@state" with league "8"
                    // becomes "league=8&state=1". After that no placeholders remain, so later
                    // calls leave the url unchanged even if the section's league changes.
                    if (!TextUtils.isEmpty(mLiveMatchUrl)) {
                        if (section.league != null) {
                            mLiveMatchUrl = mLiveMatchUrl.replace("@league", section.league).replace("@state", "1");
                        } else {
                            mLiveMatchUrl = mLiveMatchUrl.replace("@league", "0").replace("@state", "1");
                        }
                    }
                }

            }
        } else {
            this.noInernetLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigation and section positions, drawer position and web url are read back from
        // the arguments. The title and section url come from the fields set in newInstance.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mNavigationPosition = bundle.getInt("navigation_position");
            mSectionPosition = bundle.getInt("section_position");
            mSelectedDrawerPos = bundle.getInt("current_drawer_pos");
            // If the key is absent, the configured default web url is used.
            webUrl = bundle.getString("web_url", ConfigManager.getInstance().getDefaultWebUrl());
        }
        if (getActivity() != null)
            getActivity().setTitle(ConfigManager.getInstance().getConfiguration().getNavTilte(mNavigationPosition));
        mHandler = new Handler();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new presenter is made for each view and attached to this fragment as its view.
        mView = inflater.inflate(R.layout.fragment_home_match, container, false);
        mPresenter = new MatchesListingPresenter<>();
        mPresenter.onAttach(this);
        return mView;
    }


    @Override
    public void onItemClicked(Sublist sublist, String type) {
        navigateToMatchDetails(sublist);
    }

    @Override
    public void onDestroyView() {
        // Polling is stopped along with the view so that no queued poll calls the presenter after
        // it is detached.
        mPresenter.detachView();
        if (mHandler != null) {
            stopStatusChecker();
            statusCheckRunning = false;
        }
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onItemClicked(long id) {

    }

    @Override
    public void onMatchPinned(Sublist sublist, String type) {

    }


    @Override
    public void onPause() {
        super.onPause();
        bIsViewVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ConfigManager.getInstance() != null) {
            Navigation naviagtion = ConfigManager.getInstance().getNavigation(mNavigationPosition);
            if (getActivity() != null && getActivity() instanceof BaseActivity && naviagtion != null)
                ((BaseActivity) getActivity()).hideShowSearchView(naviagtion.getTitle());
        }
        if (getUiVisibleHint()) {
            bIsViewVisible = true;
            loadBannerAd(mNavigationPosition, mSectionPosition, "https://portal.example/football", false, -1, false, false, false);
        }
        // Whatever the hint was, bIsViewVisible is false when onResume returns.
        bIsViewVisible = false;
        sendToAnalytics();
    }

    /**
     * The GA screen name is "<navigation title> - <section title>"; ChartBeat also gets it only
     * when a web url is known, and nothing is sent if navigation or section is missing.
     */
    public final void sendToAnalytics() {
        Section section = ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPosition);
        Navigation naviagtion = ConfigManager.getInstance().getNavigation(mNavigationPosition, getActivity());
        if (naviagtion == null || section == null)
            return;
        String title = naviagtion.getTitle() + " - " + section.getTitle();
        GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(),title,"");

        if (!TextUtils.isEmpty(webUrl))
            ChartBeatAnalyticsHandler.INSTANCE.pushScreenView(getActivity(),webUrl,title);
    }


    @Override
    public void onItemClicked(int position, String webCount, View adView, String type) {

    }

    @Override
    public void onRefresh() {
        isFirstLoad = true;
        if (isNetworkConnected()) {
            mSwipeRefresh.setRefreshing(true);
            stopStatusChecker();
            loadMatchData();
        } else {
            mSwipeRefresh.setRefreshing(false);
        }

    }

    @Override
    public void onDFPAdDownloaded() {

    }

    @Override
    public void onTaboolaAdsDownloaded() {

    }

    @Override
    public void onClickOfWebStoryWidget(String widgetType, List<NewsItems> mNewsItemList, NewsItems mNewsItem, String url, View view, int position) {

    }

    @Override
    public void onClickOfShortsVideoWidget(String widgetType, List<NewsItems> mNewsItemList, NewsItems mNewsItem, String url, View view, int position) {
        if (mDetailActiivtyListner != null) {
            mDetailActiivtyListner.onLaunchShortsDetail(widgetType, mNewsItemList, mNewsItem, url, view, position, mNavigationPosition, mSectionPosition, false, false, false, mSelectedDrawerPos);
        }
    }

    @Override
    public void onClickOfNewsThreeImage(String widgetType, List<NewsItems> mNewsItemList, NewsItems mNewsItem, String url, View view, int position, String trackingSpWdgtName) {

    }

    @Override
    public void onClickOfOnePlusTwo(String widgetType, List<NewsItems> mNewsItemList, NewsItems mNewsItem, String url, View view, int position, String type) {

    }

    @Override
    public void onClickOfNewsTrending(String widgetType, String widgetTitle, List<NewsItems> mNewsItemList, NewsItems mNewsItem, String url, View view, int position, List<NewsItems> mDataWithRecentNews, String parentWidgetType) {
        if (mDetailActiivtyListner != null) {
            mDetailActiivtyListner.onLaunchTrendingDetail(widgetType, widgetTitle, mNewsItemList, mNewsItem, url, view, position, mNavigationPosition, mSectionPosition, false, false, false, mSelectedDrawerPos, mDataWithRecentNews, parentWidgetType);
        }
    }

    @Override
    public void onClickDismiss() {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        LogUtils.LOGD("Football LIST", "setUserVisibleHint:" + isVisibleToUser + " " + this);
        bIsViewVisible = isVisibleToUser;
    }

    /**
     * The first poll runs at once on the calling thread, and the runnable then reposts itself
     * every refreshTimeInterVal().
     */
    public void startStatusChecker() {
        if (!statusCheckRunning)
            mStatusChecker.run();
    }

    /**
     * Safe to call before onCreate because a null Handler is skipped; the flag is cleared in
     * either case.
     */
    public void stopStatusChecker() {
        if (mHandler != null)
            mHandler.removeCallbacks(mStatusChecker);
        statusCheckRunning = false;
    }


}
