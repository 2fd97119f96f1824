/*
 * Shows a cricket match's full scorecard as one tab per innings above a list with a header,
 * batsmen, an innings summary row, bowlers, fall of wickets and, for users without a subscription,
 * one extra row. A MatchScoreCardPresenter is created and attached in onCreateView and detached in
 * onDestroy. Loading starts in onActivityCreated with the host MatchDetailactivity's selected
 * match, and the presenter answers through updateDataOnUI, which stores the data, builds the tabs
 * and then fills the list. For a live match (event_state "L") auto-refresh is started on resume
 * and after each list fill, and paused on pause. Analytics screen views are pushed on resume, on
 * forced reload and on tab selection.
 */
package com.velvino.core.cricket.cricketui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.analytics.ChartBeatAnalyticsHandler;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.cricket.MatchScoreCardContract;
import com.velvino.core.cricket.MatchScoreCardPresenter;
import com.velvino.core.cricket.adapter.MatchScorecardAdapter;
import com.velvino.core.cricket.dto.BaseDataClass;
import com.velvino.core.cricket.dto.InningsDTO;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.dto.MatchesScoreCard;
import com.velvino.core.cricket.dto.PlayingTeamsModel;
import com.velvino.core.cricket.utils.CricketUtils;
import com.velvino.core.cricket.utils.DividerItemDecoration;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;

import java.util.ArrayList;

public class MatchesScorecardFragment extends BaseFragment implements ApplicationConstants.Constants, MatchScoreCardContract.MatchScoreCardView {

    public TextView emptyViewText;
    /**
     * Set only by newInstance; when empty, trackScreenView replaces it with the config default,
     * and it is the URL sent to ChartBeat.
     */
    private String webUrl;
    /**
     * Index of the innings tab to show; -1 means nothing chosen yet, which addInningsTabs turns
     * into the last innings. Tab selection overwrites it, and it is kept across refreshes so the
     * user's choice survives new data.
     */
    private int mUserSelectedInningPos = -1;
    private View rootView;
    private RecyclerView recyclerview;
    /**
     * Match received in the last updateDataOnUI; null before the first one, so a swipe refresh
     * that early passes null to the presenter.
     */
    private MatchItemModel mSelectedMatchData;
    private ProgressBar progressView;
    private SwipeRefreshLayout swipeTORefreshView;
    /**
     * Read without null checks by addInningsTabs and populateInnings, so those must run only after
     * updateDataOnUI has set it.
     */
    private MatchesScoreCard mMatchScoreCardData;
    private MatchScoreCardPresenter mPresenter;
    private TextView tvDelayed;
    private TextView tvDisclaimer;

    /**
     * The URL is kept in a plain field, not in the arguments bundle.
     */
    public static MatchesScorecardFragment newInstance(final String webUrl) {
        MatchesScorecardFragment matchScoreFragment = new MatchesScorecardFragment();
        matchScoreFragment.webUrl = webUrl;
        return matchScoreFragment;
    }

    /**
     * Re-reads the selected match from the host activity and logs the screen view with a "Refresh
     * - " prefix.
     */
    public void forceReloadWithNewData() {
        loadScorecardData();
        trackScreenView("Refresh - ");
    }

