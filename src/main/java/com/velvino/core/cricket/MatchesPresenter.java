/*
 * Loads cricket match lists over Volley, either from a config section URL or from a stored sticky
 * URL, and pushes them to an attached view. Each request first derives mMatchType from the URL,
 * and the static response handlers read it to filter and sort the list. The handlers take the
 * presenter as their first argument and are reached through listener objects handed to each
 * request. Delayed-score data, stored by setDelayScoreData, can overwrite team names, flags and
 * series names in place, and drives a delay and disclaimer message that the view is told about at
 * most once, guarded by mIsDelayDataUpdated.
 */
package com.velvino.core.cricket;

import android.content.Intent;
import android.os.Handler;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Section;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.cricket.dto.CricketContentItem;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.dto.MatchesModel;
import com.velvino.core.cricket.dto.PlayingTeamsModel;
import com.velvino.core.cricket.utils.CricketUtils;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.DelayDataErrorListener;
import unnamed.DelayDataListener;
import unnamed.BoundEventCallback;
import unnamed.MatchesErrorListener;
import unnamed.RefreshRunnable;
import unnamed.StickyMatchesListener;

public class MatchesPresenter
        implements MatchesContract.MatchesPresenter, ApplicationConstants.Constants {
    /**
     * Scheduled by handleMatchesResponseWithPositions and cancelled by pauseAutoRefresh;
     * autoUpdateRunnable is scheduled by enableAutoUpdate and cancelled by stopUpdates, and both
     * share mHandler.
     */
    public final RefreshRunnable autoRefreshRunnable = new RefreshRunnable(this, 0);
    public final RefreshRunnable autoUpdateRunnable = new RefreshRunnable(this, 1);
    /**
     * The download methods check for these substrings in the URL to choose mMatchType.
     */
    private static final CharSequence URL_WITH_GAME_STATE_1 = "gamestate=1";
    private static final CharSequence URL_WITH_GAME_STATE_4 = "gamestate=4";
    private static final CharSequence URL_WITH_GAME_STATE_3 = "gamestate=3";
    private static final String RECENT_MATCH_TITLE = "recent";
    /**
     * Config key whose URL, when non-empty, turns on all delay-score handling in this presenter.
     */
    private static final String DELAY_MATCH_SCORE_CUSTOM_API = "cricket_content_detail";
    private MatchesContract.MatchesView mView;
    /**
     * The list shown by the view, cleared and refilled in place on each response; cleanUp sets it
     * to null, after which responses no longer fill it.
     */
    private ArrayList<MatchItemModel> mMatches = new ArrayList<>();
    /**
     * null means no delay message has been seen yet. "NA" means delay data was applied without
     * one, or the section was already refetched once while waiting for it.
     */
    private String mDelayMsg = null;
    /**
     * Message of the first disclaimer entry for the last series that matched in
     * applyDelayScoreData.
     */
    private String mDisclaimerMsg;
    /**
     * Created on first scheduling, then reused; before posting, pending callbacks are removed so
     * only one of each runnable is queued.
     */
    private Handler mHandler;
    /**
     * Positions from the last type-0 response with positions, read back through the static
     * getters.
     */
    private int mNavPosForLive;
    private int mSecPosForLive;
    /**
     * 0 for a gamestate=1 URL, where every match is kept and sorted by priority; 1 for
     * gamestate=3, keeping event_state "R"; 2 otherwise, keeping "U".
     */
    private int mMatchType;
    /**
     * Each map is keyed by series id; set only through setDelayScoreData.
     */
    private List<HashMap<String, CricketContentItem>> mDelayScoreData;
    /**
     * Last non-empty URL passed to downloadMatchesForSticky, reused by
     * downloadLatestMatchesForSticky.
     */
    public String stickyUrl;
    /**
     * Once true, later responses skip delay-message handling, so the view is notified of delay
     * data at most once.
     */
    private boolean mIsDelayDataUpdated;

    /**
     * Handles the matches response of the sticky url request.
     *
     * @param match_status url the matches were requested from
     * @param matchesModel
     */
    public static void handleMatchesResponse(MatchesPresenter presenter, String match_status, MatchesModel matchesModel) {
        // A null or empty response shows the no-match message and leaves mMatches untouched, but
        // progress is still hidden below.
        if (matchesModel == null || matchesModel.getMatches() == null || matchesModel.getMatches().isEmpty()) {
            if (presenter.mView != null) {
                presenter.mView.showNoMatchMsg();
            }
        } else {
            ArrayList<MatchItemModel> instanceResult = matchesModel.getMatches();
            LogUtils.LOGD("ServerResponse", "ServerResponse");
            if (presenter.mMatches != null) {
                presenter.mMatches.clear();
            }
            ArrayList<MatchItemModel> totalMatches = new ArrayList<>();
            /**
             * For match type 0, no need to filter by gameState
             */
            if ((null != presenter.mMatches) && (0 == presenter.mMatchType)) {
                presenter.mMatches.clear();
                presenter.mMatches.addAll(instanceResult);
                Collections.sort(presenter.mMatches, MatchesPresenter::comparePriority);
                if (presenter.mView != null) {
                    presenter.mView.updateMatchDataUI(presenter.mMatches);
                }
            } else {
                String gameState;
                // Example: type 1 keeps items whose event_state is "R" or "r"; type 2 keeps "U";
                // an item with null event_state is never kept.
                if (1 == presenter.mMatchType) {
                    gameState = "R";
                } else {
                    gameState = "U";
                }

                for (MatchItemModel matchItemModel : instanceResult) {

                    if (gameState.equalsIgnoreCase(matchItemModel.event_state)) {
                        totalMatches.add(matchItemModel);
                    }
                }

                if (presenter.mMatches != null)
                    presenter.mMatches.clear();
                /**
                 * Sorting match items
                 */
                if ((1 == presenter.mMatchType) || (0 == presenter.mMatchType)) {
                    Collections.sort(totalMatches);
                }
                if (null != presenter.mMatches)
                    presenter.mMatches.addAll(totalMatches);
                if (presenter.mView != null) {
                    // Unlike the positions handler, this one never calls applyDelayScoreData, so
                    // mDelayMsg is whatever an earlier call left. Trace: with no message and no
                    // data yet, mDelayMsg becomes "NA" and the sticky URL is fetched once more; on
                    // that second response "NA" matches and nothing is refetched.
                    if (isDelayUrlAvailable() && (!presenter.mIsDelayDataUpdated)) {
                        if (TextUtils.isEmpty(presenter.mDelayMsg)
                                || presenter.mDelayMsg.equalsIgnoreCase("NA")) {
                            // Re-requests the sticky URL once, only while neither a delay message
                            // nor delay data exists.
                            if (null == presenter.mDelayMsg && (null == presenter.mDelayScoreData)) {
                                presenter.mIsDelayDataUpdated = false;
                                presenter.mDelayMsg = "NA";
                                presenter.downloadMatchesForSticky(match_status);
                            }
                        } else {
                            // A real message sets the flag before notifying, so later responses
                            // return early. The first argument is true only for type 0.
                            presenter.mIsDelayDataUpdated = true;
                            if (presenter.mView != null) {
                                presenter.mView.onMatchDelayDataAvailable(!((1 == presenter.mMatchType)
                                        || (2 == presenter.mMatchType)), presenter.mDelayMsg,
                                        !TextUtils.isEmpty(presenter.mDisclaimerMsg),
                                        presenter.mDisclaimerMsg);
                            }
                        }
                    }
                    presenter.mView.updateMatchDataUI(presenter.mMatches);
                }
            }
        }
        // Runs on every path, including the empty response, to hide the spinner shown when the
        // request started.
        if (presenter.mView != null) {
            presenter.mView.showProgress(false);
        }
    }

    public static void onMatchesErrorResponse(MatchesPresenter presenter) {
        if (presenter.mView != null) {
            presenter.mView.showProgress(false);
            presenter.mView.showError("Some Error Occured, Try Again...");
        }
    }

    public static void onDelayDataErrorResponse(MatchesPresenter matchesPresenter) {
        if (matchesPresenter.mView != null) {
            matchesPresenter.mView.showProgress(false);
            matchesPresenter.mView.showError("Some Error Occured, Try Again...");
        }
    }

    /**
     * Same filtering as handleMatchesResponse, but it applies delay data before the UI update. For
     * type 0 it also records the positions and schedules the auto refresh.
     */
    public static void handleMatchesResponseWithPositions(MatchesPresenter matchesPresenter, int navPosForLive, int secPosForLive, MatchesModel matchesModel) {
        if (matchesModel == null || matchesModel.getMatches() == null || matchesModel.getMatches().isEmpty()) {
            if (matchesPresenter.mView != null) {
                matchesPresenter.mView.showNoMatchMsg();
            }
        } else {
            ArrayList<MatchItemModel> instanceResult = matchesModel.getMatches();
            RefreshRunnable autoRefreshRunnable = matchesPresenter.autoRefreshRunnable;

            if (matchesPresenter.mMatches != null) {
                matchesPresenter.mMatches.clear();
            }
            ArrayList<MatchItemModel> totalMatches = new ArrayList<>();
            /**
             * For match type 0, no need to filter by gameState
             */
            if ((null != matchesPresenter.mMatches) && (0 == matchesPresenter.mMatchType)) {
                matchesPresenter.mMatches.clear();
                matchesPresenter.mMatches.addAll(instanceResult);
                Collections.sort(matchesPresenter.mMatches, MatchesPresenter::comparePriority);
                // Applied before updateMatchDataUI so the view gets the overwritten team names and
                // flags in the same update.
                matchesPresenter.applyDelayScoreData();
                if (matchesPresenter.mView != null) {
                    matchesPresenter.mView.updateMatchDataUI(matchesPresenter.mMatches);
                }
                matchesPresenter.updateDelayMessage(navPosForLive, secPosForLive);
                matchesPresenter.mNavPosForLive = navPosForLive;
                matchesPresenter.mSecPosForLive = secPosForLive;
                // Default delay of 30000 ms, which is 30 seconds.
                int refreshRate = 30000;
                //Start auto Refresh
                if (null == matchesPresenter.mHandler) {
                    matchesPresenter.mHandler = new Handler();
                } else {
                    // Removing the pending runnable first keeps a single refresh queued when
                    // responses arrive close together.
                    matchesPresenter.mHandler.removeCallbacks(autoRefreshRunnable);
                }
                String cric_live_refresh_rate = ConfigManager.getInstance().getCustomApiUrl("autorefresh");
                // Integer.parseInt throws on a null or non-numeric value, which leaves 30000.
                // Example: "15000" gives 15 s, "0" is reset to 30000, "abc" stays 30000.
                try {
                    refreshRate = Integer.parseInt(cric_live_refresh_rate);
                    if (0 == refreshRate) {
                        refreshRate = 30000;
                    }

                } catch (Exception e) {
                }

                matchesPresenter.mHandler.postDelayed(autoRefreshRunnable, refreshRate);
            } else {
                String gameState;
                if (1 == matchesPresenter.mMatchType) {
                    gameState = "R";
                } else {
                    gameState = "U";
                }

                for (MatchItemModel matchItemModel : instanceResult) {

                    if (gameState.equalsIgnoreCase(matchItemModel.event_state)) {
                        totalMatches.add(matchItemModel);
                    }
                }

                if (matchesPresenter.mMatches != null)
                    matchesPresenter.mMatches.clear();
                /**
                 * Sorting match items
                 */
                if ((1 == matchesPresenter.mMatchType) || (0 == matchesPresenter.mMatchType)) {
                    Collections.sort(totalMatches);
                }
                if (null != matchesPresenter.mMatches)
                    matchesPresenter.mMatches.addAll(totalMatches);
                // For types 1 and 2, delay data is applied only while a view is attached. No
                // refresh is scheduled and no positions are stored.
                if (matchesPresenter.mView != null) {
                    matchesPresenter.applyDelayScoreData();
                    matchesPresenter.updateDelayMessage(navPosForLive, secPosForLive);
                    matchesPresenter.mView.updateMatchDataUI(matchesPresenter.mMatches);
                }
            }
        }
        if (matchesPresenter.mView != null) {
            matchesPresenter.mView.showProgress(false);
        }
    }

    /**
     * Priorities are compared only when both are set; items without a priority are placed last.
     */
    private static int comparePriority(MatchItemModel a, MatchItemModel b) {
        if (a.event_priority != null && b.event_priority != null) {
            return a.event_priority.compareTo(b.event_priority);
        }
        if (a.event_priority == null) {
            return b.event_priority == null ? 0 : 1;
        }
        return -1;
    }

    public static int getNavPosForLive(MatchesPresenter matchesPresenter) {
        return matchesPresenter.mNavPosForLive;
    }

    public static int getSecPosForLive(MatchesPresenter matchesPresenter) {
        return matchesPresenter.mSecPosForLive;
    }

    /**
     * Stored as given, without copying; applyDelayScoreData iterates it as maps from series id to
     * content item.
     */
    public static void setDelayScoreData(List delayScoreData, MatchesPresenter matchesPresenter) {
        matchesPresenter.mDelayScoreData = delayScoreData;
    }

    /**
     * @return bool value indicating if Delay Score URL is available in the config
     */
    public static boolean isDelayUrlAvailable() {
        String delayUrl = ConfigManager.getInstance().getCustomApiUrl(DELAY_MATCH_SCORE_CUSTOM_API);
        if (!TextUtils.isEmpty(delayUrl)) {
            return true;
        } else {
            Log.d("MatchScoreCardPresenter", "checkForMatchDelayData: Delay url is null");
            return false;
        }
    }

    @Override
    public void attachView(MatchesContract.MatchesView view) {
        this.mView = view;
    }

    @Override
    public void checkForMatchDelayData() {
        if (!isDelayUrlAvailable()) {
            return;
        }
        String delayDataUrl = ConfigManager.getInstance().getCustomApiUrl(DELAY_MATCH_SCORE_CUSTOM_API);
        JsonObjectRequest jsonObjectRequest = new
                JsonObjectRequest(Request.Method.GET,
                delayDataUrl,
                null, new DelayDataListener(this),
                new DelayDataErrorListener());
        VolleyRequestQueue.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void cleanUp() {
        if (mMatches != null) {
            mMatches.clear();
            mMatches = null;
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void downloadLatestMatches(int position, int section) {
        if (mMatches != null) {
            mMatches.clear();
            mView.updateMatchDataUI(mMatches);
        }
        downloadMatches(position, section);
    }

    /**
     * This method is for Sticky API
     */

    public void downloadLatestMatchesForSticky() {
        if (mMatches != null) {
            mMatches.clear();
            mView.updateMatchDataUI(mMatches);
        }
        downloadMatchesForSticky(stickyUrl);

    }


    /**
     * Downloads the matches of the section at the given position
     *
     * @param position
     * @param section
     */
    @Override
    public void downloadMatches(int position, int section) {
        // A missing section or URL returns silently, without the progress spinner or an error.
        Section cricketMatchesSection = ConfigManager.getInstance().getSection(section, position);
        if (cricketMatchesSection == null || TextUtils.isEmpty(cricketMatchesSection.url)) {
            return;
        }
        String url = cricketMatchesSection.url;
        // The URL is already known non-empty here, so only an empty title reaches the error; this
        // path expects an attached view.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(cricketMatchesSection.title)) {
            mView.showError("Some Error Occured, Try Again...");
            return;
        }
        /**
         * match type differenetiation is done through url
         * gamestate=1: 0
         * gamestate=3: 1
         * otherwise: 2
         */
        if (url.contains(URL_WITH_GAME_STATE_1)) {
            mMatchType = 0;
        } else if (url.contains(URL_WITH_GAME_STATE_3)) {
            mMatchType = 1;
        } else {
            mMatchType = 2;
        }

        // Hidden again by the response or error handlers.
        if (mView != null) {
            mView.showProgress(true);
        }
        // The callback carries position and section, so the response can be handled with them; the
        // error listener gets 0 here and 1 on the sticky path.
        GsonObjectRequest gsonObjectRequest = new GsonObjectRequest<>(url, MatchesModel.class,
                new BoundEventCallback(this, position, section),
                new MatchesErrorListener(this,0));
        VolleyRequestQueue.getInstance().addToRequestQueue(gsonObjectRequest);
    }

    /**
     * @param url
     */
    public void downloadMatchesForSticky(String url) {

        // An empty URL is a no-op and leaves stickyUrl and mMatchType as they were.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        /**
         * match type differenetiation is done through url
         * gamestate=1: 0
         * gamestate=3: 1
         * otherwise: 2
         */
        if (url.contains(URL_WITH_GAME_STATE_1)) {
            mMatchType = 0;
        } else if (url.contains(URL_WITH_GAME_STATE_3)) {
            mMatchType = 1;
        } else {
            mMatchType = 2;
        }

        // Stored before the request, so a refresh or a handler-driven refetch reuses the same URL.
        stickyUrl = url;
        if (mView != null) {
            mView.showProgress(true);

        }

        GsonObjectRequest gsonObjectRequest = new GsonObjectRequest<>(url,
                MatchesModel.class,
                new StickyMatchesListener(this, url, 14),
                new MatchesErrorListener(this,1));
        VolleyRequestQueue.getInstance().addToRequestQueue(gsonObjectRequest);
    }

    /**
     * Unlike the auto refresh, a configured "0" is kept, giving a zero delay. A null or
     * non-numeric value falls back to 30000 ms.
     */
    public void enableAutoUpdate() {
        //Start Auto update
        if (null == mHandler) {
            mHandler = new Handler();
        } else {
            mHandler.removeCallbacks(autoUpdateRunnable);
        }
        String updateTime = ConfigManager.getInstance().getCustomApiUrl("autorefresh");
        int autoUpdateRate = 30000;
        try {
            autoUpdateRate = Integer.parseInt(updateTime);
        } catch (Exception e) {
        }
        mHandler.postDelayed(autoUpdateRunnable, autoUpdateRate);
    }

    /**
     * Applies the delayed score data to the loaded matches
     */

    public final void applyDelayScoreData() {
        // Skipped when delay handling is off or after cleanUp.
        if (!isDelayUrlAvailable() || null == mMatches) {
            return;
        }
        // Every map is checked against every match; a match is changed only when the map has an
        // entry for its series_id and the match has participants.
        if (null != mDelayScoreData) {
            for (HashMap<String, CricketContentItem> hashMap : mDelayScoreData
                    ) {
                for (MatchItemModel matchItemModel : mMatches
                        ) {
                    if (hashMap != null && matchItemModel != null
                            && null != hashMap.get(matchItemModel.series_id)
                            && (null != hashMap.values().toArray()[0])
                            && null != matchItemModel.participants
                            && !hashMap.isEmpty()) {
                        // Expects at least two participants whenever its series has delay data.
                        PlayingTeamsModel participantTeamApi1 = matchItemModel.participants.get(0);
                        PlayingTeamsModel participantTeamApi2 = matchItemModel.participants.get(1);
                        // Overwritten for each matching pair, so the last matching series in list
                        // order sets the message and disclaimer.
                        mDelayMsg = hashMap.get(matchItemModel.series_id).delayMessage;
                        List<CricketContentItem.DisclaimerItem> list = hashMap.get(matchItemModel.series_id).disclaimer;
                        if (null != list && !list.isEmpty()) {
                            if (null != list.get(0)) {
                                mDisclaimerMsg = list.get(0).message;
                            }
                        }


                        // Series name comes from the first series entry of the delay item.
                        matchItemModel.series_name = hashMap.get(matchItemModel.series_id).series.get(0).name;
                        // Team ids are strings parsed to int for comparison with participant ids;
                        // a non-numeric id throws NumberFormatException.
                        for (CricketContentItem.TeamItem teams : hashMap.get(matchItemModel.series_id).teams
                                ) {
                            if (Integer.parseInt(teams.id) == participantTeamApi1.id) {
                                String flag = "";
                                String short_name;
                                String team_name;
                                if (!TextUtils.isEmpty(teams.flag)) {
                                    flag = teams.flag;
                                }
                                if (!TextUtils.isEmpty(teams.shortName)) {
                                    short_name = teams.shortName;
                                } else {
                                    short_name = participantTeamApi1.short_name;
                                }
                                // Keeps the API name before it may be replaced, so the original
                                // remains available.
                                participantTeamApi1.originalName = participantTeamApi1.name;
                                if (!TextUtils.isEmpty(teams.name)) {
                                    team_name = teams.name;
                                } else {
                                    team_name = participantTeamApi1.name;
                                }
                                //Handle event sub status
                                if (!TextUtils.isEmpty(matchItemModel.event_sub_status) &&
                                        matchItemModel.event_sub_status.contains(participantTeamApi1.name)) {
                                    matchItemModel.event_sub_status = matchItemModel.event_sub_status.replace(participantTeamApi1.name, team_name);

                                }

                                // Cuts at the first ".png": "in.png" becomes "in", "a.png.png"
                                // becomes "a". An empty delay flag leaves the participant flag "".
                                if (!TextUtils.isEmpty(flag) && flag.contains(".png")) {
                                    flag = flag.substring(0, flag.indexOf(".png"));
                                }
                                participantTeamApi1.flag = flag;
                                participantTeamApi1.short_name = short_name;
                                participantTeamApi1.name = team_name;

                            } else if (Integer.parseInt(teams.id) == participantTeamApi2.id) {
                                String flag = "";
                                String short_name;
                                String team_name;
                                if (!TextUtils.isEmpty(teams.flag)) {
                                    flag = teams.flag;
                                }
                                if (!TextUtils.isEmpty(teams.shortName)) {
                                    short_name = teams.shortName;
                                } else {
                                    short_name = participantTeamApi2.short_name;
                                }
                                participantTeamApi2.originalName = participantTeamApi2.name;
                                if (!TextUtils.isEmpty(teams.name)) {
                                    team_name = teams.name;
                                } else {
                                    team_name = participantTeamApi2.name;
                                }
                                //Handle event sub status
                                if (!TextUtils.isEmpty(matchItemModel.event_sub_status) &&
                                        matchItemModel.event_sub_status.contains(participantTeamApi2.name)) {
                                    matchItemModel.event_sub_status = matchItemModel.event_sub_status.replace(participantTeamApi2.name, team_name);

                                }

                                if (!TextUtils.isEmpty(flag) && flag.contains(".png")) {
                                    flag = flag.substring(0, flag.indexOf(".png"));
                                }
                                participantTeamApi2.flag = flag;
                                participantTeamApi2.short_name = short_name;
                                participantTeamApi2.name = team_name;
                            }
                        }
                    }
                    // Runs after each match, matched or not, so once delay data exists mDelayMsg
                    // is never left empty; it becomes "NA" when no message was given.
                    if (TextUtils.isEmpty(mDelayMsg)) {
                        mDelayMsg = "NA";
                    }
                }
            }
        }
    }

    /**
     * Mirrors the delay step of handleMatchesResponse but refetches through downloadMatches with
     * the given positions. Trace: with no message and no data, mDelayMsg becomes "NA" and the
     * section is fetched once more; the next call sees "NA" and does nothing.
     */
    public final void updateDelayMessage(int navPosForLive, int secPosForLive) {
        /**
         * Delay Score
         */
        if (!isDelayUrlAvailable() || mIsDelayDataUpdated) {
            return;
        }
        if (TextUtils.isEmpty(mDelayMsg) || mDelayMsg.equalsIgnoreCase("NA")) {

            if (null == mDelayMsg && (null == mDelayScoreData)) {
                mIsDelayDataUpdated = false;
                mDelayMsg = "NA";
                downloadMatches(navPosForLive, secPosForLive);
            }
        } else {
            mIsDelayDataUpdated = true;
            if (mView != null) {
                // The first argument is true only for type 0; the disclaimer flag is true when a
                // disclaimer message is present.
                mView.onMatchDelayDataAvailable(!((1 == mMatchType) || (2 == mMatchType)), mDelayMsg,
                        !TextUtils.isEmpty(mDisclaimerMsg), mDisclaimerMsg);
            }
        }
    }

    /**
     * @param position
     * @param section
     */
    @Override
    public void listItemTapped(int position, int section) {
        // Expects position to be a valid index; an out-of-range index makes get throw.
        if ((null != mMatches) && !mMatches.isEmpty()
                && mMatches.get(position) != null) {
            mView.navigateToMatchDetails
                    (mMatches.get(position));
        }
    }

    @Override
    public void pauseAutoRefresh() {
        // Cancels only the auto refresh; a pending auto update stays queued.
        if (null != mHandler) {
            mHandler.removeCallbacks(autoRefreshRunnable);
        }
    }

    /**
     * @param position
     */
    @Override
    public void setCalenderRemainder(int position) {
        String startDate;
        if ((null != mMatches) && !mMatches.isEmpty()
                && mMatches.get(position) != null) {
            MatchItemModel matchItemModel = mMatches.get(position);
            // Requires exactly two participants, all three date and detail strings, the event
            // format, both team names and event_state.
            if (null != matchItemModel && null != matchItemModel.participants
                    && 2 == matchItemModel.participants.size()
                    && null != CricketUtils.getDateString(matchItemModel)
                    && null != (CricketUtils.getMatchDetailString(matchItemModel))
                    && null != (CricketUtils.getEndDateString(matchItemModel))
                    && null != matchItemModel.event_format && null != matchItemModel.participants.get(0).name
                    && null != matchItemModel.participants.get(1).name && null != matchItemModel.event_state) {
                startDate = CricketUtils.getDateString(matchItemModel);
                String location = CricketUtils.getMatchDetailString(matchItemModel);
                Calendar beginTime = CricketUtils.getCalFromDateStringForAlarm(startDate);
                Calendar endTime = CricketUtils.getCalFromDateStringForAlarm(CricketUtils.getEndDateString(matchItemModel));
                String description = CricketUtils.getAlarmDescription(matchItemModel.participants.get(0).name
                        , matchItemModel.participants.get(1).name
                        , matchItemModel.event_stage);
                String eventLocation = matchItemModel.venue_name;

                // Example: "ICC World Cup, 3rd Match" becomes " WORLD CUP, 3RD MATCH" with a
                // leading space, since only the letters are removed.
                if (location.contains("ICC")) {
                    location = (location.replace("ICC", ""));
                }
                location = location.toUpperCase(Locale.US);
                Intent intentToInvokeCalender = new Intent(Intent.ACTION_EDIT);
                intentToInvokeCalender.setType("vnd.android.cursor.item/event");
                endTime = CricketUtils.getCalFromDateStringForAlarm(CricketUtils.getEndDateString(matchItemModel));
                // Both begin and end times are moved back by the same fixed 19800000 ms.
                intentToInvokeCalender.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis() - 19800000);
                intentToInvokeCalender.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
                // A daily rule with count 1 gives a single occurrence.
                intentToInvokeCalender.putExtra("rrule", "FREQ=DAILY;COUNT=1");
                // A t20 match ends at its end date; other formats get a 30-minute event, 1800000
                // ms after the begin time.
                if (matchItemModel.event_format.equalsIgnoreCase("t20")) {
                    intentToInvokeCalender.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis() - 19800000);
                } else {
                    intentToInvokeCalender.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, beginTime.getTimeInMillis() + 1800000 - 19800000);
                }
                intentToInvokeCalender.putExtra(CalendarContract.Events.TITLE, location);
                intentToInvokeCalender.putExtra(CalendarContract.Events.DESCRIPTION, description);
                intentToInvokeCalender.putExtra(CalendarContract.Events.EVENT_LOCATION, eventLocation);
                // The view receives the prepared ACTION_EDIT intent rather than this presenter
                // starting it.
                mView.setClanderAlarm(intentToInvokeCalender);
            }
        }
    }
    /**
     * Cancels only the auto update. Any exception is printed and swallowed, so callers never see a
     * failure here.
     */
    public void stopUpdates(){

        try{
            if(null != mHandler
                    && null != autoUpdateRunnable)
                mHandler.removeCallbacks(autoUpdateRunnable);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
