/*
 * Gson model of one home feed widget; fields without @SerializedName take the JSON key of their
 * own name under Gson's default naming.
 */
package com.velvino.core.football.ui.home.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One widget of the football home feed: its title, type, widget type (e.g. "Live_match"), "more"
 * link and cards.
 */
public class Result {

    private String title;
    private String type;
    /**
     * Null or empty means the feed row hides its "See all" link.
     */
    private String morelink;
    @SerializedName("widget_type")
    private String widgetType;
    /**
     * May be null; the card row then shows no cards.
     */
    private List<Sublist> sublist;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMorelink() {
        return morelink;
    }

    public void setMorelink(String morelink) {
        this.morelink = morelink;
    }

    public String getWidgetType() {
        return widgetType;
    }

    public void setWidgetType(String widgetType) {
        this.widgetType = widgetType;
    }

    public List<Sublist> getSublist() {
        return sublist;
    }

    public void setSublist(List<Sublist> sublist) {
        this.sublist = sublist;
    }
}
