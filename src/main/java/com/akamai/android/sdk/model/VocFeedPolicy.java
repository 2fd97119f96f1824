/*
 * Holds one display rule for one content type within a named policy. The JSON constructor builds
 * it from a server policy entry before VocPolicyController stores it. The cursor constructor
 * rebuilds it from a stored provider row during lookup.
 */
package com.akamai.android.sdk.model;

import android.database.Cursor;
import android.text.TextUtils;

import com.akamai.android.sdk.Logger;

import org.json.JSONObject;

public class VocFeedPolicy {
    public static final String TAG = "FeedPolicy";
    public static final String TYPE = "type";
    public static final String DISPLAYWHENOFFLINE = "displayWhenOffline";
    public static final String MINCONTENTEXPIRY = "minContentExpiry";
    public String policyId;
    public String policyType;
    public boolean displayWhenOffline = true;
    /**
     * The JSON constructor does not set this, so it stays 0 unless it is read from a row or set
     * through the setter.
     */
    public int minContentExpiryInSec = 0;

    public VocFeedPolicy(String policyId, JSONObject policyType) {
        this.policyId = policyId;
        if (policyType != null) {
            this.policyType = getPolicyType(policyType);
            this.displayWhenOffline = getDisplayWhenOffline(policyType);
        }
    }

    /**
     * A missing key throws, which is logged and keeps the default true. Otherwise
     * Boolean.parseBoolean gives true only for "true" in any letter case, so "yes" gives false.
     */
    private boolean getDisplayWhenOffline(JSONObject policyType) {
        boolean displayWhenOffline = true;
        try {
            displayWhenOffline = Boolean.parseBoolean(policyType.getString(DISPLAYWHENOFFLINE));
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", TAG + ": Invalid display when offline", e);
        }
        return displayWhenOffline;
    }

    /**
     * Strips all whitespace and lowercases, so "Web Content" becomes "webcontent". A missing key
     * is logged and gives null, and an empty value returns null directly; either way storePolicy
     * skips the entry.
     */
    private String getPolicyType(JSONObject policyType) {
        String type = null;
        try {
            type = policyType.getString(TYPE);
            if (TextUtils.isEmpty(type)) {
                return null;
            }
            type = type.replaceAll("\\s+", "").toLowerCase();
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", TAG + ": Invalid policy type", e);
        }
        return type;
    }

    public int getMinContentExpiryInSec() {
        return minContentExpiryInSec;
    }

    public String getPolicyId() {
        return policyId;
    }

    public boolean isDisplayWhenOffline() {
        return displayWhenOffline;
    }

    public void setMinContentExpiryInSec(int minContentExpiryInSec) {
        this.minContentExpiryInSec = minContentExpiryInSec;
    }

    @Override
    public String toString() {
        return "FeedPolicy = policyId: " + policyId + ", policyType: " + policyType + ", displayWhenOffline: " + displayWhenOffline;
    }

    public String getPolicyType() {
        return policyType;
    }

    /**
     * Only a stored value of exactly 1 counts as displayWhenOffline, which matches the 1 or 0 that
     * storePolicy writes.
     */
    public VocFeedPolicy(Cursor c) {
        if (c != null) {
            policyId = c.getString(c.getColumnIndex("policyid"));
            policyType = c.getString(c.getColumnIndex("policytype"));
            displayWhenOffline = c.getInt(c.getColumnIndex("displaywhenoffline")) == 1;
            minContentExpiryInSec = c.getInt(c.getColumnIndex("mincontentexpiry"));
        }
    }
}
