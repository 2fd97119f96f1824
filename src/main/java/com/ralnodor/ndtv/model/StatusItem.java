/*
 * Holds one status entry with id, title, link and publication date read from an "item" element.
 * initialize expects the parser at the item's start tag and reads events until the matching
 * closing item tag, so the enclosing group can continue parsing from there.
 */
package com.ralnodor.ndtv.model;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StatusItem extends BaseDataModel {
    private static final String ID_TAG = "id";
    public String mId;
    private static final String LINK_TAG = "link";
    public String mLink;
    public String mPubDate;
    private static final String PUB_DATE_TAG = "pubDate";
    private static final String TITLE_TAG = "title";
    public String mTitle;
    static final String STATUS_ITEM_TAG = "item";
    public static final String STATUS_ID = "statusId";
    public static final String STATUS_TITLE = "statusTitle";

    @Override
    public void initialize(XmlPullParser parser) {
        try {
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Null for text events; it is only used in the START_TAG branch.
                String tag = parser.getName();
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    if (tag.equals(ID_TAG)) {
                        // For each known tag, moves to its content and stores it when it is text;
                        // an empty element such as <title/> yields END_TAG, leaving the field null
                        // and letting the loop see that event next.
                        eventType = parser.next();
                        if (eventType == XmlPullParser.TEXT) {
                            mId = parser.getText();
                            eventType = parser.next();
                        }
                    } else if (tag.equals(TITLE_TAG)) {
                        eventType = parser.next();
                        if (eventType == XmlPullParser.TEXT) {
                            mTitle = parser.getText();
                            eventType = parser.next();
                        }
                    } else if (tag.equals(LINK_TAG)) {
                        eventType = parser.next();
                        if (eventType == XmlPullParser.TEXT) {
                            mLink = parser.getText();
                            eventType = parser.next();
                        }
                    } else if (tag.equals(PUB_DATE_TAG)) {
                        eventType = parser.next();
                        if (eventType == XmlPullParser.TEXT) {
                            mPubDate = parser.getText();
                            eventType = parser.next();
                        }
                    } else
                        eventType = parser.next();
                    break;
                case XmlPullParser.END_TAG:
                    if (eventType == XmlPullParser.END_TAG
                            && parser.getName().equals(STATUS_ITEM_TAG)) {
                        eventType = XmlPullParser.END_DOCUMENT;
                    } else
                        eventType = parser.next();
                    break;
                default:
                    eventType = parser.next();
                }
            }
        } catch (XmlPullParserException e) {
            // On error the fields read so far are kept, and the caller continues from wherever the
            // parser stopped.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return new String("Status item  title: " + mTitle + " link: " + mLink
                + " pageId: " + mId + "members: " + mPubDate);
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getLeftSubTitle() {
        // Returns the publication date exactly as the feed wrote it, unformatted.
        return mPubDate;
    }
}
