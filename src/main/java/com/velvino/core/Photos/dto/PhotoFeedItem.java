package com.velvino.core.Photos.dto;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * One album in a photo feed, as Gson fills it. Ad and web-page rows of the photo lists use the
 * same class with their contentType and itemType set.
 */
public class PhotoFeedItem {

    public String id;
    public String identifier;
    public String title = "";
    public String type;
    public String count;
    public String link;
    public String applink;
    public String imageUrl;
    public String domain;
    public String rss;
    public String title_position;
    public String contentType;
    public int itemType;
    public String displayAds;
    public String dfpListAdUrl;
    public String pubMaticListAdUrl;
    public String apsSlotID;

    @SerializedName("inlinelink")
    public String inlineLink;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getRss() {
        return rss;
    }

    /**
     * Only the string "1" turns the inline link on, as for NewsItems.
     */
    public boolean isInlineLinkEnabled() {
        return (!TextUtils.isEmpty(inlineLink) && inlineLink.equalsIgnoreCase("1"));
    }
}
