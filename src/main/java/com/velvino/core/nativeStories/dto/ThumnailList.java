/*
 * One entry of a TaboolaItem list: string metadata such as duration and views, plus its Thumbnail
 * images.
 */
package com.velvino.core.nativeStories.dto;

import java.util.List;

public class ThumnailList {

    public String name;
    public String branding;
    public String created;
    public String type;
    public String url;
    public String duration;
    public String origin;
    public String views;
    public List<Thumbnail> thumbnail;
}