    public final void initViews(final View rootView) {
        progressView = rootView.findViewById(R.id.progress_bar);
        tvDelayed = rootView.findViewById(R.id.delayed_message_text);
        tvDisclaimer = rootView.findViewById(R.id.disclaimer_message_text);
        // Tints the spinner with the accent colour.
        progressView.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccent), android.graphics.PorterDuff.Mode.SRC_IN);
        swipeTORefreshView = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        recyclerview = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        emptyViewText = (TextView) rootView.findViewById(R.id.empty_view_text);
        // A swipe refresh requests the match held from the last update, not the activity's current
        // selection.
        swipeTORefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                mPresenter.getSelectedMatchAndScoreCardData(mSelectedMatchData);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so the presenter and views already exist when loading starts.
        super.onActivityCreated(savedInstanceState);
        LogUtils.LOGE("MatchesScoreCardFragment", "onActivityCreated");
        loadScorecardData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.LOGE("MatchesScoreCard", "onCreate");
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        LogUtils.LOGD("MatchesScoreCardFragment", "onCreateView");
        rootView = inflater.inflate(R.layout.matches_scorecard_fragment_layout, container, false);
        // The presenter must exist before initViews, whose refresh listener calls it.
        mPresenter = new MatchScoreCardPresenter();
        mPresenter.attachView(this);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter's reference to this view; a new presenter is created if the view is
        // created again.
        mPresenter.detachView();
        mPresenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onMatchDelayDataAvailable(boolean isDelayShown, String delayedMsg, boolean isDisclaimerShown, String disclaimerMsg) {
        // Both texts are set even when hidden; the view_white1 view follows the delay flag.
        tvDelayed.setVisibility(isDelayShown ? View.VISIBLE : View.GONE);
        tvDelayed.setText(delayedMsg);
        rootView.findViewById(R.id.view_white1).setVisibility(isDelayShown ? View.VISIBLE : View.GONE);
        tvDisclaimer.setVisibility(isDisclaimerShown ? View.VISIBLE : View.GONE);
        tvDisclaimer.setText(disclaimerMsg);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only live matches auto-refresh, so only they need pausing.
        if (null != mSelectedMatchData && "L".equalsIgnoreCase(mSelectedMatchData.event_state)) {
            mPresenter.pauseAutoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mSelectedMatchData && "L".equalsIgnoreCase(mSelectedMatchData.event_state)) {
            mPresenter.autoRefreshScore();
        }
        // Empty prefix gives the plain screen name; this casts the host to MatchDetailactivity.
        trackScreenView("");
    }

    /**
     * Rebuilds tabs only when their count differs from the innings count, so a refresh with the
     * same innings keeps the existing tabs and selection. Example: with no choice yet and three
     * innings, the position becomes 2 and the third tab is selected.
     */
    public final void addInningsTabs() {
        if (getActivity() != null) {
            ArrayList<InningsDTO> inningsData = mMatchScoreCardData.getMatchInnings();
            if (-1 == mUserSelectedInningPos && inningsData != null) {
                mUserSelectedInningPos = inningsData.size() - 1;
            }
            final TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
            // Clears the previous listener so repeated calls do not stack listeners that reload
            // the list several times.
            tabLayout.clearOnTabSelectedListeners();
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(final TabLayout.Tab tab) {
                    if (tab != null) {
                        mUserSelectedInningPos = tab.getPosition();
                        reloadSelectedInnings();
                        String mGAMatchDetailPage = "Cricket - Full Scorecard-" + tab.getText();
                        GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), mGAMatchDetailPage, "");
                        ChartBeatAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), webUrl, mGAMatchDetailPage);
                    }
                }

                @Override
                public void onTabUnselected(final TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(final TabLayout.Tab tab) {

                }
            });
            // When a new innings appears, say two tabs but three innings, all tabs are rebuilt and
            // the stored position is reselected instead of jumping to the new innings.
            if (inningsData == null || inningsData.size() != tabLayout.getTabCount()) {
                String inningNumber = "1";
                if (inningsData != null && !inningsData.isEmpty()) {
                    tabLayout.removeAllTabs();
                    // Copied before the loop because adding the first tab to an empty TabLayout
                    // selects it, and the listener then sets mUserSelectedInningPos to 0.
                    final int selectedPos = mUserSelectedInningPos;
                    int tabSize = inningsData.size();
                    Log.d(TAG, "TAb count Fullscroecard :" + tabSize);
                    for (int i = 0; i < tabSize; i++) {
                        InningsDTO inningsDTO = inningsData.get(i);
                        inningNumber = getInningsNumber(inningsData, i);
                        final String title = getInningsTabTitle(inningsDTO, inningNumber);
                        tabLayout.addTab(tabLayout.newTab().setText(title));
                        if (i == selectedPos) {
                            // Selecting this tab fires the listener, which fills the list for it
                            // before updateDataOnUI fills it again.
                            tabLayout.getTabAt(i).select();
                        }
                    }
                }
            }
        }
    }

    // An innings is the team's second one if the same team has batted in an earlier innings
    public final String getInningsNumber(final ArrayList<InningsDTO> inningsData, int index) {
        // Returns only "1" or "2". For batting teams [A, B, A, B], index 1 gives "1" and index 2
        // finds A at 0 and gives "2". Battingteam of the current innings must be non-null.
        InningsDTO currentInningsDTO = inningsData.get(index);
        if (index == 0) {
            return "1";
        }
        String inningNumber = "1";
        boolean isFoundSameIndex = false;
        for (int i = index - 1; i >= 0; i--) {
            final InningsDTO prevInningsDTO = inningsData.get(i);
            if (currentInningsDTO.Battingteam.equalsIgnoreCase(prevInningsDTO.Battingteam)) {
                isFoundSameIndex = true;
                break;
            }
        }
        if (isFoundSameIndex) {
            inningNumber = "2";
        }
        return inningNumber;
    }

    public final void loadScorecardData() {
        // Does nothing unless hosted by MatchDetailactivity; also asks for the delay and
        // disclaimer messages, which arrive in onMatchDelayDataAvailable.
        if (getActivity() != null && getActivity() instanceof MatchDetailactivity) {
            mPresenter.getSelectedMatchAndScoreCardData(((MatchDetailactivity) getActivity()).getSelectedMatchData());
            mPresenter.checkForMatchDelayData();
        }
    }

    @Override
    public void showError(final String message) {
        UiUtil.showToastS(message);
    }

    @Override
    public void showProgress(final boolean showProgress) {
        if (progressView != null) {
            if (showProgress) {
                progressView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the spinner's layout space.
                progressView.setVisibility(View.INVISIBLE);
            }
        }
        // Any running swipe indicator is stopped whether progress is being shown or hidden.
        if (swipeTORefreshView != null && swipeTORefreshView.isRefreshing()) {
            swipeTORefreshView.setRefreshing(false);
        } else if (!showProgress) {
            if (swipeTORefreshView != null && swipeTORefreshView.isRefreshing()) {
                swipeTORefreshView.setRefreshing(true);
            }
        }
    }

    /**
     * Picks the first participant when its id, as a string, matches the batting team; otherwise
     * the second one. Needs at least two participants. Returns "" when there is no match data. For
     * test matches the title is the short name, " - ", the numbered innings text from CricketUtils
     * and " Inn ".
     */
    public final String getInningsTabTitle(final InningsDTO inningsDTO, final String inningNumber) {
        String title = "";
        if (mSelectedMatchData != null && mSelectedMatchData.participants != null && mSelectedMatchData.participants.size() > 0) {
            final PlayingTeamsModel firstPlayingTeamModel = mSelectedMatchData.participants.get(0);
            final PlayingTeamsModel secondPlayingTeamModel = mSelectedMatchData.participants.get(1);
            if ("test".equalsIgnoreCase(mSelectedMatchData.event_format)) {
                if (inningsDTO != null) {
                    String inningPrefix = CricketUtils.getAppendedStringWithNumbersForOvers(inningNumber + "") + " Inn ";
                    if (String.valueOf(firstPlayingTeamModel.id).equalsIgnoreCase(inningsDTO.Battingteam)) {
                        title = firstPlayingTeamModel.short_name + " - " + inningPrefix;
                    } else {
                        title = secondPlayingTeamModel.short_name + " - " + inningPrefix;
                    }
                }
            } else {
                // In this branch inningsDTO is used without a null check.
                if (String.valueOf(firstPlayingTeamModel.id).equalsIgnoreCase(inningsDTO.Battingteam)) {
                    title = firstPlayingTeamModel.short_name;
                } else {
                    title = secondPlayingTeamModel.short_name;
                }
            }
        }
        return title;
    }

    /**
     * Stops the pull-to-refresh spinner once new data is shown.
     */
    public final void hideRefreshIndicator() {
        if (swipeTORefreshView != null && swipeTORefreshView.isRefreshing()) {
            swipeTORefreshView.setRefreshing(false);
        }
    }

    @Override
    public void updateDataOnUI(final MatchItemModel selectedMatch, final MatchesScoreCard matchesScoreCard) {
        // Both fields are stored first because addInningsTabs and getInningsTabTitle read them.
        mSelectedMatchData = selectedMatch;
        mMatchScoreCardData = matchesScoreCard;
        addInningsTabs();
        // Uses the position that addInningsTabs may have just changed from -1.
        populateInnings(mUserSelectedInningPos);
        hideRefreshIndicator();
    }

    public final void trackScreenView(final String pushMode) {
        // Casts the host unconditionally, so it must be a MatchDetailactivity.
        final String mGAMatchDetailPage = ((MatchDetailactivity) getActivity()).getMatchNameWithNavAndScetion();
        GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), pushMode + mGAMatchDetailPage, "");
        if (TextUtils.isEmpty(webUrl)) {
            webUrl = ConfigManager.getInstance().getDefaultWebUrl();
        }
        // ChartBeat gets the name without the prefix.
        ChartBeatAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), webUrl, mGAMatchDetailPage);
    }

    /**
     * The parameter is a list index, not a count, and callers must keep it within the innings
     * list. Each section header is a BaseDataClass whose number is its view type for the adapter.
     */
    public final void populateInnings(final int inningCount) {
        final ArrayList<InningsDTO> inningsData = mMatchScoreCardData.getMatchInnings();
        if (inningsData != null && !inningsData.isEmpty() && inningsData.size() > 0) {
            final ArrayList<BaseDataClass> dataList = new ArrayList<>();
            dataList.add(new BaseDataClass(600, "Header"));
            dataList.add(new BaseDataClass(1, "Batsmen"));
            final InningsDTO inningsDTO = inningsData.get(inningCount);
            dataList.addAll(inningsDTO.Batsmen);
            // The innings object itself acts as the summary row after the batsmen.
            inningsDTO.setViewType(300);
            dataList.add(inningsDTO);
            dataList.add(new BaseDataClass(200, "Bowler"));
            dataList.addAll(inningsDTO.Bowlers);
            dataList.add(new BaseDataClass(400, "Fall of Wickets"));
            dataList.addAll(inningsDTO.FallofWickets);
            // The subscription flag comes from the shared preferences wrapper; only
            // non-subscribers get the row with type 500.
            if (!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).
                    getIsSubscribedUser()) {
                dataList.add(new BaseDataClass(500, "taboola"));
            }

            // Adds the divider only once, so repeated fills do not stack dividers.
            if (recyclerview.getItemDecorationCount() == 0) {
                recyclerview.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getActivity(), R.drawable.divider)));
            }
            // Reuses the adapter on later fills and hands it the new rows instead of replacing it.
            if (recyclerview != null && recyclerview.getAdapter() != null && recyclerview.getLayoutManager() != null) {
                MatchScorecardAdapter adapter = (MatchScorecardAdapter) recyclerview.getAdapter();
                adapter.updateData(dataList, mMatchScoreCardData, mSelectedMatchData, inningsDTO);
            } else {
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                MatchScorecardAdapter adapter = new MatchScorecardAdapter(getActivity(), dataList, mMatchScoreCardData, mSelectedMatchData, inningsDTO);
                recyclerview.setAdapter(adapter);
            }
            if (recyclerview.getItemDecorationCount() == 0) {
                recyclerview.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getActivity(), R.drawable.divider)));
            }
            new MatchScorecardAdapter(getActivity(), dataList, mMatchScoreCardData, mSelectedMatchData, inningsDTO);
            // Restarts auto-refresh after every fill of a live match.
            if (null != mSelectedMatchData && "L".equalsIgnoreCase(mSelectedMatchData.event_state)) {
                mPresenter.autoRefreshScore();
            }
        }
    }

    public final void reloadSelectedInnings() {
        if (mMatchScoreCardData != null && mMatchScoreCardData.getMatchInnings() != null && mMatchScoreCardData.getMatchInnings().size() > 0) {
            ArrayList<InningsDTO> inningsData = mMatchScoreCardData.getMatchInnings();
            int inningCount = mUserSelectedInningPos;
            // Skips positions outside the list; with two innings, position 2 leaves the list
            // unchanged.
            if (inningsData != null && !inningsData.isEmpty() && inningsData.size() > inningCount) {
                populateInnings(inningCount);
            }
        }
    }
}
