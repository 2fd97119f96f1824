/*
 * Collects market entries by creating a MarketItem for each "element" start tag and letting it
 * read events up to its end tag, then serves them by index. Unlike the live TV group, it does not
 * stop at any closing tag and reads until the end of the document.
 */
package com.ralnodor.ndtv.model;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MarketIndices extends DataModelGroup {

	ArrayList<MarketItem> mMarketItems = new ArrayList<MarketItem>();

	@Override
	public void initialize(XmlPullParser xpp) {
		try {
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String name = xpp.getName();
				if (eventType == XmlPullParser.START_TAG) {
					if (name.equals(MarketItem.ELEMENT_TAG)) {
						MarketItem item = new MarketItem();
						item.initialize(xpp);
						mMarketItems.add(item);
						eventType = xpp.next();
					} else {
						eventType = xpp.next();
					}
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
		return mMarketItems.size();
	}

	@Override
	public DataModel getDataModelAt(int position) {
		return mMarketItems.get(position);
	}

}
