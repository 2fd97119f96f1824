/*
 * Holds one social-page entry parsed from an "item" element: title, link, page id, member count,
 * an image URL and the title of a nested "status" element. initialize reads fields until the
 * closing item tag. It then starts an asynchronous image download with this object as the
 * callback; onCompleted stores the bitmap and passes it on to an optional listener. onClicked
 * opens SocialStatusActivity for the page named by the last segment of the link, passing the title
 * and the image as bytes.
 */
package com.ralnodor.ndtv.model;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ralnodor.ndtv.SocialStatusActivity;
import com.ralnodor.ndtv.net.WebServerProxy;
import com.ralnodor.ndtv.utils.Utility;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SocialItem extends BaseDataModel implements
        WebServerProxy.DownloadIndicator<Bitmap> {
    private static final String IMAGE_TAG = "image";

    private static final String LINK_TAG = "link";

    public String mLink;
    private static final String PAGE_ID_TAG = "pageid";
    public String mPageId;
    private static final String STATUS_TITLE_TAG = "status";
    public String mStatusTitle;
    private static final String TITLE_TAG = "title";
    private static final String MEMBERS_TAG = "members";
    public String mTitle;
    public String mMembers;
    public String mStoryImageUrl;
    /**
     * True between a status element's opening and closing tags, so titles read inside it go to
     * mStatusTitle instead of mTitle.
     */
    private boolean isStatusTag = false;
    /**
     * Set once any download completes, even with a null bitmap, so getStoryImage stops requesting
     * again.
     */
    private boolean downloaded;
    private WebServerProxy.DownloadIndicator<Bitmap> mListener;
    static final String SOCIAL_ITEM_TAG = "item";

    private Bitmap mStoryBitmap = null;
    private boolean mImageDownloading = false;

    /**
     * Intent extra keys filled by onClicked for the activity it starts.
     */
    public static final String PAGE_NAME = "PageName";
    public static final String PAGE_NUMBER = "PageNumber";
    public static final String PAGE_TITLE = "PageTitle";
    public static final String PAGE_IMAGE = "image";
    @Override
    public void initialize(XmlPullParser parser) {
        try {
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tag = parser.getName();
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    if (tag.equals(STATUS_TITLE_TAG)) {
                        eventType = parser.next();
                        // The flag is raised only when a text event follows the opening status
                        // tag, such as the whitespace before its first child.
                        if (eventType == XmlPullParser.TEXT) {
                            isStatusTag = true;
                            eventType = parser.next();
                        }
                    } else if (tag.equals(PAGE_ID_TAG)) {
                        eventType = parser.next();
                        if (eventType == XmlPullParser.TEXT) {
                            mPageId = parser.getText();
                            eventType = parser.next();
                        }
                    } else if (tag.equals(TITLE_TAG)) {
                        // Outside status the title replaces mTitle, so a later title outside
                        // status overwrites an earlier one.
                        eventType = parser.next();
                        if (eventType == XmlPullParser.TEXT) {
                            if (isStatusTag)
                                mStatusTitle = parser.getText();
                            else
                                mTitle = parser.getText();
                            eventType = parser.next();
                        }
                    } else if (tag.equals(LINK_TAG)) {
                        eventType = parser.next();
                        if (eventType == XmlPullParser.TEXT) {
                            mLink = parser.getText();
                            eventType = parser.next();
                        }
                    } else if (tag.equals(IMAGE_TAG)) {
                        eventType = parser.next();
                        if (eventType == XmlPullParser.TEXT) {
                            mStoryImageUrl = parser.getText();
                            eventType = parser.next();
                        }
                    } else if (tag.equals(MEMBERS_TAG)) {
                        eventType = parser.next();
                        if (eventType == XmlPullParser.TEXT) {
                            mMembers = parser.getText();
                            eventType = parser.next();
                        }
                    } else
                        eventType = parser.next();
                    break;
                case XmlPullParser.END_TAG:
                    if (eventType == XmlPullParser.END_TAG
                            && parser.getName().equals(STATUS_TITLE_TAG)) {
                        // Clearing likewise depends on a text event right after the closing status
                        // tag; without one the flag stays set for the rest of the item.
                        eventType = parser.next();
                        if (eventType == XmlPullParser.TEXT) {
                            isStatusTag = false;
                            eventType = parser.next();
                        }
                    } else if (eventType == XmlPullParser.END_TAG
                            && parser.getName().equals(SOCIAL_ITEM_TAG)) {
                        // Ends the loop without advancing, leaving the parser on the closing item
                        // tag for the caller to step past.
                        eventType = XmlPullParser.END_DOCUMENT;
                    } else
                        eventType = parser.next();
                    break;
                default:
                    eventType = parser.next();
                }
            }
        } catch (XmlPullParserException e) {
            // On a parse error the fields read so far are kept and the image download below is
            // still attempted.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        onPostInitialize();
    }

    protected void onPostInitialize() {
        String url = mStoryImageUrl;
        // A null or empty URL starts no download, and the downloading flag stays false.
        if (url != null && url.length() > 0) {
            mImageDownloading = true;
            WebServerProxy.get().downloadImage(url.trim(), this);
        }
    }

    /**
     * Clears the downloading flag and records completion before forwarding both values to the
     * listener, if one is set.
     */
    public void onCompleted(String url, Bitmap b) {
        // this is called by WebServerProxy
        mImageDownloading = false;
        mStoryBitmap = b;
        downloaded = true;
        if (mListener != null) {
            mListener.onCompleted(url, b);
        }
    }

    public Bitmap getStoryImage() {
        // Requests the image again only if no bitmap has arrived and no download has completed;
        // the current bitmap, possibly null, is returned at once and a later result comes through
        // onCompleted.
        if (mStoryBitmap == null && mStoryImageUrl != null
                && mStoryImageUrl.length() > 0 && !downloaded) {
            mImageDownloading = true;
            WebServerProxy.get().downloadImage(mStoryImageUrl.trim(), this);
        }
        return mStoryBitmap;
    }

    public boolean isDownloadingStoryImage() {
        return mImageDownloading;
    }

    public void setStoryImageDownloadListener(
            WebServerProxy.DownloadIndicator<Bitmap> listener) {
        mListener = listener;
    }

    @Override
    public String toString() {
        return new String("Anchor item  title: " + mTitle + " link: " + mLink
                + " pageId: " + mPageId + " members: " + mMembers
                + " Story iamge url: " + mStoryImageUrl);
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public void onClicked(Context context, long docId) {
        if (!TextUtils.isEmpty(mLink)) {
            // The text after the last slash becomes the page name: a link ending in "/pages/demo"
            // gives "demo", and a link without a slash gives the whole link, since lastIndexOf
            // returns -1 and substring starts at 0.
            int index = mLink.lastIndexOf("/");
            try {
                String authorPageName = mLink.substring(index + 1);

                Intent route = new Intent(context, SocialStatusActivity.class);
                route.putExtra(PAGE_NAME, authorPageName);
                // Always opens the first page.
                route.putExtra(PAGE_NUMBER, "1");

                route.putExtra(PAGE_TITLE, mTitle);
                // Uses the bitmap held at click time, which is still null if the download has not
                // completed.
                byte[] array = Utility.getByteArrayOFBitmap(mStoryBitmap);
                route.putExtra(PAGE_IMAGE, array);
                context.startActivity(route);
            } catch (IndexOutOfBoundsException ex) {
                ex.printStackTrace();
            } catch (ActivityNotFoundException npe) {
                npe.printStackTrace();
            }
        }
    }

    @Override
    public String getLeftSubTitle() {
        // Wraps the raw member text, so "42" gives "(42 friends)".
        return "(" + mMembers + " friends)";
    }

    @Override
    public String getRightSubTitle() {
        return null;
    }

    public String getExtraData() {
        return null;
    }

}
