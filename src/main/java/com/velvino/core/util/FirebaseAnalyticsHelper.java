package com.velvino.core.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsHelper {
    private final FirebaseAnalytics analytics;
    private static FirebaseAnalyticsHelper sInstance;

    private FirebaseAnalyticsHelper(final Context ctx) {
        analytics = FirebaseAnalytics.getInstance(ctx);
        analytics.setAnalyticsCollectionEnabled(true);
        // Sessions shorter than 2000 ms are not counted.
        int duration = 2000;//In milli sec's
        analytics.setMinimumSessionDuration(duration);
    }

    /**
     * Synchronized so racing first calls create one instance. The application context keeps the
     * singleton from holding an activity.
     */
    public static synchronized FirebaseAnalyticsHelper getInstance(Context ctx) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalyticsHelper(ctx.getApplicationContext());
        }
        return sInstance;
    }

    public void logEvent(String fireTag, Bundle params) {
        // Firebase event names allow no spaces, so "Video detail ad" is logged as
        // "Video_detail_ad".
        String tag = replaceBlankWithUnderscore(fireTag);
        analytics.logEvent(tag, params);
    }

    public static String replaceBlankWithUnderscore(String str) {

        // Only plain spaces are replaced. Tabs and other whitespace pass through.
        return str.replaceAll(" ", "_");
    }

    public interface FirebaseAnalyticsTag {
        String VIDEO_DETAIL_AD_CALL_EVENT_TAG = "Video detail ad";
    }

    /**
     * Logs a GA4 event; its name is already in GA4 form, so it is sent as given.
     */
    public void logGA4Event(String eventName, Bundle params) {
        analytics.logEvent(eventName, params);
    }

    /**
     * Names the reader to analytics: the account's user id (empty for a guest) and its type
     * ("logged_in" or "guest") as a user property.
     */
    public void pushUserId(Context context, String userId, String userType) {
        analytics.setUserId(userId);
        analytics.setUserProperty("user_type", userType);
    }
}
