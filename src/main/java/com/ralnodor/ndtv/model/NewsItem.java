/*
 * Reads one RSS item element into public fields and fetches its story image as a Bitmap on demand.
 * initialize expects the parser at the item's start tag and consumes events up to the matching
 * item end tag. Along the way it maps each known child tag to a field, turns the description's
 * HTML into plain text and parses the publish date. Images go through WebServerProxy with this
 * object as the callback: onPostInitialize or getStoryImage start a download, and onCompleted
 * stores the bitmap, marks it done and forwards it to any listener set by
 * setStoryImageDownloadListener.
 */
package com.ralnodor.ndtv.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;

import com.ralnodor.ndtv.NewsDetailViewActivity;
import com.ralnodor.ndtv.net.WebServerProxy;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class NewsItem extends BaseDataModel implements WebServerProxy.DownloadIndicator<Bitmap> {
	private static final String GUID_TYPE_ATTR = "type";
	private static final String GUID_TAG = "guid";
	private static final String CATEGORY_TAG = "category";
	private static final String DESCRIPTION_TAG = "description";
	private static final String TEXT_TAG = "MobileText";
	private static final String PUB_DATE_TAG = "pubDate";
	private static final String TITLE_TAG = "title";
	/**
	 * The device tag supplies mLink, the address opened on click; the plain link tag goes to
	 * mWebLink instead.
	 */
	private static final String LINK_TAG = "device";
	private static final String WEB_TAG = "link";
	/**
	 * Non-greedy match from < to the next >, with \n allowed so tags that span lines are removed
	 * too; for example "<b>Rain</b> alert" becomes "Rain alert".
	 */
	private static final String REG_EXP_REMOVE_TAGS = "<(.|\n)*?>";
	static final String NEWS_ITEM_TAG = "item";
	/**
	 * SimpleDateFormat is built with the English locale, so month and AM/PM names must be English.
	 * hh is the 12-hour field and needs the aaa marker to tell morning from evening.
	 */
	private static final String DATE_PATTERN = "MMMMM dd, yyyy hh:mm aaa";
	private static final String STORY_IMAGE_TAG = "StoryImage";

	private static final String GUID_IGNORE_ATTR = "ignore";

	public Long mDBDate;
	public String mTitle;
	public String mLink;
	public String mWebLink;
	public String mCategory;
	public String mGuid;
	public String mNewsType;
	public Date mDate;
	public String mText;
	public String mDescription;
	/**
	 * Raw value of the guid ignore attribute; News drops the item when it equals "1".
	 */
	public String mIgnore;
	public String mPermaLink;
	public String mStoryImageUrl;
	private Bitmap mStoryBitmap = null;
	private WebServerProxy.DownloadIndicator<Bitmap> mListener;

	/**
	 * True from the moment a download is requested until onCompleted runs.
	 */
	private boolean mImageDownloading = false;
    /**
     * Set by onCompleted even when the bitmap is null, and never cleared, so getStoryImage stops
     * requesting once any download has completed; onPostInitialize does not check it.
     */
    private boolean downloaded;


	@Override
	public String getLeftSubTitle() {
		return null;
	}

	@Override
	public String getRightSubTitle() {
		return null;
	}


	@Override
	public void initialize(XmlPullParser xpp) {
		int eventType = 0;

		try {
			eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					String tagValue = xpp.getName();
					if (tagValue.equals(TITLE_TAG)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mTitle = xpp.getText();
							eventType = xpp.next();
						}
						continue;
					} else if (tagValue.equals(WEB_TAG)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mWebLink = xpp.getText();
							eventType = xpp.next();
						}
						continue;
					}else if (tagValue.equals(LINK_TAG)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							// The fixed query string is appended as is, so text ".../story"
							// becomes ".../story?device=android&showads=no".
							StringBuilder builder = new StringBuilder(String.valueOf(xpp.getText()));
							builder.append("?device=android&showads=no");
							mLink = builder.toString();
							eventType = xpp.next();
						}
						continue;
					} else if (tagValue.equals(CATEGORY_TAG)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mCategory = xpp.getText();
							eventType = xpp.next();
						}
						continue;
					} else if (tagValue.equals(GUID_TAG)) {
						// Attributes can only be read while the parser sits on the START_TAG, so
						// both reads must come before next().
						mNewsType = xpp.getAttributeValue(null, GUID_TYPE_ATTR);
						mIgnore = xpp.getAttributeValue(null, GUID_IGNORE_ATTR);

						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mGuid = xpp.getText();
							eventType = xpp.next();
						}
						continue;
					} else if (tagValue.equals(PUB_DATE_TAG)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							String dateValue = xpp.getText();
							// Empty text is skipped, so mDate stays null instead of going through
							// a parse that cannot match.
							if( (dateValue != null) && (dateValue.length() > 0)) {
								mDate = getNewsDate(dateValue);	
							}
							eventType = xpp.next();
						}
						continue;
					} else if (tagValue.equals(TEXT_TAG)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mText = xpp.getText();
							eventType = xpp.next();
						}
						continue;
					} else if (tagValue.equals(DESCRIPTION_TAG)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							String HTMLDesciption = xpp.getText();
							// Html.fromHtml turns markup and entities into plain text, so
							// mDescription holds display text, not HTML.
							mDescription = Html.fromHtml(HTMLDesciption).toString();
							eventType = xpp.next();
						}
						continue;
					} else if (tagValue.equals(STORY_IMAGE_TAG)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mStoryImageUrl = xpp.getText();
							eventType = xpp.next();
						}
						continue;
					}
				}
				// Stopping on the item end tag leaves the parser there for the caller; without
				// this check the loop would run to END_DOCUMENT and consume every later item.
				if (eventType == XmlPullParser.END_TAG && xpp.getName().equals(NEWS_ITEM_TAG)) {
					break;}
				eventType = xpp.next();
			}

		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requests a download whenever the URL is non-empty, whether or not an earlier download
	 * finished or one is still in flight; the URL is trimmed before the request.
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

	public void downloadStoryImage() {
		onPostInitialize();
	}

	@Override
	public Bitmap getStoryImage() {
		// Returns the stored bitmap, or null if there is none yet. When it returns null, it also
		// starts a download if a URL exists and no download has completed. Each such call issues a
		// new request until onCompleted runs.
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

	private Date getNewsDate(String dateValue) {
		// A new formatter is built on each call; text that does not match DATE_PATTERN is logged
		// and yields null, which leaves mDate null.
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH);
		Date d = null;
		try {
			d = sdf.parse(dateValue);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return d;
	}

	@Override
	public String getTitle() {
		if (mTitle != null) {
			// The stripped result is written back to mTitle, so later reads and toString see the
			// cleaned title.
			mTitle = mTitle.replaceAll(REG_EXP_REMOVE_TAGS, "").trim();
		}
		return mTitle;
	}

	public String getNewsType() {
		return mNewsType;
	}

	@Override
	public void onClicked(Context context, long sdCardSize) {
		// Nothing happens when the item had no device link.
		if (!TextUtils.isEmpty(mLink)) {
			Intent intent = new Intent(context, NewsDetailViewActivity.class);
			intent.putExtra("url_extra", mLink);
			context.startActivity(intent);
		}

	}

	@Override
	public String toString() {
		return new String("News item " + " title: " + mTitle + " link: " + mLink + " category: " + mCategory
				+ " guid: " + mGuid + " type: " + mNewsType + " text: " + mText + " Description: " + mDescription
				+ " Story iamge url: " + mStoryImageUrl);
	}
}
