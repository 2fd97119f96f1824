/*
 * Holds one video's fields for the TV screens as a plain bean. Values come in through setters and
 * go out through getters. description, bannerImage, category and studio have getters only, so they
 * can be set only from outside this class's accessors. An item that was never given a value reads
 * null for each string field and 0 for id, seekPosition and totalVideoTime.
 */
package com.velvino.core.model;

import java.io.Serializable;

/**
 * A video of the TV app (Android TV browse rows, search, playback and recommendations). Passed
 * between screens as the "NewsItem" extra, so it is Serializable.
 */
public class NewsItem implements Serializable {

    private int id;
    private String title;
    private String description;
    private String videoUrl;
    private String cardImageUrl;
    private String bannerImage;
    private String category;
    private String studio;
    /**
     * The duration is kept as text, not a number, so no arithmetic is done on it here.
     */
    private String mediaDuration;
    private String detail_url;
    private String assetKey;
    /**
     * Plain longs with no unit fixed by this class. An item whose playback was never recorded
     * reads 0 for both.
     */
    private long seekPosition;
    private long totalVideoTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCardImageUrl() {
        return cardImageUrl;
    }

    public void setCardImageUrl(String cardImageUrl) {
        this.cardImageUrl = cardImageUrl;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getCategory() {
        return category;
    }

    public String getStudio() {
        return studio;
    }

    public String getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(String mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public String getAssetKey() {
        return assetKey;
    }

    public void setAssetKey(String assetKey) {
        this.assetKey = assetKey;
    }

    public long getSeekPosition() {
        return seekPosition;
    }

    public void setSeekPosition(long seekPosition) {
        this.seekPosition = seekPosition;
    }

    public long getTotalVideoTime() {
        return totalVideoTime;
    }

    public void setTotalVideoTime(long totalVideoTime) {
        this.totalVideoTime = totalVideoTime;
    }
}
