// Stand-in for the Amazon Publisher Services (APS) SDK's AdRegistration, which Maven Central does not serve.
// It keeps what the app registers; no bid is ever made.
package com.amazon.device.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AdRegistration {
    private static AdRegistration instance;
    /**
     * These settings are only stored; nothing in this stub ever reads them back.
     */
    private static final Map<String, String> customAttributes = new HashMap<>();
    private static String[] mraidVersions = new String[0];
    private static MRAIDPolicy mraidPolicy = MRAIDPolicy.DFP;

    private final String appKey;
    private final Context context;

    private AdRegistration(String appKey, Context context) {
        this.appKey = appKey;
        this.context = context.getApplicationContext();
    }

    public static synchronized AdRegistration getInstance(String appKey, Context context) {
        if (instance == null || !instance.appKey.equals(appKey)) {
            instance = new AdRegistration(appKey, context);
        }
        return instance;
    }

    public static void setMRAIDSupportedVersions(String[] versions) {
        mraidVersions = versions == null ? new String[0] : versions.clone();
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
        mraidPolicy = policy;
    }

    public static synchronized void addCustomAttribute(String key, String value) {
        customAttributes.put(key, value);
    }

    public static synchronized void removeCustomAttribute(String key) {
        customAttributes.remove(key);
    }
}
