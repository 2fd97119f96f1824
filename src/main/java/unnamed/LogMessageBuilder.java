package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.velvino.core.util.FirebaseAnalyticsHelper;
import com.velvino.core.utils.LogUtils;

/**
 * Small logging helpers: GA4AnalyticsHandler's event send, and a message logged under a tag.
 */
public final class LogMessageBuilder {
    private LogMessageBuilder() {
    }

    /**
     * Sends a GA4 event through the Firebase helper. A null context sends nothing.
     */
    public static void logEvent(Context context, String eventName, Bundle bundle) {
        if (context == null) {
            return;
        }
        FirebaseAnalyticsHelper helper = FirebaseAnalyticsHelper.getInstance(context);
        if (helper != null) {
            helper.logGA4Event(eventName, bundle);
        }
    }

    /**
     * Logs prefix followed by message (which may be null) under tag.
     */
    public static void logMessage(String prefix, String message, String tag) {
        LogUtils.LOGD(tag, prefix + message);
    }
}
