/*
 * Reads a video-category feed where each "item" has a title, link and priority, filling a
 * title-to-URL map and a priority-to-title map that getUrl and getCategories read. Text is
 * attributed to the latest start tag, and each closing tag clears it, so text between elements is
 * dropped. Closing an item clears the title so the next item's fields cannot attach to it. Parse
 * and read errors propagate to the caller.
 */
package com.ralnodor.ndtv.model;

import com.ralnodor.ndtv.utils.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VideoProvider extends BaseDataModel {

    public static final String PRIME_SHOWS = "Prime Shows";
    public static final String ENTERTAINMENT = "Entertainment";
    public static final String EXCLUSIVE = "Exclusive";
    public static final String BUSINESS = "Business";
    public static final String FEATURED = "Featured";
    public static final String LIFESTYLE = "Lifestyle";
    public static final String ENVIRONMENT = "Environment";
    public static final String SPORTS = "Sports";
    public static final String NEWS = "News";
    private static final String ITEM_TAG = "item";
    private static final String TITLE_TAG = "title";
    private static final String LINK_TAG = "link";
    private static final String PRIORITY_TAG = "priority";

    /**
     * Later links for the same title replace earlier ones.
     */
    private HashMap<String, String> mUrls = new HashMap<String, String>();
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
                // Link and priority are kept only after the item's title has been read, so their
                // order within an item matters.
                if (TITLE_TAG.equals(tag) && isItem) {
                    title = parser.getText();
                } else if (LINK_TAG.equals(tag) && title != null) {
                    Utility.Log.d("TEST", "VideoProvider title : " + title + " link : " + parser.getText());
                    mUrls.put(title, parser.getText());
                } else if (PRIORITY_TAG.equals(tag) && title != null) {
                    Utility.Log.d("NDTV", " title : " + title + " Status : "
                            + parser.getText());
                    // The priority text is used as the key exactly as written, so " 1" with spaces
                    // would not match the "1" looked up in getCategories.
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
        // Walks keys "1" up to the map size, giving titles in priority order; a gap yields null,
        // so keys "1" and "3" produce [title1, null].
        for(int i=1; i<=mPriority.size(); i++) {
           list.add(mPriority.get(""+i));
        }
        return list;
    }

}
