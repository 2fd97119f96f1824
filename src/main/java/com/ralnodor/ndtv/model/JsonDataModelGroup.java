/*
 * Base for models that read their children from a JSON input stream instead of an XML parser.
 * Subclasses implement initialize, getModelsCount and getDataModelAt. The DataModel row accessors
 * return null or false, and the listener and click hooks do nothing.
 */
package com.ralnodor.ndtv.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.ralnodor.ndtv.net.WebServerProxy;

import java.io.InputStream;

public abstract class JsonDataModelGroup implements DataModel {

    public abstract int getModelsCount();

    public abstract DataModel getDataModelAt(int index);

    public abstract void initialize(InputStream inputStream);
    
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
    public void onClicked(Context context, long index) {

    }
}
