/*
 * Reports only the measured size of a throwable's processed stack trace together with its
 * localized message, under the key "size" of a TBLKustoRequest body. The size is computed once, in
 * the constructor, so the body holds a number instead of the throwable. If building the body
 * fails, an empty JSONObject is returned.
 */
package com.cyratra.android.global_components.network.requests.kusto;

import com.cyratra.android.utils.TBLGuehAndANRUtil;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.android.utils.TBLStringUtil;

import org.json.JSONObject;

public class TBLEventLengthLimitExceeded extends TBLKustoRequest{

    private static final String TAG = TBLKustoRequest.class.getSimpleName();

    private static final String EVENT_TYPE = "EVENT_SIZE_EXCEED";
    private static final String EVENT_SIZE_KEY = "size";

    private final int mEventSize;

    /**
     * exception must be non-null, since getLocalizedMessage() is called on it directly.
     */
    public TBLEventLengthLimitExceeded(Throwable exception) {
        String stackTrace = TBLGuehAndANRUtil.getProcessedStackTrace(exception);
        mEventSize = TBLStringUtil.measureSize(stackTrace, exception.getLocalizedMessage());
    }

    /**
     * Declared final, so subclasses cannot change the event type.
     */
    @Override
    public final String getEventType() {
        return EVENT_TYPE;
    }

    @Override
    public JSONObject getJsonBody() {
        try {
            JSONObject jsonBody = super.getJsonBody();
            jsonBody.put(EVENT_SIZE_KEY, mEventSize);
            return jsonBody;
        } catch (Exception e) {
            TBLLogger.e(TAG, "TBLEventDataExceed | getJsonBody | " + "Failed to extract Json from object.");
            return new JSONObject();
        }
    }
}
