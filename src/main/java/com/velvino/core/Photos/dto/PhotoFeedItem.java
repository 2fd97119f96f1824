package com.velvino.core.Photos.dto;

import com.velvino.core.config.model.NewsItems;

/**
 * One album in a photo feed, as Gson fills it: a news item (the explore gallery list reads photo feed
 * items as NewsItems) with the feed's image URL. Ad and web-page rows of the photo lists use the same
 * class with their contentType and itemType set.
 */
public class PhotoFeedItem extends NewsItems {

    public String imageUrl;

    public String getRss() {
        return rss;
    }
}
