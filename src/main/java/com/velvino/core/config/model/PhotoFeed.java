/*
 * Plain data holder for a photo feed: its list of result items and a total kept as a string.
 */
package com.velvino.core.config.model;

import com.velvino.core.Photos.dto.PhotoFeedItem;

import java.util.List;

public class PhotoFeed {

	public List<PhotoFeedItem> results;
	public String total;

}
