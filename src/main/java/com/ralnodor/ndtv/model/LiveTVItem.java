/*
 * Holds one live video entry read from the attributes of a "video" element, and fetches its icon
 * image once parsing ends. initialize copies the five attributes, then onPostInitialize starts an
 * image download through WebServerProxy with this object as the callback. onCompleted stores the
 * bitmap, clears the downloading flag and forwards the result to any listener set through
 * setStoryImageDownloadListener.
 */
package com.ralnodor.ndtv.model;

import android.graphics.Bitmap;

import com.ralnodor.ndtv.net.WebServerProxy;
import com.ralnodor.ndtv.utils.Utility;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LiveTVItem extends BaseDataModel implements WebServerProxy.DownloadIndicator<Bitmap> {
	public static final String ELEMENT_TAG = "video";

	public static final String VIDEO_TITLE = "title";
	public static final String VIDEO_KEY = "key";
	public static final String VIDEO_URL = "url";
	public static final String VIDEO_SCHEDULE = "schedule";
	public static final String VIDEO_ICON = "icon";

	public String title;
	public String key;
	public String url;
	public String schedule;
	public String icon;

	/**
	 * Only the listener most recently set is called, and a listener set after onCompleted has run
	 * is not called for that earlier result.
	 */
	private WebServerProxy.DownloadIndicator<Bitmap> mListener;
	private Bitmap mStoryBitmap = null;
	private boolean mImageDownloading = false;


	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("title:" + title);
		stringBuilder.append(" url:" + url);
		stringBuilder.append(" schedule:" + schedule);
		stringBuilder.append(" icon:" + icon);
		return new String(stringBuilder);
	}

	@Override
	public void initialize(XmlPullParser xpp) {
		Utility.Log.d("xpp", "LiveTVItem initialize");
		try {
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = xpp.getName();
					// Attributes are read at the opening tag, so any nested content is stepped
					// over without being stored.
					if (ELEMENT_TAG.equals(name)) {
						key = xpp.getAttributeValue(null, VIDEO_KEY);
						title = xpp.getAttributeValue(null, VIDEO_TITLE);
						url = xpp.getAttributeValue(null, VIDEO_URL);
						schedule = xpp.getAttributeValue(null, VIDEO_SCHEDULE);
						icon = xpp.getAttributeValue(null, VIDEO_ICON);
						eventType = xpp.next();
					} else {
						eventType = xpp.next();
					}
				} else if (eventType == XmlPullParser.END_TAG && xpp.getName().equals(ELEMENT_TAG)) {
					break;
				} else {
					eventType = xpp.next();
				}
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Runs even after a parse exception, so a partly filled item still starts its icon
		// download when an icon value was read.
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
		String image = icon;
		if (image != null && (image.length() > 0)) {
			mImageDownloading = true;
			WebServerProxy.get().downloadImage(image.trim(), this);
		}
	}

	@Override
	public void onCompleted(String uriString, Bitmap b) {
		mImageDownloading = false;
		mStoryBitmap = b;
		if (mListener != null) {
			mListener.onCompleted(uriString, b);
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
