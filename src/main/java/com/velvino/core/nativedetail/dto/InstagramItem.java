/*
 * Holds an Instagram item's title, author, description, thumbnail and video URL; the thumbnail
 * sizes are ints.
 */
package com.velvino.core.nativedetail.dto;

public class InstagramItem {

    public String title;
    public String author_name;
    public String thumbnail_url;
    public int thumbnail_width;
    public int thumbnail_height;
    public String description;
    public String videoUrl;

}
