/*
 * Holds one photo entry parsed from a content element: short description, thumbnail URL and
 * content id, plus the downloaded thumbnail Bitmap. initialize reads child tags until the content
 * end tag. The thumbnail comes from one of two sources. By default WebServerProxy downloads it,
 * and onCompleted stores it and passes it to any registered listener. When loadCache is set,
 * getStoryImage reads it from Utility's image cache on every call. The description doubles as the
 * title.
 */
package com.ralnodor.ndtv.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;

import com.ralnodor.ndtv.net.WebServerProxy;
import com.ralnodor.ndtv.utils.Utility;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Photo extends BaseDataModel implements WebServerProxy.DownloadIndicator<Bitmap> {

	private static final String DESCRIPTION = "contentShortDesc";
	private static final String THUMBNAIL_URL = "contentThumbnailUrl";
	private static final String CONTENT_ID = "contentId";

	public String mDescription;

	public String mImageUrl;
	public String mContentId;

	public Bitmap mImageBitmap = null;

	private boolean mImageDownloading = false;

	static final String PHOTO_TAG = "content";

	private WebServerProxy.DownloadIndicator<Bitmap> mListener;

    /**
     * Set once any download completes, even with a null bitmap, and never reset, so getStoryImage
     * makes no further requests.
     */
    private boolean downloaded = false;
    /**
     * When true, getStoryImage reads the cache on every call and ignores the download state.
     */
    public boolean loadCache = false;
	@Override
	public void initialize(XmlPullParser xpp) {
		int eventType = 0;

		try {
			eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					String tagValue = xpp.getName();
					if (tagValue.equals(DESCRIPTION)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							String HTMLDesciption = xpp.getText();
							// Converts HTML markup and entities to plain text, which getTitle then
							// returns.
							mDescription = Html.fromHtml(HTMLDesciption).toString();
							eventType = xpp.next();
						}
						continue;
					} else if (tagValue.equals(THUMBNAIL_URL)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mImageUrl = xpp.getText();
							eventType = xpp.next();
						}
						continue;
					} else if (tagValue.equals(CONTENT_ID)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mContentId = xpp.getText();
							eventType = xpp.next();
						}
						continue;
					}

				}
				// Stopping at the content end tag leaves the parser on it, so the caller can
				// continue with the next entry.
				if (eventType == XmlPullParser.END_TAG && xpp.getName().equals(PHOTO_TAG)) {
					break;
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requests the thumbnail for any non-empty URL without checking downloaded or
	 * mImageDownloading.
	 */
	protected void onPostInitialize() {
		if (mImageUrl != null && mImageUrl.length() > 0) {
			mImageDownloading = true;
			WebServerProxy.get().downloadImage(mImageUrl.trim(), this);
		}
	}

	@Override
	public void onCompleted(String url, Bitmap image) {
		mImageDownloading = false;
        downloaded = true;
		mImageBitmap = image;

		if (mListener != null) {
			mListener.onCompleted(url, image);
		}

	}

	@Override
	public Bitmap getStoryImage() {
        if (loadCache){
            // Replaces mImageBitmap with whatever the cache returns, including null.
            mImageBitmap = Utility.getBitmapForImageCache(mImageUrl);
        } else if (mImageBitmap == null && mImageUrl != null && mImageUrl.length() > 0 && !downloaded) {
			mImageDownloading = true;
			WebServerProxy.get().downloadImage(mImageUrl.trim(), this);
		}
		return mImageBitmap;
	}

	@Override
	public boolean isDownloadingStoryImage() {
		return mImageDownloading;
	}

	@Override
	public void setStoryImageDownloadListener(WebServerProxy.DownloadIndicator<Bitmap> listener) {
		mListener = listener;
	}

	@Override
	public String getTitle() {
		return mDescription;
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
	public void onClicked(Context context, long sdCardSize) {
	}

	@Override
	public String toString() {
		return new String("Photo description: " + mDescription + " url " + mImageUrl);
	}

	public String getExtraData() {
		return null;
	}
}
