/*
 * Static helpers, behind a private constructor, for building log text. Every log method takes the
 * tag last and joins its other arguments in order. The plain variants write through LogUtils.LOGD
 * and the error variants through LOGE. The string and bundle builders log nothing.
 */
package unnamed;

import android.os.Bundle;

import com.velvino.core.utils.LogUtils;

/**
 * Joins the parts of a log line (the last argument is the tag) and logs it; also the small
 * string and bundle builders the log lines' callers share.
 */
public final class AdLogger {

    private AdLogger() {
    }

    /**
     * Java string concatenation turns a null argument into the text "null" rather than failing.
     */
    public static void log(String message, String value, String tag) {
        LogUtils.LOGD(tag, message + value);
    }

    /**
     * For example, log("id=", "7", ", slot=", "top", tag) logs "id=7, slot=top".
     */
    public static void log(String message, String value, String separator, String value2, String tag) {
        LogUtils.LOGD(tag, message + value + separator + value2);
    }

    public static void logMessage(String message, String value, String tag) {
        LogUtils.LOGD(tag, message + value);
    }

    public static void logValue(String message, String value, String tag) {
        LogUtils.LOGD(tag, message + value);
    }

    public static void logWithPrefix(String prefix, String value, String tag) {
        LogUtils.LOGD(tag, prefix + value);
    }

    public static void logConcat(String message, String value, String separator, String value2, String tag) {
        LogUtils.LOGD(tag, message + value + separator + value2);
    }

    public static void logWapLoading(String message, String url, String separator, String wapUrl, String tag) {
        LogUtils.LOGD(tag, message + url + separator + wapUrl);
    }

    /**
     * Both error variants go to LOGE, unlike the methods above, which log at debug level.
     */
    public static void error(String message, String value, String tag) {
        LogUtils.LOGE(tag, message + value);
    }

    public static void logError(String message, String value, String tag) {
        LogUtils.LOGE(tag, message + value);
    }

    public static String concat(String text, String suffix) {
        return text + suffix;
    }

    /**
     * Appends to the caller's builder, so it keeps growing across calls, and returns the whole
     * content. For a builder holding "a,", value "x" and suffix ',' give "a,x,".
     */
    public static String appendWithSuffix(StringBuilder builder, String value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** The drawable's per-language variant, typed for Resources.getIdentifier: "drawable/name_lang". */
    public static String localizedName(String drawableResName, String language) {
        return "drawable/" + drawableResName + "_" + language;
    }

    public static Bundle buildBundle(String key1, String value1, String key2, String value2) {
        // A Bundle is a map, so if key1 equals key2, value2 overwrites value1.
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
