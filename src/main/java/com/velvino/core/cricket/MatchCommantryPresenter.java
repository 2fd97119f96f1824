/*
 * Fetches the scorecard first and uses its innings count to pick which innings' commentary to
 * fetch, so the two Volley requests always run one after the other. The parsed commentary is kept
 * unfiltered in mCommentary, and both deliveries to the view pass it through filter with the
 * stored kind. Changing the filter therefore never refetches, and a reload keeps the chosen
 * filter. Auto-refresh posts one delayed rerun of the whole load on a Handler. detachView cancels
 * it, and the callbacks skip the view once it is gone.
 */
package com.velvino.core.cricket;

import android.os.Handler;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.cricket.dto.CommentaryDTO;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.dto.MatchesScoreCard;
import com.velvino.core.io.StringRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads the ball-by-ball commentary of one innings of the selected match (with the scorecard,
 * whose innings give the tabs), filters it by ball kind and reloads it every "autorefresh"
 * milliseconds while the match is live.
 */
public class MatchCommantryPresenter {

    private static final String TAG = "MatchCommantryPresenter";
    /** The filter kinds of the commentary page: all, fours, sixes, wickets, wides, no balls. */
    private static final int FILTER_FOUR = 1, FILTER_SIX = 2, FILTER_WICKET = 3, FILTER_WIDE = 4, FILTER_NO_BALL = 5;
    /**
     * Null between detachView and the next attachView; every callback checks it before touching
     * the page.
     */
    private MatchCommantryContract.MatchCommantryView mView;
    private MatchItemModel mSelectedMatch;
    /**
     * -1 until a load or autoRefreshScore sets it; the auto-refresh runnable reads it together
     * with mSelectedMatch.
     */
    private int mInningPos = -1;
    /**
     * Starts at 0, which shows all balls, and is kept across reloads so a refreshed list stays
     * filtered.
     */
    private int mFilterType;
    private MatchesScoreCard mScoreCard;
    /**
     * Unfiltered balls of the last successful load. It starts empty, so filtering before any load
     * yields an empty list rather than failing.
     */
    private ArrayList<CommentaryDTO> mCommentary = new ArrayList<>();
    /**
     * Created on the first autoRefreshScore call and bound to the Looper of the thread making that
     * call.
     */
    private Handler mHandler;
    /**
     * Reads the fields when it runs, not when it is created, so a refresh reloads the match and
     * innings last set. It does not repost itself, so each autoRefreshScore call gives at most one
     * reload.
     */
    private final Runnable mAutoRefreshRunnable = () -> getSelectedMatchAndCommantryData(mSelectedMatch, mInningPos);

    public void attachView(MatchCommantryContract.MatchCommantryView view) {
        mView = view;
    }

    public void detachView() {
        // Cancelling before dropping the view stops a pending reload from starting after the page
        // is gone; requests already in flight still finish but find mView null.
        pauseAutoRefresh();
        mView = null;
    }

    /**
     * inningPos is the innings number from 1; -1 (or 0) asks for the latest innings.
     */
    public void getSelectedMatchAndCommantryData(final MatchItemModel selectedMatch, final int inningPos) {
        mSelectedMatch = selectedMatch;
        mInningPos = inningPos;
        String scoreCardUrl = ScoreCardLoader.feedUrl(ScoreCardLoader.SCORECARD_CUSTOM_API, selectedMatch);
        // A null url means no configured feed or no game id; the method returns without showing
        // progress or an error.
        if (scoreCardUrl == null) {
            return;
        }
        if (mView != null) {
            mView.showProgress(true);
        }
        StringRequest request = new StringRequest(Request.Method.GET, scoreCardUrl, response -> {
            try {
                mScoreCard = ScoreCardLoader.parse(response);
                // Missing innings count as 0. Example: inningPos -1 with two parsed innings
                // fetches innings 2, the latest; inningPos 1 fetches innings 1 whatever the count.
                int innings = mScoreCard.getMatchInnings() == null ? 0 : mScoreCard.getMatchInnings().size();
                downloadCommentary(inningPos > 0 ? inningPos : innings);
            } catch (Exception e) {
                onError(e);
            }
        }, this::onError);
        VolleyRequestQueue.getInstance().addToRequestQueue(request);
    }

