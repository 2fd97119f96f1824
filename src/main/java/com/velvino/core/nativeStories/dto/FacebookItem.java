/*
 * Holds a Facebook item as public string fields, including height, width and updated_time, with
 * its poster in a nested From.
 */
package com.velvino.core.nativeStories.dto;

public class FacebookItem {

    public String id;
    public From from;
    public String description;
    public String name;
    public String source;
    public String picture;
    public String link;
    public String postLink;
    public String pageLink;
    public String updated_time;
    public String height;
    public String width;

}
