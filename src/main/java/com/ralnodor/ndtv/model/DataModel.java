/*
 * Contract for one row in the app's lists. A row has a title and two subtitles, an optional story
 * thumbnail with its download state and a listener for when it arrives, and a click hook that
 * receives a context and the row's index.
 */
package com.ralnodor.ndtv.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.ralnodor.ndtv.net.WebServerProxy;

public interface DataModel {

    public static final boolean LOGD = false;

    public String getTitle();

    public String getLeftSubTitle();

    public String getRightSubTitle();

    /**
     * Optional when showing stories. Thumbnail image for each story.
     */
    public Bitmap getStoryImage();

    public boolean isDownloadingStoryImage();

    public void setStoryImageDownloadListener(WebServerProxy.DownloadIndicator<Bitmap> listener);

    public void onClicked(Context context, long index);

}
