package com.velvino.core.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

/**
 * Service for receiving token change time from GCM services and
 * to get a new token for GCM
 */
public class MyInstanceIDListenerService extends InstanceIDListenerService {

    private static final String TAG = "GCM";

    /**
     * Called if InstanceID token is updated.
     */
    @Override
    public  void onTokenRefresh() {
        // Let the registration service fetch the updated Instance ID token.
        Intent intent = new Intent(this, RegistrationIntentService.class);
        // The token is fetched only by RegistrationIntentService; this callback just starts it, so
        // every refresh takes the same registration path.
        startService(intent);
    }

}
