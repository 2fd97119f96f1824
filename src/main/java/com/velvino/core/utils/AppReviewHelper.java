package com.velvino.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvino.core.config.manager.ConfigManager;

/**
 * Counts story reads and app launches for the rating prompt. The prompt is due once the reads
 * reach the config's "inapp_review_interactions" count, and never again after the user rated.
 */
public final class AppReviewHelper {
    private static final String PREF_NAME = "app_review";
    private static final String KEY_COUNT = "interaction_count";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_RATED = "user_rated";

    private AppReviewHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void incrementCount(Context context) {
        if (context == null) return;
        SharedPreferences prefs = prefs(context);
        prefs.edit().putInt(KEY_COUNT, prefs.getInt(KEY_COUNT, 0) + 1).apply();
    }

    public static void incrementLaunchCount(Context context) {
        if (context == null) return;
        SharedPreferences prefs = prefs(context);
        prefs.edit().putInt(KEY_LAUNCH_COUNT, prefs.getInt(KEY_LAUNCH_COUNT, 0) + 1).apply();
    }

    public static boolean shouldShowRatings(Context context) {
        if (context == null) return false;
        SharedPreferences prefs = prefs(context);
        if (prefs.getBoolean(KEY_RATED, false)) return false;
        int needed = ConfigManager.getInstance().getInAppReviewInteractionCount();
        return needed > 0 && prefs.getInt(KEY_COUNT, 0) >= needed;
    }

    public static void resetReviewCount(Context context) {
        if (context == null) return;
        prefs(context).edit().putInt(KEY_COUNT, 0).apply();
    }

    /** The user went to rate the app: no more prompts. */
    public static void setUserStatus(Context context) {
        if (context == null) return;
        prefs(context).edit().putBoolean(KEY_RATED, true).apply();
    }
}
