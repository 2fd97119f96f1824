/*
 * Parses a status feed: the channel's title and pubDate plus a list of StatusItem entries, one per
 * "item" element. Each item start tag is handed to StatusItem.initialize, which reads up to the
 * matching closing tag, so fields inside items never reach this loop. The item is then appended
 * and reported to the listener. Unlike the photo groups, nothing marks the parse as finished.
 */
package com.ralnodor.ndtv.model;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SocialStatus extends DataModelGroup {

    private String mPubDate;
    private static final String PUD_DATE_TAG = "pubDate";
    private String mTitle;
    private static final String TITLE_TAG = "title";
    /**
     * Must be set before initialize, since items are reported only as they are parsed.
     */
    SocialStatus.SocialStatusListener mStatusListener = null;
    public static final String SOCIAL_STATUS_XML_ROOT_TAG = "channel";

    /**
     * StatusItem entries in document order, indexed by getDataModelAt.
     */
    ArrayList<StatusItem> mCommentsItems = new ArrayList<StatusItem>();

    @Override
    public void initialize(XmlPullParser parser) {
        try {
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tag = parser.getName();
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    if (tag.equals(StatusItem.STATUS_ITEM_TAG)) {
                        StatusItem item = new StatusItem();
                        item.initialize(parser);
                        mCommentsItems.add(item);
                        notifyCommentsListener(item);
                        // Steps past the closing item tag where StatusItem.initialize left the
                        // parser.
                        eventType = parser.next();
                    } else if (tag.equals(TITLE_TAG)) {
                        eventType = parser.next();
                        // An empty title element gives END_TAG instead of TEXT, so mTitle is left
                        // as it was and that event is handled on the next pass.
                        if (eventType == XmlPullParser.TEXT) {
                            mTitle = parser.getText();
                            eventType = parser.next();
                        }
                    } else if (tag.equals(PUD_DATE_TAG)) {
                        eventType = parser.next();
                        if (eventType == XmlPullParser.TEXT) {
                            mPubDate = parser.getText();
                            eventType = parser.next();
                        }
                    } else
                        eventType = parser.next();
                    break;
                default:
                    eventType = parser.next();
                }
            }
        } catch (XmlPullParserException e) {
            // An error ends parsing; items already added stay in the list.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setSocialStatusListener(SocialStatus.SocialStatusListener listener) {
        mStatusListener = listener;
    }

    @Override
    public String toString() {
        return new String("Status attributes title : " + mTitle + " link : "
                + mPubDate + " total news item count : "
                + mCommentsItems.size());
    }

    private void notifyCommentsListener(StatusItem item) {
        if (mStatusListener != null)
            mStatusListener.onStatusItemAdded(item);
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public interface SocialStatusListener {
        void onStatusItemAdded(StatusItem newsItem);
    }

    @Override
    public DataModel getDataModelAt(int pos) {
        return mCommentsItems.get(pos);
    }

    @Override
    public int getModelsCount() {
        return mCommentsItems.size();
    }

}
