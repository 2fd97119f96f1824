/*
 * Parses a feed into an ordered list of Photo models, one per "content" element, and exposes them
 * by position to list-style consumers. initialize walks the parser and hands each "content" start
 * tag to Photo.initialize. It appends the result and notifies the listener, then marks the list
 * finished and calls onFinished. Because notifications fire during parsing, a listener must be set
 * before initialize to see any of them.
 */
package com.ralnodor.ndtv.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.ListIterator;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PhotoList extends DataModelGroup {
    /**
     * Photos in document order; positions used by getDataModelAt and getItemPosition are indexes
     * into this list.
     */
    ArrayList<Photo> mPhotoList = new ArrayList<Photo>();

    private boolean mIsFinished = false;

    PhotoListener mPhotoListener = null;
    public static final String PHOTO_LIST_XML_ROOT_TAG = "channel";

    @Override
    public void initialize(XmlPullParser parser) {
        try {
            int eventType = parser.getEventType();
            Photo item;
            ArrayList<Photo> photoList = mPhotoList;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tag = parser.getName();
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    if (tag.equals("content")) {
                        item = new Photo();
                        item.initialize(parser);
                        photoList.add(item);
                        notifyPhotoListener(item);
                        eventType = parser.next();
                    } else {
                        eventType = parser.next();
                    }
                    break;
                default:
                    eventType = parser.next();
                }
            }
        } catch (XmlPullParserException e) {
            // A parse or read failure stops the loop but keeps the photos already added;
            // onPostInitialize still runs below, so onFinished fires either way.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        onPostInitialize();
    }

    private void onPostInitialize() {
        mIsFinished = true;
        if (mPhotoListener != null)
            mPhotoListener.onFinished();
    }

    public boolean IsInitializationFinished() {
        return mIsFinished;
    }

    public void setPhotoListener(PhotoListener listener) {
        mPhotoListener = listener;
    }

    @Override
    public String toString() {
        return new String("Photo Item attributes: " + mPhotoList.size());
    }

    private void notifyPhotoListener(Photo item) {
        if (mPhotoListener != null)
            mPhotoListener.onPhotoAdded(item);
    }

    /**
     * Scans from the last photo backwards, so with duplicate URLs the highest index wins: for URLs
     * [a, b, a], searching a returns 2. No match also returns 0, the same result as a match on the
     * first photo.
     */
    public int getItemPosition(String imageUrl) {
        int i = 0;
        ArrayList<Photo> list = mPhotoList;
        int end = list.size() - 1;
        for (i = end; i >= 0; i--) {
            if (imageUrl.equals(list.get(i).mImageUrl))
                return i;
        }
        return 0;
    }

    /**
     * index may range from 0 to the list size; ArrayList rejects anything else with
     * IndexOutOfBoundsException.
     */
    public ListIterator<Photo> getNewsIterator(int index) {
        return mPhotoList.listIterator(index);
    }

    @Override
    public DataModel getDataModelAt(int pos) {
        return mPhotoList.get(pos);
    }

    @Override
    public int getModelsCount() {
        return mPhotoList.size();
    }

    public interface PhotoListener {
        void onPhotoAdded(Photo newItem);

        void onFinished();
    }

}
