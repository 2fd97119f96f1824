/*
 * Builds the JSON body for a "Banner" report by taking the TBLKustoRequest base body and adding
 * the banner status, plus a reason only when one is given. Any exception while building is logged,
 * and an empty JSONObject is returned, so callers never get null.
 */
package com.cyratra.android.global_components.network.requests.kusto;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyratra.android.utils.TBLLogger;

import org.json.JSONObject;

public class TBLBannerKustoReport extends TBLKustoRequest {

    private static final String TAG = TBLBannerKustoReport.class.getSimpleName();

    private static final String BANNER_EVENT = "Banner";
    private static final String BANNER_STATUS_KEY = "bannerStatus";
    private static final String BANNER_REASON_KEY = "reason";

    private final String mBannerStatus;
    @Nullable private final String mFailReason;

    /**
     * Reports a status without a failure reason; the reason field stays null.
     */
    public TBLBannerKustoReport(String bannerStatus) {
        this(bannerStatus, null);
    }

    public TBLBannerKustoReport(String bannerStatus, @Nullable String failReason) {
        mBannerStatus = bannerStatus;
        mFailReason = failReason;
    }

    @Override
    public String getEventType() {
        return BANNER_EVENT;
    }

    public String getTag() {
        return TAG;
    }

    @Override
    public JSONObject getJsonBody() {
        try {
            JSONObject jsonBody = super.getJsonBody();
            jsonBody.put(BANNER_STATUS_KEY, mBannerStatus);
            // TextUtils.isEmpty treats null and "" alike, so both leave out the reason key.
            if (!TextUtils.isEmpty(mFailReason)) {
                jsonBody.put(BANNER_REASON_KEY, mFailReason);
            }
            return jsonBody;
        } catch (Exception e) {
            TBLLogger.e(TAG, getTag() + " | getJsonBody | " + "Failed to extract Json from object", e);
            // An empty object in place of the base fields signals the failure without throwing.
            return new JSONObject();
        }
    }
}
