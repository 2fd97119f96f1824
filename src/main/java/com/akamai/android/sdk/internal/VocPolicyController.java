/*
 * Stores and looks up content display policies through the feed-policy content provider.
 * storePolicy flattens a JSON array of named policies into one provider row per policy id and
 * content type. getPolicy finds the policy for a feed item by trying its exact normalized type,
 * then the part before the first slash, then the type named "default". A feed item with no policy
 * id falls back to the name saved under "defaultContentPolicy" in the SDK shared preferences.
 */
package com.akamai.android.sdk.internal;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.db.AnaProviderContract;
import com.akamai.android.sdk.model.AnaFeedItem;
import com.akamai.android.sdk.model.VocFeedPolicy;
import com.akamai.android.sdk.util.AnaUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class VocPolicyController {
    public static final String LOG_TAG = "VocPolicyController";
    public static final String POLICY_NAME = "name";
    public static final String POLICIES = "policies";

    /**
     * Returns an empty string, not null, when no default name has been saved, so callers test it
     * with TextUtils.isEmpty.
     */
    private String getDefaultContentPolicyName(Context context) {
        SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(context);
        return prefs.getString("defaultContentPolicy", "");
    }

    /**
     * Returns null when the item is null, when neither the item nor the preferences give a policy
     * id, when the item has no type, or when none of the three lookups matches a row.
     */
    public VocFeedPolicy getPolicy(Context context, AnaFeedItem feedItem) {
        VocFeedPolicy policy = null;
        if (feedItem != null) {
            String policyId = feedItem.getPolicyId();
            if (TextUtils.isEmpty(policyId)) {
                policyId = getDefaultContentPolicyName(context);
            }
            if (!TextUtils.isEmpty(policyId)) {
                String type = feedItem.getType();
                if (!TextUtils.isEmpty(type)) {
                    // VocFeedPolicy normalizes stored types the same way, so " Video/MP4 " becomes
                    // "video/mp4" and can match a stored row; for that value the lookups try
                    // video/mp4, then video, then default.
                    type = type.replaceAll("\\s+", "").toLowerCase();
                    policy = getPolicy(context, policyId, type);

                    if (policy == null) {
                        if (type.contains("/")) { // hierarchical type
                            String baseType = type.split("/")[0];
                            policy = getPolicy(context, policyId, baseType);
                        }

                        if (policy == null) {
                            policy = getPolicy(context, policyId, "default");
                        }
                    }
                }
            }
        }
        return policy;
    }

    /**
     * Each array entry needs a "name" and a "policies" array. An exception inside an entry is
     * printed and ends that entry, but rows already inserted for it stay, and the loop goes on
     * with the next entry. Rows whose type is missing or empty are skipped, and mincontentexpiry
     * is written as 0.
     */
    public void storePolicy(Context context, JSONArray policies) {
        for (int i = 0; i < policies.length(); i++) {
            try {
                JSONObject jsonObject = policies.getJSONObject(i);
                String policyid = jsonObject.getString(POLICY_NAME);

                if (!TextUtils.isEmpty(policyid)) {
                    JSONArray policyTypes = jsonObject.getJSONArray(POLICIES);

                    for (int j = 0; j < policyTypes.length(); j++) {
                        JSONObject policyType = policyTypes.getJSONObject(j);
                        VocFeedPolicy policy = new VocFeedPolicy(policyid, policyType);
                        if (!TextUtils.isEmpty(policy.getPolicyType())) {
                            ContentValues cv = new ContentValues();
                            cv.put("policyid", policy.getPolicyId());
                            cv.put("policytype", policy.getPolicyType());
                            cv.put("displaywhenoffline", policy.isDisplayWhenOffline() ? 1 : 0);
                            cv.put("mincontentexpiry", 0);
                            context.getContentResolver().insert(AnaProviderContract.CONTENT_URI_FEED_POLICY, cv);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Values are quoted into the where clause by getQuotedString rather than passed as selection
     * arguments. Only the first matching row is used, and any exception is logged and gives null.
     */
    private VocFeedPolicy getPolicy(Context context, String policyId, String policyType) {
        String where = "policyid=" + getQuotedString(policyId) + " AND "
                + "policytype=" + getQuotedString(policyType);

        VocFeedPolicy policy = null;
        try {
            Cursor c = context.getContentResolver().query(AnaProviderContract.CONTENT_URI_FEED_POLICY, null, where, null, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    policy = new VocFeedPolicy(c);
                }
                c.close();
            }
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", LOG_TAG + ": getPolicy: " + e);
            e.printStackTrace();
        }
        return policy;
    }

    // SQL string literal with embedded single quotes escaped
    private String getQuotedString(String val) {
        return "'" + val.replace("'", "''") + "'";
    }
}
