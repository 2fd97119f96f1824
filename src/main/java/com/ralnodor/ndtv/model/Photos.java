/*
 * Builds a list of PhotoItem models from a feed, one per "item" element, and records the text of a
 * "totalRecords" element. Each item start tag is handed to PhotoItem.initialize, added in order
 * and reported to the listener given to the constructor. After the loop the group is marked
 * loaded, even if parsing stopped on an error. A separate download-status listener can be attached
 * and fired through notifyDownloadStatusCompleted, independently of parsing.
 */
package com.ralnodor.ndtv.model;

import com.ralnodor.ndtv.net.WebServerProxy;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Photos extends DataModelGroup {
    ArrayList<PhotoItem> mPhotoItems = new ArrayList<PhotoItem>();

    private static final String TOTAL_RECORD_TAG = "totalRecords";
    /**
     * Kept as the raw text of the tag and never converted; it only appears in toString.
     */
    private String mTotalRecords;
    private WebServerProxy.DownloadStatusListener mStatusListener;
    private boolean mIsLoaded = false;
    public static final String PHOTOS_XML_ROOT_TAG = "channel";

    private CricketPhotosListener mItemsListener;

    /**
     * Leaves the item listener null, so items are parsed without notifications.
     */
    public Photos() {

    }

    public Photos(CricketPhotosListener listener) {
        mItemsListener = listener;
    }

    @Override
    public void initialize(XmlPullParser parser) {
        try {
            int eventType = parser.getEventType();
            PhotoItem item;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tag = parser.getName();
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    if (tag.equals("item")) {
                        item = new PhotoItem();
                        item.initialize(parser);
                        mPhotoItems.add(item);
                        notifyPhotosListener(item);
                        eventType = parser.next();
                    } else if (tag.equals(TOTAL_RECORD_TAG)) {
                        // Steps to the tag's content; an empty element yields END_TAG instead of
                        // TEXT, leaving the field unchanged and letting the loop handle that event
                        // on its next pass.
                        eventType = parser.next();
                        if (eventType == XmlPullParser.TEXT) {
                            mTotalRecords = parser.getText();
                            eventType = parser.next();
                        }
                    } else {
                        eventType = parser.next();
                    }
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
        onPostInitialize();
    }

    private void onPostInitialize() {
        // Set after any outcome of initialize, so true means parsing ended, not that it succeeded.
        mIsLoaded = true;
    }

    private void notifyPhotosListener(PhotoItem item) {
        if (mItemsListener != null)
            mItemsListener.onNewItemAdded(item);
    }

    @Override
    public String toString() {
        return new String("Photo Item attributes: " + " Total records : " + mTotalRecords
                + mPhotoItems.size());
    }

    public boolean isLoadingCompleted() {
        return mIsLoaded;
    }

    public void setDownloadStatusListener(
            WebServerProxy.DownloadStatusListener listener) {
        mStatusListener = listener;
    }

    /**
     * Passes the status through unchanged; does nothing when no listener is set.
     */
    public void notifyDownloadStatusCompleted(int status) {
        if (mStatusListener != null) {
            mStatusListener.onCompleted(status);
        }
    }

    @Override
    public DataModel getDataModelAt(int pos) {
        return mPhotoItems.get(pos);
    }

    @Override
    public int getModelsCount() {
        return mPhotoItems.size();
    }

    public interface CricketPhotosListener {
        void onNewItemAdded(PhotoItem item);
    }
}
