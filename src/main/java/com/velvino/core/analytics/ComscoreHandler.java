package com.velvino.core.analytics;

import android.content.Context;

import com.comscore.Analytics;
import com.velvino.core.utils.LogUtils;

/**
 * Static helpers for Comscore: HomeActivity initializes it where the config enables it, and the
 * screens report when the app comes to the front or leaves it. Nothing is reported before
 * initialization.
 */
public class ComscoreHandler {

    private static final String TAG = LogUtils.makeLogTag(ComscoreHandler.class);
    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initializeComscore(Context context) {
        initialized = context != null;
    }

    public static void notifyEnter() {
        if (initialized) {
            Analytics.notifyUxActive();
        }
    }

    public static void notifyExit() {
        if (initialized) {
            Analytics.notifyUxInactive();
        }
    }

    /**
     * A label (such as "ns_category", the reader's language) for what is measured next.
     */
    public static void notifyEvent(String label, String value) {
        if (initialized) {
            LogUtils.LOGD(TAG, label + "=" + value);
        }
    }
}
