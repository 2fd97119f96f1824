/*
 * Holds one video entry read from an RSS feed and adapts it for list display and playback.
 * initialize pulls the child elements of an item from a parser already positioned inside it,
 * storing text fields, the thumbnail url attribute and a duration reformatted as mm:ss. The
 * thumbnail bitmap is fetched asynchronously through WebServerProxy, started from onPostInitialize
 * or lazily from getStoryImage. onCompleted stores the result and relays it to any registered
 * listener. A click opens the video detail screen with the file path passed as an extra.
 */
package com.ralnodor.ndtv.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ralnodor.ndtv.VideosDetailViewActivity;
import com.ralnodor.ndtv.net.WebServerProxy;
import com.ralnodor.ndtv.net.WebServerProxy.DownloadIndicator;

import java.io.IOException;
import java.text.DecimalFormat;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Video item parsed from an RSS &lt;item&gt; element with the children id,
 * pubDate, title, media:filepath, link, description, media:duration (in
 * seconds) and media:thumbnail (image url in its "url" attribute).
 */

public class VideosItem extends BaseDataModel implements DownloadIndicator<Bitmap> {

    private static final String ID_TAG = "id";

    private static final String PUBDATE_TAG = "pubDate";

    private static final String TITLE_TAG = "title";

    private static final String FILEPATH_TAG = "media:filepath";

    private static final String DESCRIPTION_TAG = "description";

    private static final String MEDIA_DURATION_TAG = "media:duration";

    private static final String MEDIA_THUMBNAIL_TAG = "media:thumbnail";

    private static final String MEDIA_THUMBNAIL_URL = "url";

    private static final String LINK_TAG = "link";

    /**
     * Closing tag name at which initialize returns.
     */
    static final String VIDEO_ITEM_TAG = "item";

    /**
     * Set once onCompleted has run, even with a null bitmap, so getStoryImage stops requesting the
     * image again.
     */
    private boolean downloaded;

    private Bitmap mStoryBitmap = null;

    public String mFilepath;

    public String mTitle;

    public String mDescription;

    public String mPubDate;

    public String mStoryImageUrl;

    public String mDuration;

    public String mId;

    public String mLink;

    /**
     * True from the moment a download is requested until onCompleted runs; reported by
     * isDownloadingStoryImage.
     */
    private boolean mImageDownloading = false;

    /**
     * Single listener notified on completion; a later setStoryImageDownloadListener call replaces
     * it.
     */
    private DownloadIndicator<Bitmap> mListener;
    
