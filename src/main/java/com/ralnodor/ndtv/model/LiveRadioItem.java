/*
 * Represents one live radio stream, read from the attributes of an audio element, and fetches its
 * icon as the row thumbnail. initialize copies the key, title, url and icon attributes and stops
 * on the matching end tag. onPostInitialize then starts an icon download through WebServerProxy,
 * passing this object as the callback. onCompleted stores the bitmap, clears the downloading flag
 * and forwards the result to any listener set through setStoryImageDownloadListener.
 */
package com.ralnodor.ndtv.model;

import android.graphics.Bitmap;

import com.ralnodor.ndtv.net.WebServerProxy;
import com.ralnodor.ndtv.utils.Utility;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LiveRadioItem extends BaseDataModel implements WebServerProxy.DownloadIndicator<Bitmap> {

    public static final String ELEMENT_TAG = "audio";
    public static final String AUDIO_KEY = "key";
    public static final String AUDIO_TITLE = "title";
    public static final String AUDIO_URL = "url";
    public static final String AUDIO_ICON = "icon";

    public String key;
    public String title;
    public String url;
    public String icon;
    private Bitmap mStoryBitmap = null;

    private boolean mImageDownloading = false;
    private WebServerProxy.DownloadIndicator<Bitmap> mListener;

    @Override
    public String toString() {
        return new String("title:" + this.title +
                " url:" + this.url +
                " icon:" + this.icon);
    }

    @Override
    public void initialize(XmlPullParser xpp) {
        Utility.Log.d("xpp", "LiveRadioItem initialize");
        try {
            int event = xpp.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    final String name = xpp.getName();
                    // Attributes missing from the element come back as null from
                    // getAttributeValue.
                    if (ELEMENT_TAG.equals(name)) {
                        this.key = xpp.getAttributeValue(null, AUDIO_KEY);
                        this.title = xpp.getAttributeValue(null, AUDIO_TITLE);
                        this.url = xpp.getAttributeValue(null, AUDIO_URL);
                        this.icon = xpp.getAttributeValue(null, AUDIO_ICON);
                    }
                    event = xpp.next();
                } else if (event == XmlPullParser.END_TAG && xpp.getName().equals(ELEMENT_TAG)) {
                    break;
                } else {
                    event = xpp.next();
                }
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        onPostInitialize();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getLeftSubTitle() {

        return " ";
    }


    protected void onPostInitialize() {
        String icn = this.icon;

        // A null or empty icon means no download: the item keeps a null image and
        // isDownloadingStoryImage stays false.
        if (icn != null && icn.length() > 0) {
            // The flag is set before the request, so a completion that arrives during
            // downloadImage still leaves the flag cleared.
            mImageDownloading = true;
            WebServerProxy.get().downloadImage(icn.trim(), this);
        }
    }

    @Override
    public void onCompleted(String url, Bitmap result) {
        mImageDownloading = false;
        mStoryBitmap = result;
        // A listener set after this call is not notified; it must read getStoryImage instead.
        if (mListener != null) {
            mListener.onCompleted(url, result);
        }
    }

    @Override
    public Bitmap getStoryImage() {
        return mStoryBitmap;
    }

    @Override
    public boolean isDownloadingStoryImage() {
        return mImageDownloading;
    }

    @Override
    public void setStoryImageDownloadListener(WebServerProxy.DownloadIndicator<Bitmap> listener) {
        mListener = listener;
    }
}
