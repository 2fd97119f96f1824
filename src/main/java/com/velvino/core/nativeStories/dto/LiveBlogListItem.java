/*
 * One live blog entry; every field, including blog_seq and lastupdated, is a string.
 */
package com.velvino.core.nativeStories.dto;

public class LiveBlogListItem {

    public String id;
    public String blogid;
    public String blog_source;
    public String blog_title;
    public String blog_cntnt;
    public String blog_seq;
    public String lastupdated;

}
