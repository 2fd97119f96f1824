/*
 * Gson-mapped record for one video feed item; plain fields bind to JSON keys of the same name,
 * while the media fields bind to the colon-prefixed keys named in their SerializedName
 * annotations.
 */
package com.velvino.core.shows.dto;

import com.google.gson.annotations.SerializedName;

public class PrimeVideoItem {

    public String id;
    public String link;
    public String pubDate;
    public String title;
    public String description;


    @SerializedName("media:fullimage")
    public String fullImage;

    @SerializedName("media:thumbnail")
    public String thumbnail;

    @SerializedName("media:filepath")
    public String url;

    @SerializedName("media:duration")
    public String duration;

    @SerializedName("media:keywords")
    public String keyword;

}
