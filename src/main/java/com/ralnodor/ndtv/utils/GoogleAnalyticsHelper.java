/*
 * Wraps the shared Google Analytics tracker in one lazily created instance that starts a session
 * for the property id read from resources. Page views and events are dispatched as soon as they
 * are tracked. An IllegalStateException from the tracker is only printed.
 */
package com.ralnodor.ndtv.utils;

import android.content.Context;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.ralnodor.ndtv.R;

public class GoogleAnalyticsHelper {
	private GoogleAnalyticsTracker mGoogleTracker;
	private static GoogleAnalyticsHelper mAnalytics = null; 

	
	private GoogleAnalyticsHelper(Context context){
		mGoogleTracker = GoogleAnalyticsTracker.getInstance();
		mGoogleTracker.startNewSession(context.getString(R.string.google_analytics_web_property_id), 
				20,
				context);
	}

	/**
	 * Synchronized so concurrent first calls cannot start two sessions; later contexts are
	 * ignored.
	 */
	public static synchronized GoogleAnalyticsHelper get(Context context) {
		if (mAnalytics == null) {
			mAnalytics = new GoogleAnalyticsHelper(context);
		}
		return mAnalytics;
	}
	
	public void sendGoogleAnalyticPageview(String logicalPageId) {
		if (mGoogleTracker != null) {
			try {
				// A page id such as "home" is tracked as "/home".
				mGoogleTracker.trackPageView("/" +logicalPageId);
				mGoogleTracker.dispatch();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void sendGoogleAnalyticEvent(String category, String action) {
		if (mGoogleTracker != null) {
			try {
				// Every event carries the label "English" and the value -1, whatever the category
				// and action.
				mGoogleTracker.trackEvent(category, action, "English", -1);
				mGoogleTracker.dispatch();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void stopGoogleAnalytic() {
		if (mGoogleTracker != null) {
			mGoogleTracker.stopSession();
		}
	}	
}
