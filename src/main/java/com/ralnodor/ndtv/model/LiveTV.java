/*
 * Parses a pull-parser stream of video entries into a list of LiveTVItem models and serves them by
 * index. initialize walks events from the parser's current position and hands each "video" start
 * tag to a new LiveTVItem, which reads events up to that element's end tag. The walk stops at the
 * closing "videos" tag or at the end of the document.
 */
package com.ralnodor.ndtv.model;

import com.ralnodor.ndtv.utils.Utility;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LiveTV extends DataModelGroup {
	private static final String VIDEOS_TAG = "videos";
	ArrayList<LiveTVItem> mLiveTVItems = new ArrayList<LiveTVItem>();

	@Override
	public void initialize(XmlPullParser xpp) {
		Utility.Log.d("xpp", "LiveTV initialize");
		try {
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String name = xpp.getName();
				if (eventType == XmlPullParser.START_TAG) {
					// The child leaves the parser on the item's end tag, so the next() below moves
					// past it before the loop goes on.
					if (name.equals(LiveTVItem.ELEMENT_TAG)) {
						LiveTVItem liveTVItem = new LiveTVItem();
						liveTVItem.initialize(xpp);
						mLiveTVItems.add(liveTVItem);
						Utility.Log.d("xpp", "liveTV item:" + liveTVItem.toString());
						eventType = xpp.next();
					} else {
						eventType = xpp.next();
					}
				} else if (eventType == XmlPullParser.END_TAG) {
					if (name.equals(VIDEOS_TAG)) {
						break;
					}
					eventType = xpp.next();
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
	public int getModelsCount() {
		return mLiveTVItems.size();
	}

	@Override
	public DataModel getDataModelAt(int position) {
		return mLiveTVItems.get(position);
	}

}