    /**
     * Intent extra key under which onClicked passes the video's file path.
     */
    public static final String VIDEO_URL = "VideoUrl";

    
    /**
     * Reads events until the closing item tag or the end of the document, so the caller's parser
     * is left at that end tag. Each known start tag consumes one event and, if that event is text,
     * stores it and consumes one more. An element with no text, such as an empty title, leaves its
     * field unchanged. Parse and I/O errors are printed and swallowed, keeping whatever fields
     * were already set.
     */
    @Override
    public void initialize(XmlPullParser xpp) {
     try {
        int event = xpp.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            String tag;
            switch (event) {
                case XmlPullParser.START_TAG:
                    tag = xpp.getName();
                    if (tag.equals(ID_TAG)) {
                        event = xpp.next();
                        if (event == XmlPullParser.TEXT) {
                            mId = xpp.getText();
                            event = xpp.next();
                        }
                    } else if (tag.equals(FILEPATH_TAG)) {
                        event = xpp.next();
                        if (event == XmlPullParser.TEXT) {
                            mFilepath = xpp.getText();
                            event = xpp.next();
                        }
                    } else if (tag.equals(TITLE_TAG)) {
                        event = xpp.next();
                        if (event == XmlPullParser.TEXT) {
                            mTitle = xpp.getText();
                            event = xpp.next();
                        }
                    } else if (tag.equals(DESCRIPTION_TAG)) {
                        event = xpp.next();
                        if (event == XmlPullParser.TEXT) {
                            mDescription = xpp.getText();
                            event = xpp.next();
                        }
                    } else if (tag.equals(PUBDATE_TAG)) {
                        event = xpp.next();
                        if (event == XmlPullParser.TEXT) {
                            mPubDate = xpp.getText();
                            event = xpp.next();
                        }
                    } else if (tag.equals(MEDIA_THUMBNAIL_TAG)) {
                        // The thumbnail carries its url as an attribute rather than as text, so
                        // only one event is consumed here.
                        mStoryImageUrl = xpp.getAttributeValue(null, MEDIA_THUMBNAIL_URL);
                        event = xpp.next();
                    } else if (tag.equals(MEDIA_DURATION_TAG)) {
                        event = xpp.next();
                        if (event == XmlPullParser.TEXT) {
                            String duration = xpp.getText();
                            // Raw seconds are converted, e.g. "125" becomes "02:05".
                            mDuration = getDurationInMinutes(duration);
                            event = xpp.next();
                        }
                    } else if (tag.equals(LINK_TAG)) {
                        event = xpp.next();
                        if (event == XmlPullParser.TEXT) {
                            mLink = xpp.getText();
                            event = xpp.next();
                        }
                    } else {
                        // Unrecognised start tags are skipped one event at a time; their text then
                        // reaches the default case and is skipped too.
                        event = xpp.next();
                    }
                    break;

                case XmlPullParser.END_TAG:
                    tag = xpp.getName();
                    // Only the item end tag stops the loop; any other end tag has no break, so it
                    // falls into default and advances.
                    if (tag.equals(VIDEO_ITEM_TAG)) {
                        return;
                    }
                default:
                    event = xpp.next();
                    break;
            }
        }
     } catch (XmlPullParserException e) {
        e.printStackTrace();
    } catch (IOException e1) {
        e1.printStackTrace();
    }
    }

    /**
     * This function receives a duration in seconds and returns it as mm:ss
     * 
     * @param durationInSeconds
     * @return
     */
    private String getDurationInMinutes(String durationInSeconds) {
        // These defaults stay 0 when the input is not an integer, so "abc" or null yields "00:00"
        // instead of failing.
        int minutes = 0;
        int seconds = 0;
        try {
            int duration = Integer.parseInt(durationInSeconds);

            minutes = duration / 60;
            seconds = duration % 60;

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The pattern "00" pads to at least two digits but allows more, so 6000 seconds gives
        // "100:00".
        DecimalFormat formater = new DecimalFormat("00");

        String durationInMinutes = null;
        try {
            durationInMinutes = formater.format(minutes);
            durationInMinutes += ":";
            durationInMinutes += formater.format(seconds);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            durationInMinutes = null;
        }
        return durationInMinutes;
    }

    /**
     * Requests the thumbnail only when a url was parsed; the url is trimmed of surrounding
     * whitespace before the request.
     */
    protected void onPostInitialize() {
        // Download Story's thumbnail image
        if (mStoryImageUrl != null && mStoryImageUrl.length() > 0) {
            mImageDownloading = true;
            WebServerProxy.get().downloadImage(mStoryImageUrl.trim(), this);
        }

    }

    /**
     * Override method of {@link WebServerProxy} once the image download
     * completed
     */
    @Override
    public void onCompleted(String url, Bitmap t) {
        // The state is updated before notifying, so a listener that reads isDownloadingStoryImage
        // or getStoryImage sees the finished download.
        mImageDownloading = false;
        mStoryBitmap = t;
        downloaded = true;
        if (mListener != null) {
            mListener.onCompleted(url, t);
        }
    }

    @Override
    public Bitmap getStoryImage() {
        // Requests the image lazily when no bitmap is held and no completion has been seen. The
        // current bitmap is returned at once and may be null until onCompleted runs.
        if (mStoryBitmap == null && mStoryImageUrl != null && mStoryImageUrl.length() > 0 && downloaded == false) {
            mImageDownloading = true;
            WebServerProxy.get().downloadImage(mStoryImageUrl.trim(), this);
        }
        return mStoryBitmap;
    }

    @Override
    public boolean isDownloadingStoryImage() {
        return mImageDownloading;
    }

    @Override
    public void setStoryImageDownloadListener(DownloadIndicator<Bitmap> listener) {
        mListener = listener;
    }

    public String toString() {
        return new String("Video item  filepath: " + mFilepath + " title: " + mTitle + " description:" + mDescription
                + " pubDate: " + mPubDate + " thumbnailUrl: " + mStoryImageUrl + " mediaDuration: " + mDuration);
    }

    @Override
    public String getLeftSubTitle() {
        return mDuration;
    }

    @Override
    public String getRightSubTitle() {
        return null;
    }

    @Override
    public String getTitle() {
        if (mTitle != null) {
            // Strips anything tag-like, including tags that span newlines, and stores the cleaned
            // text back, so "<b>Budget</b> " becomes "Budget".
            mTitle = mTitle.replaceAll("<(.|\n)*?>", "");
            mTitle = mTitle.trim();
        }
        return mTitle;
    }
    
    
    @Override
    public void onClicked(Context context, long adapterId) {
        // With no file path there is nothing to play, so the click is ignored.
        if (!TextUtils.isEmpty(mFilepath)) {
            Intent intent = new Intent(context, VideosDetailViewActivity.class);
            intent.putExtra(VIDEO_URL, mFilepath);
            context.startActivity(intent);
        }
    }        

    /**
     * Returns the same mm:ss duration as getLeftSubTitle.
     */
    public String getExtraData() {
        return mDuration;
    }
}
