// Stand-in for the Singular attribution SDK (com.singular.sdk), which Maven Central does not serve.
// Events are accepted and dropped; no link is ever resolved, since there is no Singular server here.
package com.singular.sdk;

import android.content.Context;

import org.json.JSONObject;

public final class Singular {
    private static SingularConfig config;
    private static String customUserId;

    private Singular() {
    }

    public static boolean init(Context context, SingularConfig singularConfig) {
        config = singularConfig;
        return true;
    }

    public static boolean event(String name) {
        return config != null;
    }

    public static boolean eventJSON(String name, JSONObject args) {
        return config != null;
    }

    public static void setCustomUserId(String id) {
        customUserId = id;
    }

    public static void unsetCustomUserId() {
        customUserId = null;
    }
}
