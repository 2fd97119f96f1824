/*
 * Parses a video channel into its own title, link, description and record count, plus a list of
 * VideosItem models, one per "item" element. Each item start tag is handed to
 * VideosItem.initialize, appended and reported to the listener, and then the parser is advanced.
 * For the channel fields, the text event following the tag is stored; any matching tag reached by
 * this loop overwrites the earlier value, so the last one wins. Errors are printed and end
 * parsing, keeping what was read.
 */
package com.ralnodor.ndtv.model;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Videos extends DataModelGroup {

    private static final String LINK_TAG = "link";
    private String mLink;
    private static final String RECORD_COUNT_TAG = "recordcount";
    /**
     * Raw text of the recordcount element, never parsed to a number.
     */
    private String mRecordCount;
    private static final String TITLE_TAG = "title";
    private String mTitle;
    private static final String DESCRIPTION_TAG = "description";
    private String mDescription;
    public static final String VIDEOS_XML_ROOT_TAG = "channel";

    /**
     * Set before initialize to receive every item as it is parsed; while null, no notifications
     * are made.
     */
    NDTVVideosListener mVideosListener = null;
    /**
     * Items in document order; positions given to getDataModelAt are indexes here.
     */
    ArrayList<VideosItem> mVideoItems = new ArrayList<VideosItem>();

    @Override
    public void initialize(XmlPullParser parser) {
        try {
            int eventType = parser.getEventType();
            VideosItem item;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tag = parser.getName();
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    if (tag.equals("item")) {
                        item = new VideosItem();
                        item.initialize(parser);
                        mVideoItems.add(item);
                        notifyVideosListener(item);
                        // Advances one event from where VideosItem.initialize left the parser.
                        eventType = parser.next();
                    } else if (tag.equals(TITLE_TAG)) {
                        eventType = parser.next();
                        // An empty element produces END_TAG instead of TEXT, so the field keeps
                        // its previous value and that event is handled on the next pass.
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
                    } else if (tag.equals(DESCRIPTION_TAG)) {
                        eventType = parser.next();
                        if (eventType == XmlPullParser.TEXT) {
                            mDescription = parser.getText();
                            eventType = parser.next();
                        }
                    } else if (tag.equals(RECORD_COUNT_TAG)) {
                        eventType = parser.next();
                        if (eventType == XmlPullParser.TEXT) {
                            mRecordCount = parser.getText();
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
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setVideoListener(Videos.NDTVVideosListener listener) {
        mVideosListener = listener;
    }

    @Override
    public String toString() {
        return new String("News Item attributes title : " + mTitle + " link : "
                + mLink + " lastBuildTime : " + mRecordCount + " description : "
                + mDescription + " total news item count : "
                + mVideoItems.size());
    }

    private void notifyVideosListener(VideosItem item) {
        if (mVideosListener != null)
            mVideosListener.onVideoItemAdded(item);
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public interface NDTVVideosListener {
        void onVideoItemAdded(VideosItem newsItem);
    }

    @Override
    public DataModel getDataModelAt(int pos) {
        // Throws IndexOutOfBoundsException for positions outside 0 to getModelsCount() - 1.
        return mVideoItems.get(pos);
    }

    @Override
    public int getModelsCount() {
        return mVideoItems.size();
    }

}
