/*
 * Holds one market index entry whose twelve string fields each come from the text of a like-named
 * child element inside an "element" block. initialize scans forward from the parser's position
 * and, for each known child start tag, reads the following event as text. It stops on the closing
 * "element" tag so the owning group can continue from there.
 */
package com.ralnodor.ndtv.model;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MarketItem extends BaseDataModel {

	/**
	 * Shared with MarketIndices, which uses it to recognise where each entry begins.
	 */
	public static final String ELEMENT_TAG = "element";
	private static final String GRAPH = "graph";
	private static final String PRICE_CHANGE = "price_change";
	private static final String SECTOR = "sector";
	private static final String TIME = "time";
	private static final String PERCENT_CHANGE = "percent_change";
	private static final String HIGH = "high";
	private static final String NAME = "name";
	private static final String LOW = "low";
	private static final String EXCHANGE = "exchange";
	private static final String OPEN = "open";
	private static final String CLOSE = "close";
	private static final String ID = "id";

	/**
	 * Values stay as raw text, and nothing here parses numbers, so any numeric use needs its own
	 * parsing. A field stays null when its element is missing or empty.
	 */
	public String mGraph = null;
	public String mPriceChange = null;
	public String mSector = null;
	public String mTime = null;
	public String mPercentChange = null;
	public String mHigh = null;
	public String mName = null;
	public String mLow = null;
	public String mExchange = null;
	public String mOpen = null;
	public String mClose = null;
	public String mId = null;

	public MarketItem() {
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("Market item ");
		stringBuilder.append(" Graph: " + mGraph);
		stringBuilder.append(" \nPriceChange: " + mPriceChange);
		stringBuilder.append(" Sector: " + mSector);
		stringBuilder.append(" Time: " + mTime);
		stringBuilder.append(" PercentChange: " + mPercentChange);
		stringBuilder.append(" High: " + mHigh);
		stringBuilder.append(" Name: " + mName);
		stringBuilder.append(" Low: " + mLow);
		stringBuilder.append(" Exchange: " + mExchange);
		stringBuilder.append(" Open: " + mOpen);
		stringBuilder.append(" Close: " + mClose);
		stringBuilder.append(" Id: " + mId);
		return new String(stringBuilder);
	}

	@Override
	public void initialize(XmlPullParser xpp) {
		try {
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					// Name comparisons are exact and case-sensitive, so a tag such as "High" is
					// ignored.
					String name = xpp.getName();
					if (name.equals(GRAPH)) {
						// For <graph>abc</graph> the next event is TEXT and "abc" is stored. For
						// an empty <graph/> it is END_TAG, so the field stays null and the loop
						// continues from that end tag.
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mGraph = xpp.getText();
							eventType = xpp.next();
						}
					} else if (name.equals(PRICE_CHANGE)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mPriceChange = xpp.getText();
							eventType = xpp.next();
						}
					} else if (name.equals(SECTOR)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mSector = xpp.getText();
							eventType = xpp.next();
						}
					} else if (name.equals(TIME)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mTime = xpp.getText();
							eventType = xpp.next();
						}
					} else if (name.equals(PERCENT_CHANGE)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mPercentChange = xpp.getText();
							eventType = xpp.next();
						}
					} else if (name.equals(HIGH)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mHigh = xpp.getText();
							eventType = xpp.next();
						}
					} else if (name.equals(NAME)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mName = xpp.getText();
							eventType = xpp.next();
						}
					} else if (name.equals(LOW)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mLow = xpp.getText();
							eventType = xpp.next();
						}
					} else if (name.equals(EXCHANGE)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mExchange = xpp.getText();
							eventType = xpp.next();
						}
					} else if (name.equals(OPEN)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mOpen = xpp.getText();
							eventType = xpp.next();
						}
					} else if (name.equals(CLOSE)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mClose = xpp.getText();
							eventType = xpp.next();
						}
					} else if (name.equals(ID)) {
						eventType = xpp.next();
						if (eventType == XmlPullParser.TEXT) {
							mId = xpp.getText();
							eventType = xpp.next();
						}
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
	}
}
