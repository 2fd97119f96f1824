package com.velvino.core.football.ui.home.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One card of a football widget: a match (game id, state "L", "R" or "U", series, the two
 * teams with their scores, start time and status) or a news,
 * photo or video item (id, title, link and images). Serializable, as it travels in the detail
 * intent.
 */
public class Sublist implements Serializable {

    private String id;
    private String title;
    private String link;
    @SerializedName("game_id")
    private String gameId;
    @SerializedName("event_state")
    private String eventState;
    @SerializedName("series_name")
    private String seriesName;
    @SerializedName("team_a")
    private String teamA;
    @SerializedName("team_b")
    private String teamB;
    @SerializedName("team_a_score")
    private String teamAScore;
    @SerializedName("team_b_score")
    private String teamBScore;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("event_status")
    private String eventStatus;
    public String fullimage;
    public String media_fullImage;
    public String thumb_image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getGameId() {
        return gameId;
    }

    public String getEventState() {
        return eventState;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getTeamAScore() {
        return teamAScore;
    }

    public String getTeamBScore() {
        return teamBScore;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEventStatus() {
        return eventStatus;
    }
}
