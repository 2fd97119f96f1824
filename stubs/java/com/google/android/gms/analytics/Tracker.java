// Stand-in for Google Analytics v4's Tracker (play-services-analytics), not served on Maven Central.
// Keeps the current screen name; hits are dropped.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    private String screenName;
    private boolean advertisingIdCollection;
    private boolean exceptionReporting;
    private boolean autoActivityTracking;

    Tracker() {
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public void enableExceptionReporting(boolean enabled) {
        exceptionReporting = enabled;
    }

    public void enableAutoActivityTracking(boolean enabled) {
        autoActivityTracking = enabled;
    }

    public void setScreenName(String name) {
        screenName = name;
    }

    public void send(Map<String, String> hit) {
    }
}
