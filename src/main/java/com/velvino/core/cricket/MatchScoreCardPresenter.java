/*
 * Fetches the scorecard feed of the selected match, parses it through ScoreCardLoader and hands it
 * to the view. A separate request looks up the match's series in the delayed-score data. Both
 * responses check mView before use, so a detached page gets nothing. Auto-refresh reruns the same
 * scorecard load once after the configured delay. Each further reload needs another
 * autoRefreshScore call, and detachView or pauseAutoRefresh cancels the pending one.
 */
package com.velvino.core.cricket;

import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.cricket.dto.CricketContentItem;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.dto.MatchesScoreCard;
import com.velvino.core.io.StringRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.utils.LogUtils;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.List;

/**
 * Loads the full scorecard of the selected match, its delayed-score message and, for a live
 * match, reloads the scorecard every "autorefresh" milliseconds (30 s by default).
 */
public class MatchScoreCardPresenter {

    private static final String TAG = "MatchScoreCardPresenter";
    private static final String DELAY_MATCH_SCORE_CUSTOM_API = "cricket_content_detail";
    private MatchScoreCardContract.MatchScoreCardView mView;
    /**
     * Set by each load and read by checkForMatchDelayData and the auto-refresh runnable, so the
     * delay lookup returns early until a load has run.
     */
    private MatchItemModel mSelectedMatch;
    private Handler mHandler;
    private final Runnable mAutoRefreshRunnable = () -> getSelectedMatchAndScoreCardData(mSelectedMatch);

    public void attachView(MatchScoreCardContract.MatchScoreCardView view) {
        mView = view;
    }

    public void detachView() {
        pauseAutoRefresh();
        mView = null;
    }

    public void getSelectedMatchAndScoreCardData(final MatchItemModel selectedMatch) {
        mSelectedMatch = selectedMatch;
        String url = ScoreCardLoader.feedUrl(ScoreCardLoader.SCORECARD_CUSTOM_API, selectedMatch);
        // A missing url still clears the progress indicator before returning.
        if (url == null) {
            if (mView != null) {
                mView.showProgress(false);
            }
            return;
        }
        if (mView != null) {
            mView.showProgress(true);
        }
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            // A detached view skips parsing altogether.
            if (mView == null) {
                return;
            }
            mView.showProgress(false);
            try {
                // Parse errors, including a body that is not a JSON object, show the same generic
                // error as a network failure.
                MatchesScoreCard scoreCard = ScoreCardLoader.parse(response);
                mView.updateDataOnUI(selectedMatch, scoreCard);
            } catch (Exception e) {
                LogUtils.LOGD(TAG, "scorecard: " + e);
                mView.showError("Some Error Occured, Try Again...");
            }
        }, error -> {
            if (mView != null) {
                mView.showProgress(false);
                mView.showError("Some Error Occured, Try Again...");
            }
        });
        VolleyRequestQueue.getInstance().addToRequestQueue(request);
    }

    /**
     * Tells the view the delay message and disclaimer of the selected match's series, when the
     * delayed-score data has an entry for it.
     */
    public void checkForMatchDelayData() {
        if (!MatchesPresenter.isDelayUrlAvailable() || mSelectedMatch == null) {
            return;
        }
        // Captured now, so the lookup uses the series of the match selected when the request was
        // sent, even if the selection changes before the response arrives.
        final String seriesId = mSelectedMatch.series_id;
        String delayDataUrl = ConfigManager.getInstance().getCustomApiUrl(DELAY_MATCH_SCORE_CUSTOM_API);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, delayDataUrl, null, response -> {
            JSONArray data = response == null ? null : response.optJSONArray("data");
            if (data == null || mView == null || TextUtils.isEmpty(seriesId)) {
                return;
            }
            List<HashMap<String, CricketContentItem>> delayScoreData = new Gson().fromJson(data.toString(),
                    new TypeToken<List<HashMap<String, CricketContentItem>>>() {
                    }.getType());
            // The data is a list of maps from series id to entry; the first map holding this
            // series wins and ends the scan. Example: seriesId "s2" with data
            // [{"s1":…},{"s2":{"delay_message":"Delayed","disclaimer":[{"message":"Info"}]}}]
            // gives (true, "Delayed", true, "Info"). If no map has the id, the view is not called.
            for (HashMap<String, CricketContentItem> entry : delayScoreData) {
                CricketContentItem item = entry == null ? null : entry.get(seriesId);
                if (item != null) {
                    // Only the first disclaimer counts; an absent or empty list, or a null first
                    // element, gives a null disclaimer, which is reported as not shown.
                    String disclaimer = item.disclaimer != null && !item.disclaimer.isEmpty()
                            && item.disclaimer.get(0) != null ? item.disclaimer.get(0).message : null;
                    mView.onMatchDelayDataAvailable(!TextUtils.isEmpty(item.delayMessage), item.delayMessage,
                            !TextUtils.isEmpty(disclaimer), disclaimer);
                    return;
                }
            }
        }, error -> LogUtils.LOGD(TAG, "delay data: " + error));
        VolleyRequestQueue.getInstance().addToRequestQueue(request);
    }

    public void autoRefreshScore() {
        if (mHandler == null) {
            mHandler = new Handler();
        } else {
            // Removing first keeps at most one pending reload, so repeated calls restart the
            // delay.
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
