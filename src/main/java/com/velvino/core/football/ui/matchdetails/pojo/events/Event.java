/*
 * Gson fills this model of one entry of the events feed. The JSON keys in the @SerializedName
 * annotations fill the private fields, and unannotated fields use their own names as keys. The
 * getters only read the values back, so an object is set only by deserialization.
 */
package com.velvino.core.football.ui.matchdetails.pojo.events;

import com.google.gson.annotations.SerializedName;

/**
 * One event of a match (kick-off 1, goal 9, own goal 16, penalty goal 17, half-time 11, card 12,
 * full-time 14): its team, the player and the minute.
 */
public class Event {

    @SerializedName("event_id")
    private int eventId;
    @SerializedName("team_id")
    private int teamId;
    @SerializedName("offensive_player")
    private Player offensivePlayer;
    /**
     * Read from the key "time" and left null when an entry has no such key.
     */
    private Time time;

    public int getEventId() {
        return eventId;
    }

    public int getTeamId() {
        return teamId;
    }

    public Player getOffensivePlayer() {
        return offensivePlayer;
    }

    public Time getTime() {
        return time;
    }

    public static class Player {
        @SerializedName("display_name")
        private String displayName;
        @SerializedName("player_name")
        private String playerName;

        public String getDisplayName() {
            return displayName;
        }

        public String getPlayerName() {
            return playerName;
        }
    }

    public static class Time {
        /**
         * Minutes and additional minutes arrive as separate numbers, and nothing here adds them
         * together.
         */
        private int minutes;
        @SerializedName("additional_minutes")
        private int additionalMinutes;

        public int getMinutes() {
            return minutes;
        }

        public int getAdditionalMinutes() {
            return additionalMinutes;
        }
    }
}
