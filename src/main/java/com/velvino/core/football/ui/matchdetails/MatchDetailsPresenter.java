/*
 * fetchMatchDetails makes one Volley request for the card, and refreshEvents starts a poll that
 * reposts itself on a main-thread Handler after each response. The poll runs while mRefreshing is
 * true and the match is not completed. A success response that finds the view detached or data
 * missing ends the chain.
 */
package com.velvino.core.football.ui.matchdetails;

import android.os.Handler;
import android.os.Looper;

import com.velvino.core.football.footballutils.FootballConstants;
import com.velvino.core.football.ui.base.BasePresenter;
import com.velvino.core.football.ui.matchdetails.pojo.events.EventBeans;
import com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo.MatchDetailResult;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;

/**
 * Loads a football match's file for its card, then its events, again every refresh interval
 * until the match is over or the page stops the refresh.
 */
public class MatchDetailsPresenter<V extends MatchDetailsContract.View> extends BasePresenter<V> {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mEventsUrl;
    private boolean mRefreshing;
    /**
     * Reads mEventsUrl when it runs, so a later refreshEvents call with a new url redirects the
     * poll.
     */
    private final Runnable mRefreshEvents = () -> refreshEvents(mEventsUrl);

    public void fetchMatchDetails(String url) {
        if (isViewAttached()) {
            getMvpView().showLoading(true);
        }
        VolleyRequestQueue.getInstance().addToRequestQueue(new GsonObjectRequest<>(url, MatchDetailResult.class, result -> {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().showLoading(false);
            // A card needs both teams, so a result with fewer than two shows the error view.
            if (result == null || result.getTeams() == null || result.getTeams().size() < 2) {
                getMvpView().errorDisplay();
            } else {
                getMvpView().setMatchDetailsToCard(result);
            }
        }, error -> {
            if (isViewAttached()) {
                getMvpView().errorDisplay();
            }
        }));
    }

    /** Loads the events now and, while the match goes on, again after the refresh interval. */
    public void refreshEvents(String url) {
        mEventsUrl = url;
        mRefreshing = true;
        // Drops a delay already queued so this call does not add a second timer.
        mHandler.removeCallbacks(mRefreshEvents);
        VolleyRequestQueue.getInstance().addToRequestQueue(new GsonObjectRequest<>(url, EventBeans.class, events -> {
            if (!isViewAttached() || events == null || events.getEvents() == null || events.getMatchDetail() == null) {
                return;
            }
            getMvpView().setEventsToCard(events);
            if (mRefreshing && !events.getMatchDetail().isIsCompleted()) {
                // The delay comes from the config, e.g. 30000 ms when it gives none, so a live
                // match is re-read every 30 s.
                mHandler.postDelayed(mRefreshEvents, FootballConstants.refreshTimeInterVal());
            }
        }, error -> {
            // onError only hides the loading state; the poll is still retried after the interval.
            onError(error.getLocalizedMessage());
            if (mRefreshing && isViewAttached()) {
                mHandler.postDelayed(mRefreshEvents, FootballConstants.refreshTimeInterVal());
            }
        }));
    }

    public void stopRefreshingEvents() {
        // Clearing the flag stops a response that arrives later from scheduling another round.
        mRefreshing = false;
        mHandler.removeCallbacks(mRefreshEvents);
    }
}
