/*
 * Builds the JSON body for a "DeeperDive" report by adding a status string, and a failure reason
 * when one exists, to the TBLKustoRequest base body. Any exception while building is logged, and
 * an empty JSONObject is returned.
 */
package com.cyratra.android.global_components.network.requests.kusto;

import androidx.annotation.Nullable;

import com.cyratra.android.utils.TBLLogger;

import org.json.JSONObject;

public class TBLDeeperDiveKustoReport extends TBLKustoRequest{

    private static final String TAG = TBLDeeperDiveKustoReport.class.getSimpleName();

    private static final String DEEPER_DIVE_EVENT = "DeeperDive";
    private static final String DEEPER_DIVE_STATUS_KEY = "deeperDiveStatus";
    /**
     * The failure is stored under "failReason", unlike the "reason" key used by the banner and
     * interstitial reports.
     */
    private static final String DEEPER_DIVE_FAIL_REASON_KEY = "failReason";

    private final String deeperDiveStatus;
    @Nullable private final String failReason;

    public TBLDeeperDiveKustoReport(String deeperDiveStatus) {
        this(deeperDiveStatus, null);
    }

    public TBLDeeperDiveKustoReport(String deeperDiveStatus, String failReason) {
        this.deeperDiveStatus = deeperDiveStatus;
        this.failReason = failReason;
    }

    @Override
    public String getEventType() {
        return DEEPER_DIVE_EVENT;
    }

    public String getTag() {
        return TAG;
    }

    @Override
    public JSONObject getJsonBody() {
        try {
            JSONObject jsonBody = super.getJsonBody();
            jsonBody.put(DEEPER_DIVE_STATUS_KEY, deeperDiveStatus);
            // Only null is skipped, so an empty string is still written as "failReason": "".
            if (failReason != null) {
                jsonBody.put(DEEPER_DIVE_FAIL_REASON_KEY, failReason);
            }
            return jsonBody;
        } catch (Exception e) {
            TBLLogger.e(TAG, getTag() + " | getJsonBody | " + "Failed to extract Json from object.");
            // Returns an empty object so callers never receive null.
            return new JSONObject();
        }
    }
}
