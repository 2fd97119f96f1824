/*
 * Default implementation of DataModel for models built from XML. The text and image accessors
 * return null or false, and the listener and click hooks do nothing. Subclasses must supply
 * initialize, which reads their fields from an XmlPullParser that the caller has already
 * positioned.
 */
package com.ralnodor.ndtv.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.ralnodor.ndtv.net.WebServerProxy;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class BaseDataModel implements DataModel {

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getLeftSubTitle() {
        return null;
    }

    @Override
    public String getRightSubTitle() {
        return null;
    }

    @Override
    public Bitmap getStoryImage() {
        return null;
    }

    @Override
    public boolean isDownloadingStoryImage() {
        return false;
    }

    @Override
    public void setStoryImageDownloadListener(WebServerProxy.DownloadIndicator<Bitmap> listener) {

    }

    @Override
    public void onClicked(Context context, long id) {

    }

    /**
     * Implementations shown here catch parser errors themselves. The caller's parser is left
     * wherever the implementation stopped, so the caller continues from that event.
     */
    public abstract void initialize(XmlPullParser xpp) throws XmlPullParserException, IOException;

}
