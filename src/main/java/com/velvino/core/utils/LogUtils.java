/*
 * Builds log tags short enough for Android and passes messages to android.util.Log at each level.
 */
package com.velvino.core.utils;

import android.util.Log;

/** Logging helpers over android.util.Log. */
public final class LogUtils {
    private static final int MAX_LOG_TAG_LENGTH = 23;

    private LogUtils() {
    }

    public static String makeLogTag(String str) {
        // Names over 23 characters keep only their first 23; str must not be null.
        if (str.length() > MAX_LOG_TAG_LENGTH) {
            return str.substring(0, MAX_LOG_TAG_LENGTH);
        }
        return str;
    }

    public static String makeLogTag(Class<?> cls) {
        // Classes with the same simple name in different packages get the same tag.
        return makeLogTag(cls.getSimpleName());
    }

    public static void LOGD(String tag, String message) {
        // String.valueOf turns a null message into the text null before it reaches Log.
        Log.d(tag, String.valueOf(message));
    }

    public static void LOGD(String tag, String message, Throwable cause) {
        Log.d(tag, String.valueOf(message), cause);
    }

    public static void LOGV(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void LOGI(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void LOGE(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void LOGE(String tag, String message, Throwable cause) {
        Log.e(tag, String.valueOf(message), cause);
    }
}