    private void downloadCommentary(int inningNumber) {
        String url = ScoreCardLoader.feedUrl(ScoreCardLoader.COMMENTARY_CUSTOM_API, mSelectedMatch);
        if (url == null) {
            // Passing null logs "commentary: null", and the user sees the generic error.
            onError(null);
            return;
        }
        StringRequest request = new StringRequest(Request.Method.GET, url.replace("@inning", String.valueOf(inningNumber)), response -> {
            try {
                JSONArray commentary = new JSONObject(response).optJSONArray("Commentary");
                // A response without a "Commentary" array clears the list instead of keeping stale
                // balls; a body that is not a JSON object lands in onError.
                mCommentary = commentary == null ? new ArrayList<>() : new Gson().fromJson(commentary.toString(),
                        new TypeToken<ArrayList<CommentaryDTO>>() {
                        }.getType());
                if (mView != null) {
                    mView.showProgress(false);
                    mView.updateDataOnUI(filter(mCommentary, mFilterType), mScoreCard, false);
                }
            } catch (Exception e) {
                onError(e);
            }
        }, this::onError);
        VolleyRequestQueue.getInstance().addToRequestQueue(request);
    }

    private void onError(Object error) {
        LogUtils.LOGD(TAG, "commentary: " + error);
        if (mView != null) {
            mView.showProgress(false);
            mView.showError("Some Error Occured, Try Again...");
        }
    }

    /** Shows the loaded commentary again with only the balls of the given kind (0: all). */
    public void filterOnCommentary(int filterType) {
        mFilterType = filterType;
        if (mView != null) {
            mView.updateDataOnUI(filter(mCommentary, filterType), mScoreCard, false);
        }
    }

    /**
     * Builds a new list, so the stored list stays unfiltered. Example: under kind 1, balls with
     * Runs "4" and Isball true, Runs "4" and Isball false, and Runs "1" leave only the first. Any
     * kind outside 1 to 5 keeps every ball.
     */
    static ArrayList<CommentaryDTO> filter(ArrayList<CommentaryDTO> commentary, int filterType) {
        ArrayList<CommentaryDTO> filtered = new ArrayList<>();
        for (CommentaryDTO ball : commentary) {
            boolean keep;
            switch (filterType) {
                case FILTER_FOUR:
                    keep = ball.Isball && "4".equals(ball.Runs);
                    break;
                case FILTER_SIX:
                    keep = ball.Isball && "6".equals(ball.Runs);
                    break;
                case FILTER_WICKET:
                    keep = ball.Iswicket;
                    break;
                case FILTER_WIDE:
                    keep = ball.Detail != null && ball.Detail.toLowerCase().contains("wd");
                    break;
                case FILTER_NO_BALL:
                    keep = ball.Detail != null && ball.Detail.toLowerCase().contains("nb");
                    break;
                default:
                    keep = true;
            }
            if (keep) {
                filtered.add(ball);
            }
        }
        return filtered;
    }

    public void autoRefreshScore(int inningPos) {
        mInningPos = inningPos;
        if (mHandler == null) {
            mHandler = new Handler();
        } else {
            // Removing first keeps at most one pending reload, so repeated calls restart the delay
            // instead of stacking reloads.
            mHandler.removeCallbacks(mAutoRefreshRunnable);
        }
        // A missing, unparsable or 0 value keeps 30 s.
        long refreshRate = ConfigManager.getInstance().getAutoRefreshInterval(30000);
        if (refreshRate == 0) {
            refreshRate = 30000;
        }
        mHandler.postDelayed(mAutoRefreshRunnable, refreshRate);
    }

    public void pauseAutoRefresh() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mAutoRefreshRunnable);
        }
    }
}
