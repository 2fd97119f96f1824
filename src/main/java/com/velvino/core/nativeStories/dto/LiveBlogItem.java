/*
 * Holds the live blog result of NativeStoryManager.downloadLiveBlogItems: reqcount plus its
 * entries.
 */
package com.velvino.core.nativeStories.dto;

import java.util.List;

public class LiveBlogItem {
    public int reqcount;
    public List<LiveBlogListItem> items;
}
