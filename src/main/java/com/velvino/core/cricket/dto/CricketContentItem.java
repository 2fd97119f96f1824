package com.velvino.core.cricket.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Delayed-score data of one series (custom api "cricket_content_detail"): the delay message,
 * the disclaimer, the series name and the names and flags to show for its teams.
 */
public class CricketContentItem {

    @SerializedName("delay_message")
    public String delayMessage;

    public List<DisclaimerItem> disclaimer;

    public List<SeriesItem> series;

    public List<TeamItem> teams;

    public static class DisclaimerItem {
        public String message;
    }

    public static class SeriesItem {
        public String name;
    }

    public static class TeamItem {
        public String id;
        public String flag;
        @SerializedName("short_name")
        public String shortName;
        public String name;
    }
}
