// Stand-in for Google Analytics v4 for Android (play-services-analytics), which Maven Central does not serve.
// The service behind it is gone; hits are built and dropped.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private int localDispatchPeriod = 1800;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void setLocalDispatchPeriod(int seconds) {
        localDispatchPeriod = seconds;
    }

    /** A tracker configured from an XML resource (not read here: the tracker sends nothing). */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
