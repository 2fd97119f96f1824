// Stand-in for the Akamai media delivery SDK's service (com.akamai.android.sdk.VocService), missing
// from the in-tree SDK copy and not served on Maven Central. Akamai's accelerator isn't here: the
// page load events the web views report are only logged.
package com.akamai.android.sdk;

import android.content.Context;
import android.util.Log;

public class VocService {
    private static final String TAG = "VocService";

    private VocService() {
    }

    public static VocService createVocService(Context context) {
        return new VocService();
    }

    public void startEvent(String name) {
        Log.d(TAG, "start " + name);
    }

    public void stopEvent(String name) {
        Log.d(TAG, "stop " + name);
    }
}
