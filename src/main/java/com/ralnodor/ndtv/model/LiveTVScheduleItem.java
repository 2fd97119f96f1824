/*
 * Holds one scheduled program whose name, timestamp, image and description come from the text of
 * child elements, and loads its image lazily. initialize reads only text that directly follows
 * each known child start tag. getStoryImage starts a download through WebServerProxy on the first
 * request when an image path is present. onCompleted stores the bitmap, marks the item downloaded
 * and forwards the result to the listener.
 */
package com.ralnodor.ndtv.model;

import android.graphics.Bitmap;

import com.ralnodor.ndtv.net.WebServerProxy;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LiveTVScheduleItem extends BaseDataModel implements WebServerProxy.DownloadIndicator<Bitmap> {

	public static final String PROGRAM_TAG = "program";
	private static final String NAME = "name";
	private static final String TIMESTAMP = "timestamp";
	private static final String IMAGE = "image";
	private static final String DESC = "desc";

	public String name = null;
	public String timestamp = null;
	public String image = null;
	public String desc = null;

	private WebServerProxy.DownloadIndicator<Bitmap> mListener;
	/**
	 * Set once a download completes, even with a null bitmap, so getStoryImage does not ask for
	 * the same image again.
	 */
	private boolean downloaded = false;
	private Bitmap mStoryBitmap = null;
	private boolean mImageDownloading = false;

	public LiveTVScheduleItem() {
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("Schedule item ");
		stringBuilder.append(" name: " + name);
		stringBuilder.append(" timestamp: " + timestamp);
		stringBuilder.append(" image: " + image);
		stringBuilder.append(" desc: " + desc);
		return new String(stringBuilder);
	}

	@Override
	public void initialize(XmlPullParser xpp) {
		try {
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = xpp.getName();
					// Reads the next event and stores it only if it is TEXT, so an empty element
					// leaves the field null.
					if (name.equals(NAME)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							this.name = xpp.getText();
							eventType = xpp.next();
						}

					} else if (name.equals(TIMESTAMP)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							this.timestamp = xpp.getText();
							eventType = xpp.next();
						}

					} else if (name.equals(IMAGE)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							this.image = xpp.getText();
							eventType = xpp.next();
						}

					} else if (name.equals(DESC)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							this.desc = xpp.getText();
							eventType = xpp.next();
						}

					} else {
						eventType = xpp.next();
					}
				} else if (eventType == XmlPullParser.END_TAG && xpp.getName().equals(PROGRAM_TAG)) {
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
	}

	@Override
	public String getTitle() {
		return name;
	}

	@Override
	public String getLeftSubTitle() {
		return timestamp;
	}

	/**
	 * Starts the download at once when an image path is set, and marks the item as downloading
	 * until onCompleted runs.
	 */
	protected void onPostInitialize() {
		String image = this.image;
		if (image != null && (image.length() > 0)) {
			mImageDownloading = true;
			WebServerProxy.get().downloadImage(image.trim(), this);
		}
	}

	@Override
	public void onCompleted(String uriString, Bitmap b) {
		mImageDownloading = false;
		mStoryBitmap = b;
		downloaded = true;
		if (mListener != null) {
			mListener.onCompleted(uriString, b);
		}
	}

	@Override
	public Bitmap getStoryImage() {

		// A download is requested on each call until onCompleted has run, and the trimmed path is
		// what gets fetched.
		if (mStoryBitmap == null && image!=null) {
			if(image.length() > 0){
				if (!downloaded) {
					mImageDownloading = true;
					WebServerProxy.get().downloadImage(image.trim(), this);
				}
			}
		}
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
