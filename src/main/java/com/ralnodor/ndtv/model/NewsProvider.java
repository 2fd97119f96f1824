/*
 * Builds lookup tables of news sections from an XML list of items, each with a title, link and
 * priority. Text events are matched against the most recent start tag. A title is taken only
 * inside an item, and link and priority are recorded only after that item's title has been seen.
 * getUrl finds a section's link by its title, and getCategories lists the titles in priority
 * order.
 */
package com.ralnodor.ndtv.model;

import com.ralnodor.ndtv.utils.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class NewsProvider extends BaseDataModel {
	private static final String LINK_TAG = "link";
	private static final String TITLE_TAG = "title";
	private static final String ITEM_TAG = "item";
	private static final String PRIORITY_TAG = "priority";

	public static final String TOP_STORIES = "Top Stories";
	public static final String TECHNOLOGY = "Technology";
	public static final String ENTERTAINMENT = "Entertainment";
	public static final String TRENDING = "Trending";
	public static final String CRICKET = "Cricket";
	public static final String SPORTS = "Sports";
	public static final String RECENT = "Recent";
	public static final String BUSINESS = "Business";
	public static final String CITIES = "Cities";
	public static final String INDIA = "India";
	public static final String WORLD = "World";

	private HashMap<String, String> mUrls = new HashMap<String, String>();
	private HashMap<String, String> mStatus = new HashMap<String, String>();

	@Override
	public void initialize(XmlPullParser parser) throws XmlPullParserException, IOException {
		String tagName = null;
		String title = null;
		// Tracks whether the parser is inside an item, so title text outside any item is ignored.
		boolean isItem = false;
		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_TAG:
				tagName = parser.getName();
				if (ITEM_TAG.equals(tagName)) {
					isItem = true;
				}
				break;
			case XmlPullParser.END_TAG:
				// Clearing the tag name at every end tag keeps whitespace text between elements
				// from being stored under the previous tag.
				tagName = null;
				if (ITEM_TAG.equals(parser.getName())) {
					// Resetting the title here stops link or priority text after this item's end
					// from being attached to it.
					title = null;
					isItem = false;
				}
				break;
			case XmlPullParser.TEXT:
				if (TITLE_TAG.equals(tagName) && isItem) {
					title = parser.getText();
				} else if (LINK_TAG.equals(tagName) && title != null) {
					mUrls.put(title, parser.getText());
				} else if (PRIORITY_TAG.equals(tagName) && title != null) {
					Utility.Log.d("NDTV", " title : " + title+" Status : "+parser.getText());
					// Categories are keyed by their priority value
					mStatus.put(parser.getText(), title);
				}
				break;
			default:
				break;
			}
			eventType = parser.next();
		}
	}

	public String getUrl(String sectionTitle) {
		return mUrls.get(sectionTitle);
	}
	
	public ArrayList<String> getCategories(){
		ArrayList<String> list = new ArrayList<String>();
		// Looks up the keys "1", "2" and so on, up to the map size, so priorities must run exactly
		// from 1 to n. With priorities 1, 2 and 4 the list is title1, title2, null. A repeated
		// priority overwrites the earlier title and shrinks the count.
		for(int i=1;i<=mStatus.size();i++){
			list.add(mStatus.get(i+""));
		}
		return list;
	}
}
