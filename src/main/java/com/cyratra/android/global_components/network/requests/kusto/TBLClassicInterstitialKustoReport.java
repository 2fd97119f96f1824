/*
 * Builds the JSON body for an "Interstitial" report from the TBLKustoRequest base body. The status
 * comes in as a TBLKustoStatus and is written as its getEventName() string, and a failure reason
 * is added only when it is non-empty. Errors are logged, and an empty JSONObject is returned
 * instead of throwing.
 */
package com.cyratra.android.global_components.network.requests.kusto;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyratra.android.utils.TBLLogger;

import org.json.JSONObject;

public class TBLClassicInterstitialKustoReport extends TBLKustoRequest{

    private static final String TAG = TBLClassicInterstitialKustoReport.class.getSimpleName();

    private static final String INTERSTITIAL_EVENT_TYPE = "Interstitial";
    private static final String INTERSTITIAL_STATUS_KEY = "interstitialStatus";
    private static final String INTERSTITIAL_REASON_KEY = "reason";

    /**
     * Must be non-null for a useful body; a null status makes getEventName() throw, which the
     * catch turns into an empty body.
     */
    private final TBLKustoStatus interstitialStatus;
    @Nullable private final String failReason;

    public TBLClassicInterstitialKustoReport(TBLKustoStatus interstitialStatus) {
        this(interstitialStatus, null);
    }

    public TBLClassicInterstitialKustoReport(TBLKustoStatus interstitialStatus, @Nullable String failReason) {
        this.interstitialStatus = interstitialStatus;
        this.failReason = failReason;
    }

    @Override
    public String getEventType() {
        return INTERSTITIAL_EVENT_TYPE;
    }

    public String getTag() {
        return TAG;
    }

    @Override
    public JSONObject getJsonBody() {
        try {
            JSONObject jsonBody = super.getJsonBody();
            // The JSON holds the status's event-name string, not the enum object itself.
            jsonBody.put(INTERSTITIAL_STATUS_KEY, interstitialStatus.getEventName());
            // Both null and "" reasons are skipped.
            if (!TextUtils.isEmpty(failReason)) {
                jsonBody.put(INTERSTITIAL_REASON_KEY, failReason);
            }
            return jsonBody;
        } catch (Exception e) {
            TBLLogger.e(TAG, getTag() + " | getJsonBody | " + "Failed to extract Json from object.");
            return new JSONObject();
        }
    }
}
