// Stand-in for the Google Analytics for Android v1 tracker
// com.google.android.apps.analytics.GoogleAnalyticsTracker (not served): it sends nothing.
package com.google.android.apps.analytics;

import android.content.Context;

/**
 * Tracking calls do nothing in this stub, and dispatch always returns false.
 */
public class GoogleAnalyticsTracker {
    private static GoogleAnalyticsTracker sInstance;

    public static synchronized GoogleAnalyticsTracker getInstance() {
        if (sInstance == null) {
            sInstance = new GoogleAnalyticsTracker();
        }
        return sInstance;
    }

    public void startNewSession(String accountId, int dispatchPeriod, Context context) {
    }

    public void trackPageView(String pageUrl) {
    }

    public void trackEvent(String category, String action, String label, int value) {
    }

    public boolean dispatch() {
        return false;
    }

    public void stopSession() {
    }
}
