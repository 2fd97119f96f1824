/*
 * Reads a category feed in which each "item" carries a title, a link and a priority, and builds
 * two lookups: title to link URL, and priority text to title. Text events are matched against the
 * most recent start tag, which every closing tag clears, so whitespace between elements is
 * ignored. getUrl and getCategories only read the maps that initialize fills.
 */
package com.ralnodor.ndtv.model;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PhotoProvider extends BaseDataModel {

    public static final String NEWS = "News";
    public static final String ENTERTAINMENT = "Entertainment";
    public static final String BUSINESS = "Business";
    public static final String HEALTH = "Health";
    public static final String FEATURED = "Featured";
    public static final String LIFESTYLE = "Lifestyle";
    public static final String GADGETS = "Gadgets";
    public static final String LATEST = "Latest";
    public static final String SPORTS = "Sports";
    private static final String ITEM_TAG = "item";
    private static final String TITLE_TAG = "title";
    private static final String LINK_TAG = "link";
    private static final String PRIORITY_TAG = "priority";

    /**
     * Title to link; a repeated title keeps the last link seen.
     */
    private HashMap<String, String> mUrls = new HashMap<String, String>();
    /**
     * Keyed by the priority text, so two items with the same priority leave only the later title.
     */
    private HashMap<String, String> mPriority = new HashMap<String, String>();

    @Override
    public void initialize(XmlPullParser parser) throws XmlPullParserException,
            IOException {
        int event = parser.getEventType();
        String title = null;
        String tag = null;
        boolean isItem = false;
        while (event != XmlPullParser.END_DOCUMENT) {
            String name = parser.getName();
            switch (event) {
            case XmlPullParser.START_TAG:
                tag = name;
                if (ITEM_TAG.equals(name)) {
                    isItem = true;
                }
                break;

            case XmlPullParser.TEXT:
                // Title must come before link and priority inside an item, because both need title
                // to be set; a link outside any item is skipped since title is null there.
                if (TITLE_TAG.equals(tag) && isItem) {
                    title = parser.getText();
                } else if (LINK_TAG.equals(tag) && title != null) {
                    mUrls.put(title, parser.getText());
                } else if (PRIORITY_TAG.equals(tag) && title != null) {
                    Log.d("NDTV", " title : " + title + " Status : "
                            + parser.getText());
                    mPriority.put(parser.getText(), title);
                }
                break;

            case XmlPullParser.END_TAG:
                tag = null;
                if (ITEM_TAG.equals(name)) {
                    title = null;
                    isItem = false;
                }
                break;
            }
            event = parser.next();
        }
    }

    public String getUrl(String name) {
        return mUrls.get(name);
    }

    public ArrayList<String> getCategories() {
        ArrayList<String> list = new ArrayList<String>();
        // Looks up "1", "2", ... up to the map size, so priorities must run consecutively from 1:
        // with keys "1", "2" and "4" the size is 3, "3" is absent, and the result is [title1,
        // title2, null].
        for(int i=1; i<=mPriority.size(); i++) {
           list.add(mPriority.get(""+i));
        }
        return list;
    }
}
