/*
 * Represents one photo album entry from an item element: id, title, image count, result count,
 * album URL and thumbnail URL. initialize reads child tags until the item end tag. The thumbnail
 * is fetched through WebServerProxy and kept as a Bitmap. A click opens the album detail screen,
 * passing the album fields as intent extras under the public key constants. Image state works the
 * same way as in the other models: a request sets the downloading flag, and onCompleted clears it,
 * stores the bitmap, marks the download done and forwards the bitmap to the listener.
 */
package com.ralnodor.ndtv.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ralnodor.ndtv.PhotosDetailViewActivity;
import com.ralnodor.ndtv.net.WebServerProxy;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PhotoItem extends BaseDataModel implements WebServerProxy.DownloadIndicator<Bitmap> {
	private static final String ID_TAG = "id";

	private static final String TOTAL_IMAGES_TAG = "TotalImages";

	private static final String RESULT_COUNT_TAG = "ResultCount";
	private static final String ALBUM_URL_TAG = "albumurl";
	private static final String THUMBNAIL_URL_TAG = "thumbnailUrl";

	private static final String TITLE_TAG = "title";

	static final String PHOTO_ITEM_TAG = "item";

	public String mId;
	public String mTitle;
	public String mResultCount;
	public String mTotalImages;
	public String mAlbumUrl;
	public String mStoryImageUrl;

	/**
	 * Intent extra keys that onClicked uses; a receiver reads the values back with the same keys.
	 */
	public static final String ALBUM_STORYIMAGE_URL = "AlbumStoryImageUrl";
	public static final String ALBUM_TITLE = "AlbumTitle";
	public static final String TOTAL_IMAGES = "TotalImages";
	public static final String ALBUM_URL = "AlbumUrl";
	public static final String ALBUM_ID = "AlbumId";

	private Bitmap mStoryBitmap = null;

	private boolean mImageDownloading = false;
	private WebServerProxy.DownloadIndicator<Bitmap> mListener;
    /**
     * Set on the first completed download, null bitmap included, and never cleared; it stops
     * getStoryImage from requesting again.
     */
    private boolean downloaded;

	@Override
	public String getLeftSubTitle() {
		String extra = "Images";
		// String.valueOf keeps a missing count from throwing, so "12" gives "12 Images" and null
		// gives "null Images".
		String text = new StringBuilder(String.valueOf(mTotalImages)).append(" ").append(extra).toString();
		return text;
	}

	@Override
	public String getRightSubTitle() {
		return null;
	}

	public String getExtraData() {
		return null;
	}

	@Override
	public void initialize(XmlPullParser xpp) {
		int eventType = 0;

		try {
			eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					final String tagValue = xpp.getName();
					if (tagValue.equals(ID_TAG)) {
						eventType = xpp.next();
						// An empty element gives END_TAG here instead of TEXT, so the field keeps
						// its earlier value; the same holds for every branch below.
						if (eventType == XmlPullParser.TEXT) {
							mId = xpp.getText();
							eventType = xpp.next();
						}
						continue;
					} else if (tagValue.equals(TITLE_TAG)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mTitle = xpp.getText();
							eventType = xpp.next();
						}
						continue;
					} else if (tagValue.equals(TOTAL_IMAGES_TAG)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mTotalImages = xpp.getText();
							eventType = xpp.next();
						}
						continue;
					} else if (tagValue.equals(RESULT_COUNT_TAG)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mResultCount = xpp.getText();
							eventType = xpp.next();
						}
						continue;
					} else if (tagValue.equals(ALBUM_URL_TAG)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mAlbumUrl = xpp.getText();
							eventType = xpp.next();
						}
						continue;
					} else if (tagValue.equals(THUMBNAIL_URL_TAG)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mStoryImageUrl = xpp.getText();
							eventType = xpp.next();
						}
						continue;
					}
				}
				// Leaves the parser on the item end tag so the caller resumes after this album;
				// without it the loop would consume the rest of the document.
				if (eventType == XmlPullParser.END_TAG && xpp.getName().equals(PHOTO_ITEM_TAG)) {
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
	 * Starts a fetch for any non-empty thumbnail URL without checking downloaded or
	 * mImageDownloading.
	 */
	protected void onPostInitialize() {
		if (mStoryImageUrl != null && mStoryImageUrl.length() > 0) {
			mImageDownloading = true;
			WebServerProxy.get().downloadImage(mStoryImageUrl.trim(), this);
		}
	}

	@Override
	public void onCompleted(String url, Bitmap image) {
		mImageDownloading = false;
		mStoryBitmap = image;
        downloaded = true;
		if (mListener != null) {
			mListener.onCompleted(url, image);
		}

	}

	@Override
	public Bitmap getStoryImage() {
		// Requests only while no bitmap is held and no download has completed; a call made while a
		// request is in flight sends another request.
		if (mStoryBitmap == null && mStoryImageUrl != null && mStoryImageUrl.length() > 0 && !downloaded) {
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
	public void setStoryImageDownloadListener(WebServerProxy.DownloadIndicator<Bitmap> listener) {
		mListener = listener;
	}

	@Override
	public String toString() {
		return new String("Photo item " + " id: " + mId + " title: " + mTitle + " total images: " + mTotalImages
				+ " record count: " + mResultCount + " story image url: " + mStoryImageUrl + " Album url: " + mAlbumUrl);
	}

	@Override
	public String getTitle() {
		if (mTitle != null) {
			// Strips anything shaped like a tag, trims, and stores the result back; for example "
			// <i>Best shots</i>" becomes "Best shots".
			mTitle = mTitle.replaceAll("<(.|\n)*?>", "").trim();
		}
		return mTitle;
	}

	@Override
	public void onClicked(Context context, long sdCardSize) {
		// Both the id and the image count are needed to open the album; title, album URL and
		// thumbnail URL are passed even when null.
		if (!TextUtils.isEmpty(mId) && !TextUtils.isEmpty(mTotalImages)) {
			Intent intent = new Intent(context, PhotosDetailViewActivity.class);
			intent.putExtra(ALBUM_ID, mId);
			intent.putExtra(TOTAL_IMAGES, mTotalImages);
			intent.putExtra(ALBUM_TITLE, mTitle);
			intent.putExtra(ALBUM_URL, mAlbumUrl);
			intent.putExtra(ALBUM_STORYIMAGE_URL, mStoryImageUrl);
			context.startActivity(intent);
		}
	}
}
