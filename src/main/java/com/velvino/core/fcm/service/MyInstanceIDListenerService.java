/*
 * Firebase token-refresh service. onTokenRefresh fetches the new instance ID token, logs it, and
 * passes it to sendTokenToServer when the stored push setting is on. sendTokenToServer registers
 * non-empty tokens through FcmUtility. Afterward, even if that step failed, it reads the
 * preferences left by the older GCM setup and logs their stored registration id and app version.
 */
package com.velvino.core.fcm.service;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.velvino.core.fcm.FcmUtility;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

public class MyInstanceIDListenerService extends FirebaseInstanceIdService {
    private static final String TAG = "FCM";
    public MyInstanceIDListenerService(){
        
    }

    @Override
    public void onTokenRefresh() {
        // Any exception from the token fetch or registration is printed and swallowed, and the
        // finally block still runs.
        try {
            // Get updated InstanceID token.
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            LogUtils.LOGD(TAG, "GCM Refreshed token: " + refreshedToken);

            PreferencesManager prefManager = PreferencesManager.getInstance(this);
            if (prefManager != null) {
                if(prefManager.getPushStatus()) {
                    // Push is enabled: register the new token with the server.
                    sendTokenToServer(refreshedToken);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // Read the registration id stored by the old GCM setup.
            SharedPreferences gcmOldPreferences = FcmUtility.getGcmOldPreferences(this);
            if (gcmOldPreferences != null) {
                // Missing keys fall back to an empty id, and to app version 0 in the log line.
                String oldRegId = gcmOldPreferences.getString("registration_id", "");
                LogUtils.LOGI(TAG, "unregisteInBackGround Saving regId on app version " + gcmOldPreferences.getInt("appVersion", 0) + "reg Id is : " + oldRegId);
                if (!TextUtils.isEmpty(oldRegId)) {
                }
            }
        }
    }

    /**
     * Registers the given token in the background if it is not empty.
     */
    private void sendTokenToServer(String refreshedToken) {
        if(!TextUtils.isEmpty(refreshedToken))
            FcmUtility.registerInBackground(this, refreshedToken,null);
    }

    
    
}
