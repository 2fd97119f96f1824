package com.velvino.core.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of a TV home tab, from the tab's "data": the row's title (nav), its card type (type)
 * and its items (section). An item with a detail_url stands for the feed the row is filled from.
 */
public class NavSectionModel implements Serializable {
    private String nav;
    private String type;
    private ArrayList<NewsItem> section;

    public String getNav() {
        return nav;
    }

    public String getType() {
        return type;
    }

    public ArrayList<NewsItem> getSection() {
        return section;
    }
}
