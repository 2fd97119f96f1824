/*
 * Parses a program schedule into LiveTVScheduleItem models and records the index of the first
 * program that has not yet started. For each "program" start tag, a new item reads its child
 * elements and is appended. Its timestamp is then passed to setPosition, which compares it with
 * the hour and minute captured when this object was created.
 */
package com.ralnodor.ndtv.model;

import android.util.Log;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LiveTVSchedule extends DataModelGroup {

	ArrayList<LiveTVScheduleItem> mScheduleItems = new ArrayList<LiveTVScheduleItem>();

	boolean isPositionSet = false;
	public int position = 0;
	/**
	 * Captured once at construction, so a schedule parsed later still compares against that
	 * earlier clock time.
	 */
	int currentHour = GregorianCalendar.getInstance().get(Calendar.HOUR_OF_DAY);
	int currentMinute = GregorianCalendar.getInstance().get(Calendar.MINUTE);

	@Override
	public void initialize(XmlPullParser xpp) {
		try {
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String name = xpp.getName();
				if (eventType == XmlPullParser.START_TAG) {
					if (name.equals(LiveTVScheduleItem.PROGRAM_TAG)) {
						LiveTVScheduleItem item = new LiveTVScheduleItem();
						item.initialize(xpp);
						mScheduleItems.add(item);
						setPosition(item.timestamp);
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
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("Schedule Item attributes: " + mScheduleItems.size());
		return new String(stringBuilder);
	}

	public interface CricketPhotosListener {
		public void onNewItemAdded(PhotoItem item);
	}

	@Override
	public DataModel getDataModelAt(int position) {
		return mScheduleItems.get(position);
	}

	@Override
	public int getModelsCount() {
		return mScheduleItems.size();
	}

	/**
	 * Only the first matching program sets position, and later calls return at once. With the
	 * clock at 14:10, a timestamp of "14:30" matches and gives the index of the item just added,
	 * while "13:55" does not and leaves position at 0. Text that cannot be parsed is printed and
	 * skipped.
	 */
	void setPosition(String timestamp) {
		if (!isPositionSet && timestamp != null) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
			Date date = null;
			try {
				date = dateFormat.parse(timestamp);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (date == null) {
				return;
			}
			Calendar calendar = GregorianCalendar.getInstance();
			calendar.setTime(date);

			int timeHour = calendar.get(Calendar.HOUR_OF_DAY);
			int timeMinute = calendar.get(Calendar.MINUTE);

			if ((timeHour == currentHour && timeMinute >= currentMinute) || timeHour > currentHour) {
				// The item was appended before this call, so size minus one is its index.
				position = mScheduleItems.size() - 1;
				Log.d("xpp", "position:" + position);
				isPositionSet = true;
			}

		}
	}

}
