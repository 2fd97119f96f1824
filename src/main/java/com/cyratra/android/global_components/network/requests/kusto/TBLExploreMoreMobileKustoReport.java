/*
 * Builds the JSON body for an "ExploreMoreMobile" report by adding a status string, and a reason
 * when one exists, to the TBLKustoRequest base body. The one-argument constructor leaves the
 * reason null. Any exception is logged, and an empty JSONObject is returned in place of a partial
 * body.
 */
package com.cyratra.android.global_components.network.requests.kusto;

import androidx.annotation.Nullable;

import com.cyratra.android.utils.TBLLogger;

import org.json.JSONObject;

public class TBLExploreMoreMobileKustoReport extends TBLKustoRequest {

    private static final String TAG = TBLExploreMoreMobileKustoReport.class.getSimpleName();

    private static final String EXPLORE_MORE_MOBILE_EVENT = "ExploreMoreMobile";
    private static final String EXPLORE_MORE_STATUS_KEY = "exploreMoreStatus";
    private static final String EXPLORE_MORE_REASON_KEY = "reason";

    private final String exploreMoreStatus;
    @Nullable
    private final String reason;

    public TBLExploreMoreMobileKustoReport(String exploreMoreStatus) {
        this(exploreMoreStatus, null);
    }

    /**
     * reason may be null, in which case the key is left out; an empty string is still written.
     */
    public TBLExploreMoreMobileKustoReport(String exploreMoreStatus, String reason) {
        this.exploreMoreStatus = exploreMoreStatus;
        this.reason = reason;
    }

    @Override
    public String getEventType() {
        return EXPLORE_MORE_MOBILE_EVENT;
    }

    public String getTag() {
        return TAG;
    }

    @Override
    public JSONObject getJsonBody() {
        try {
            JSONObject jsonBody = super.getJsonBody();
            jsonBody.put(EXPLORE_MORE_STATUS_KEY, exploreMoreStatus);
            // Only a null check, so "" appears as "reason": "" in the output.
            if (reason != null) {
                jsonBody.put(EXPLORE_MORE_REASON_KEY, reason);
            }
            return jsonBody;
        } catch (Exception e) {
            TBLLogger.e(TAG, getTag() + " | getJsonBody | " + "Failed to extract Json from object.");
            // Returns an empty object so callers never get null.
            return new JSONObject();
        }
    }
}
