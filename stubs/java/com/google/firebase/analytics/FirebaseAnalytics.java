// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which Maven Central does not serve.
// Events are accepted and dropped; nothing leaves the device.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void setMinimumSessionDuration(long milliseconds) {
    }

    public void logEvent(String name, Bundle params) {
    }

    /**
     * The id and property are ignored here, unlike Firebase, which attaches them to later events.
     */
    public void setUserId(String id) {
    }

    public void setUserProperty(String name, String value) {
    }

    public static class Param {
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";
    }
}
