package com.velvino.core.football.ui.home.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One card of a football widget: a match (game id, state "L", "R" or "U", series) or a news,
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
}
