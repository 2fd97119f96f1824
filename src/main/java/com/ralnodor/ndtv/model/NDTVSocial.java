/*
 * Parses a feed channel into SocialItem models while also recording the channel's title and
 * description. It reports each item to an optional listener as it is added. initialize hands every
 * "item" start tag to a new SocialItem and notifies the listener before moving on. It marks
 * loading as completed once the loop ends.
 */
package com.ralnodor.ndtv.model;

import com.ralnodor.ndtv.net.WebServerProxy;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class NDTVSocial extends DataModelGroup {

	ArrayList<SocialItem> mAnchorsItems = new ArrayList<SocialItem>();
	/**
	 * Must be set before initialize runs to receive items, and it is called on the thread running
	 * initialize, once per item in document order.
	 */
	SocialListener mAnchorsListener = null;
	public static final String ANCHOR_XML_ROOT_TAG = "channel";
	private static final String TITLE_TAG = "title";
	private static final String DESCRIPTION_TAG = "description";

	private String mTitle;
	private String mDescription;
	/**
	 * Becomes true once initialize leaves its loop, including when parsing stopped on an
	 * exception, so it signals that parsing finished, not that it succeeded.
	 */
	private boolean mIsLoadingCompleted = false;
	/**
	 * Download status listener
	 */
	WebServerProxy.DownloadStatusListener mStatusListener = null;

	@Override
	public void initialize(XmlPullParser xpp) {
		try {
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String name = xpp.getName();
				if (eventType == XmlPullParser.START_TAG) {
					if (name.equals("item")) {
						SocialItem anchorItem = new SocialItem();
						anchorItem.initialize(xpp);
						mAnchorsItems.add(anchorItem);
						notifyNewsListener(anchorItem);
						eventType = xpp.next();
					}else if (name.equals(TITLE_TAG)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							this.mTitle = xpp.getText();
							eventType = xpp.next();
						}

					} else if (name.equals(DESCRIPTION_TAG)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							this.mDescription = xpp.getText();
							eventType = xpp.next();
						}
					} else {
						eventType = xpp.next();
					}
				} else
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
		mIsLoadingCompleted = true;
	}

	public void setCricketAnchorsListener(SocialListener listener) {
		mAnchorsListener = listener;
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("Anchors Item attributes ");
		stringBuilder.append("title : " + mTitle);
		stringBuilder.append(" description : " + mDescription);
		stringBuilder.append(" total news item count : " + mAnchorsItems.size());
		return new String(stringBuilder);
	}

	public interface SocialListener {
		public void onSocialItemAdded(SocialItem item);
	}

	private void notifyNewsListener(SocialItem item) {
		if (mAnchorsListener != null) {
			mAnchorsListener.onSocialItemAdded(item);
		}
	}

	public boolean isLoadingCompleted() {
		return mIsLoadingCompleted;
	}

	public void setDownloadStatusListener(WebServerProxy.DownloadStatusListener listener) {
		mStatusListener = listener;

	}

	/**
	 * Does nothing when no status listener is set, and the status value is passed through
	 * unchanged.
	 */
	public void notifyDownloadStatusCompleted(int status) {
		if (mStatusListener != null) {
			mStatusListener.onCompleted(status);
		}
	}

	@Override
	public DataModel getDataModelAt(int position) {
		return mAnchorsItems.get(position);
	}

	@Override
	public int getModelsCount() {
		return mAnchorsItems.size();
	}

}
