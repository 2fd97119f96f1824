/*
 * This is the Gson target for the match file response. "teams" fills a list of Team entries, and
 * "match_detail" fills the series, date, venue, officials, attendance and completion flag, all
 * read back through getters only.
 */
package com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A match file ("football_matchfile"): the two teams and the match's details.
 */
public class MatchDetailResult {

    private List<Team> teams;
    @SerializedName("match_detail")
    private MatchDetail matchDetail;

    public List<Team> getTeams() {
        return teams;
    }

    public MatchDetail getMatchDetail() {
        return matchDetail;
    }

    public static class MatchDetail {
        private Series series;
        /**
         * The date, venue, officials and attendance stay the raw strings of the feed, and nothing
         * here parses them.
         */
        private String date;
        private String venue;
        private String officials;
        private String attendance;
        /**
         * Maps "is_completed", which is false when the key is absent, as the primitive default.
         */
        @SerializedName("is_completed")
        private boolean isCompleted;

        public Series getSeries() {
            return series;
        }

        public String getDate() {
            return date;
        }

        public String getVenue() {
            return venue;
        }

        public String getOfficials() {
            return officials;
        }

        public String getAttendance() {
            return attendance;
        }

        public boolean isIsCompleted() {
            return isCompleted;
        }
    }

    public static class Series {
        private String name;

        public String getName() {
            return name;
        }
    }
}
