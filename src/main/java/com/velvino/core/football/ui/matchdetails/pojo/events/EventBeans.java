/*
 * This is the top-level Gson target of the events response. The "events" array becomes the list of
 * Event entries in feed order, and "match_detail" carries the clock minute and the completion
 * flag.
 */
package com.velvino.core.football.ui.matchdetails.pojo.events;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A match's events feed: the events so far and the match clock.
 */
public class EventBeans {

    /**
     * Null when the response has no "events" key.
     */
    private List<Event> events;
    @SerializedName("match_detail")
    private MatchDetail matchDetail;

    public List<Event> getEvents() {
        return events;
    }

    public MatchDetail getMatchDetail() {
        return matchDetail;
    }

    public static class MatchDetail {
        private Clock clock;
        @SerializedName("is_completed")
        private boolean isCompleted;

        public Clock getClock() {
            return clock;
        }

        public boolean isIsCompleted() {
            return isCompleted;
        }
    }

    public static class Clock {
        private int minutes;

        public int getMinutes() {
            return minutes;
        }
    }
}
