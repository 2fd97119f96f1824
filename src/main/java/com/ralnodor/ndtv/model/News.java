/*
 * Parses an RSS channel from an XmlPullParser into channel-level fields and a list of NewsItem
 * entries, then exposes those entries by index or by iterator. initialize walks the whole document
 * and hands each item start tag to a fresh NewsItem. That NewsItem reads up to its own closing
 * tag, so title, link and other tags nested inside items never overwrite the channel fields. Once
 * parsing ends, normally or by exception, the finished flag is set. A listener registered
 * separately is told the result code when notifyDownloadStatusCompleted is called.
 */
package com.ralnodor.ndtv.model;

import com.ralnodor.ndtv.net.WebServerProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.ListIterator;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class News extends DataModelGroup {
	private static final String LINK_TAG = "link";
	private static final String LAST_BUILD_DATE_TAG = "lastBuildDate";
	private static final String LANGUAGE_TAG = "language";
	private static final String TITLE_TAG = "title";
	private static final String DESCRIPTION_TAG = "description";

	public static final String NEWS_XML_ROOT_TAG = "channel";

	/**
	 * Items in document order, without the ones marked ignored; getItemPosition, getNewsIterator
	 * and getDataModelAt all use positions in this list.
	 */
	ArrayList<NewsItem> mNewsItems = new ArrayList<NewsItem>();

	private String mTitle;
	private String mLink;
	private String mLanguage;
	private String mDescription;
	private String mLbd;

	/**
	 * Set once initialize ends, even when parsing stopped on an exception, so it signals that
	 * parsing ended, not that it succeeded.
	 */
	private boolean mIsFinished = false;
	private WebServerProxy.DownloadStatusListener mStatusListener = null;

	@Override
	public void initialize(XmlPullParser xpp) {

		int eventType;
		try {
			eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String tagValue = xpp.getName();
				if (eventType == XmlPullParser.START_TAG) {
					if (tagValue.equals(NewsItem.NEWS_ITEM_TAG)) {
						NewsItem item = new NewsItem();
						// Reads the item's fields and leaves the parser on the item's end tag; the
						// next() below moves past that tag.
						item.initialize(xpp);

						// Skip news items whose guid is marked ignore="1"
						if ((item.mIgnore != null)
								&& ("1".equals(item.mIgnore))) {
							eventType = xpp.next();
							continue;
						}
						mNewsItems.add(item);
						eventType = xpp.next();
						continue;
					} else if (tagValue.equals(TITLE_TAG)) {
						eventType = xpp.next();
						// An empty element such as <title/> gives END_TAG here instead of TEXT, so
						// the field keeps its earlier value and the loop resumes with that event.
						if (eventType == XmlPullParser.TEXT) {
							mTitle = xpp.getText();
							eventType = xpp.next();
						}
						continue;
					} else if (tagValue.equals(LINK_TAG)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mLink = xpp.getText();
							eventType = xpp.next();
						}
						continue;
					} else if (tagValue.equals(LANGUAGE_TAG)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mLanguage = xpp.getText();
							eventType = xpp.next();
						}
						continue;
					} else if (tagValue.equals(LAST_BUILD_DATE_TAG)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mLbd = xpp.getText();
							eventType = xpp.next();
						}
						continue;
					} else if (tagValue.equals(DESCRIPTION_TAG)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mDescription = xpp.getText();
							eventType = xpp.next();
						}
						continue;
					}
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		onPostInitialize();
	}

	private void onPostInitialize() {
		mIsFinished = true;

	}

	public boolean IsInitializationFinished() {
		return mIsFinished;
	}

	public int getItemPosition(String selectedItemLink) {
		int index = 0;
		int len = mNewsItems.size();
		// Scans from the last item back to the first and stops at the first match, so with
		// duplicate links the highest index wins. No match, or an empty list, returns 0, the same
		// result as a match at position 0. A null argument throws NullPointerException when the
		// list is not empty.
		for (int i = len - 1; i >= 0; i--) {
			NewsItem item = mNewsItems.get(i);
			if (selectedItemLink.equals(item.mLink)) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * pos must lie between 0 and the item count inclusive, or listIterator throws
	 * IndexOutOfBoundsException; the iterator walks the live list.
	 */
	public ListIterator<NewsItem> getNewsIterator(int pos) {
		return mNewsItems.listIterator(pos);
	}

	@Override
	public String getTitle() {
		return mTitle;
	}

	public void setDownloadStatusListener(WebServerProxy.DownloadStatusListener listener) {
		mStatusListener = listener;
	}

	/**
	 * Does nothing until setDownloadStatusListener has supplied a listener.
	 */
	public void notifyDownloadStatusCompleted(int result) {
		if (mStatusListener != null) {
			mStatusListener.onCompleted(result);
		}
	}

	@Override
	public DataModel getDataModelAt(int position) {
		return mNewsItems.get(position);
	}

	@Override
	public int getModelsCount() {
		return mNewsItems.size();
	}

	@Override
	public String toString() {
		return new String("News Item attributes" + " title : " + mTitle + " link : " + mLink + " language : "
				+ mLanguage + " lastBuildTime : " + mLbd + " description : " + mDescription
				+ " total news item count : " + mNewsItems.size());
	}
}
