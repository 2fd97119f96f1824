/*
 * Fetches a Firebase push token and registers the device with a VOC server, avoiding duplicate
 * registrations. register asks isRegistrationNeeded, which sets the shared regInProgress flag, and
 * records whether the default Firebase app is usable. It then calls sendRegistrationRequest. That
 * method, on a new thread, tries up to three times for a token, adds the SIM country and network
 * codes to the bundle, and calls PushRegistrationClient. It calls updateRegistration when the
 * request's public key matches the stored one, and otherwise clears the cache and calls register.
 * Stored state lives in SDK shared preferences under "registration_id" and "publicKey". Within
 * this class, regInProgress is cleared only when the worker thread catches an exception.
 */
package com.akamai.android.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.VocService;
import com.akamai.android.sdk.net.VocAccelerator;
import com.akamai.android.sdk.util.AnaUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

/***
 * This class provides support for talking to Google Cloud Messaging and
 * registering for push notifications. Also provides support for gracefully
 * handling situations when Google Play Services is not available
 */
public class AnaGooglePlaySdkWrapper {
    /**
     * Set only by register when the default Firebase app exists and never cleared here. The worker
     * thread treats a non-null value as the signal to fetch a token.
     */
    public FirebaseInstanceId firebaseInstanceId;
    /**
     * Lazily created by getInstance; the synchronized accessor makes concurrent first calls share
     * one instance.
     */
    public static AnaGooglePlaySdkWrapper instance = null;
    /**
     * True from the moment isRegistrationNeeded approves a registration until resetRegInProgress
     * runs. While true, register refuses new requests.
     */
    public volatile boolean regInProgress = false;

    public static synchronized AnaGooglePlaySdkWrapper getInstance(){
        if( instance == null){
            instance = new AnaGooglePlaySdkWrapper();
        }
        return instance;
    }
    /**
     * Returns null when getToken throws, and "" when no default Firebase app exists. The lock
     * serialises token fetches made through this method.
     */
    public String fetchRegistrationId(Context context) {
        Logger.d("AnaGooglePlaySdkWrapper: Registering with GCM");
        String regId = null;
        try {
            synchronized (this) {
                regId = getToken(context);
            }
        } catch (Exception ex) {
            Logger.e("AnaGooglePlaySdkWrapper: " + ex.getMessage());
        }
        return regId;
    }

  /*
   * get the version code associated with this app
   *
   * @param context
   * @return versionCode
   */
    public static int getVersionCode( Context context ){
        PackageInfo packageInfo = null;

        try {
            // Flag 0 requests no extra package data, because only versionCode is read.
            packageInfo = context.getPackageManager( ).getPackageInfo( context.getPackageName(), 0 );
        } catch ( PackageManager.NameNotFoundException exception ) {
            // The app's own package should always be found, so a miss is turned into an unchecked
            // failure rather than returned.
            throw new RuntimeException( "Could not get package name: " + exception );
        }

        return packageInfo.versionCode;
    }

    /**
     * This method supports GCM registration IDs
     *
     * @param context application's context.
     * @return registration ID, or empty string if there is no existing
     *         registration ID.
     */
    public String getRegistrationId( Context context ){
        String registrationId = "";
        SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(context);

        // Yields the stored id, or "" when none was ever saved or a global purge blanked it.
        registrationId = prefs.getString("registration_id", "");

        if (registrationId.isEmpty()){
            return "";
        }

        return registrationId;
    }

    public String getToken(Context context) throws IOException {
        String token = "";
        // Without Play Services and a default Firebase app, the method returns "" without
        // contacting Firebase.
        if (AnaServiceUtil.isDefaultFirebaseApp(context)){
            String senderId = FirebaseApp.getInstance().getOptions().getGcmSenderId();
            // Requests a token for the sender id configured in the default app, with scope "FCM".
            // IOException propagates to the caller.
            token = FirebaseInstanceId.getInstance().getToken(senderId, "FCM");
        }
        return token;
    }

    public synchronized boolean isRegInProgress() {
        return regInProgress;
    }

    /**
     * Check whether Google Play Services is available on the device.
     */
    public static boolean checkPlayServices(Context context) {
        int retVal = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(
                        context.getApplicationContext());
        // Any result other than SUCCESS counts as unavailable. The log line is written only for
        // errors the user cannot resolve.
        if (retVal != ConnectionResult.SUCCESS) {
            if (!GoogleApiAvailability.getInstance().isUserResolvableError(
                    retVal)) {
                Logger.d("AnaGooglePlaySdkWrapper: This device is not supported.");
            }
            return false;
        }

        return true;
    }

  /*
   * this method makes an async call to VOC server for registration
   *
   * @param handler response handler
   */
    public boolean register(final Context context, Bundle info,final VocService.VocAysncResponseHandler handler) {
        // The bundle must carry a non-null "publicKey", because it is compared with equals on the
        // registration path.
        String pub_key = info.getString("publicKey");

        boolean regNeeded = this.isRegistrationNeeded(context, pub_key);

        // A refused request still answers the handler, with code -1 and an "error_message", so
        // callers need not wait for a response that never comes.
        if (!regNeeded) {
            Logger.d("AnaGooglePlaySdkWrapper: Registration in progress or active");

            Bundle bundle = new Bundle();
            bundle.putString("error_message", "Registration in progress or active");
            handler.send(-1, bundle);

            return false;
        }

        if (AnaServiceUtil.isDefaultFirebaseApp(context)) {
            this.firebaseInstanceId = FirebaseInstanceId.getInstance();
        } else {
            Logger.d("AnaGooglePlaySdkWrapper: No valid Google Play Services APK found.");
            // "NA" tells the server to register this device without push.
            info.putString("pushToken", "NA");
        }

        // isUpdate example: stored key "K1" with an empty registration id. A request with "K1" is
        // needed (no id) and sent as an update. A request with "K2" is sent as a fresh
        // registration after the cache is cleared.
        this.sendRegistrationRequest( context, info,handler,
                (pub_key.equals( getStoredPublicKey( context))));

        return true;
    }
    public synchronized void resetRegInProgress(){
        regInProgress = false;
    }

    /*
   * store registrationId
   *
   * @param context
   * @param regId registrationId.
   */
    public void storeRegistrationId(Context context, String regId ){
        // Stores the id together with the current version code. apply writes the preferences
        // asynchronously.
        final SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(context);
        int appVersion = getVersionCode(context);

        Logger.d("AnaGooglePlaySdkWrapper: Saving regId on app version " + appVersion );
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("registration_id", regId);
        editor.putInt("appVersion", appVersion);
        editor.apply();
    }

    /*
     * prevent redundant registration calls
     */
    private synchronized boolean isRegistrationNeeded(Context context, String publicKey){
        // Being synchronized makes this check-and-set atomic with isRegInProgress and
        // resetRegInProgress, so two overlapping register calls cannot both pass.
        if(regInProgress){
            return false;
        }
        // Registration is needed when no id is stored or when the public key differs from the
        // stored one. The flag keeps this result until it is reset.
        this.regInProgress = TextUtils.isEmpty(getRegistrationId(context)) || (!publicKey.equals( this.getStoredPublicKey( context )) );
        return  regInProgress;
    }

    private void sendRegistrationRequest(final Context context,final Bundle info,final VocService.VocAysncResponseHandler handler, final boolean isUpdate) {
        // The network work runs on its own thread, so register returns immediately and results
        // arrive only through the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PushRegistrationClient rc = new PushRegistrationClient(context);
                    synchronized (this) {
                        if (firebaseInstanceId != null) {
                            String token = "";
                            // An IOException or an empty token each use up one of the three
                            // attempts.
                            int attempts = 0;
                            // the token may not be available on the first attempt, so retry before falling back
                            while ((attempts < 3) && token.isEmpty()) {
                                try {
                                    Logger.d("AnaGooglePlaySdkWrapper: " + "Fetching fcm registration id, trial attempt #" + (++attempts));
                                    token = getToken(context);
                                    // Each attempt overwrites "pushToken", so the bundle holds the
                                    // last value returned.
                                    info.putString("pushToken", token);
                                } catch (IOException ex) {
                                    Logger.e("AnaGooglePlaySdkWrapper: " + ex.getMessage());
                                }
                            }

                            if (token.isEmpty()) {
                                // register without push enabled
                                info.putString("pushToken", "NA");
                            }
                        }

                        String simOperator = null;
                        // getSimOperator returns the MCC followed by the MNC. For example, "12345"
                        // splits into mcc "123" and mnc "45".
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
                        if (telephonyManager != null) {
                            simOperator = telephonyManager.getSimOperator();
                        }
                        String mcc = "";
                        String mnc = "";
                        if (simOperator != null) {
                            // An operator string shorter than three characters makes substring
                            // throw. Both codes then stay "" but are still written to the bundle.
                            try {
                                mcc = simOperator.substring(0, 3);
                                mnc = simOperator.substring(3);
                            } catch (Exception ex) {
                            }
                            info.putString("mobileCountryCode", mcc);
                            info.putString("mobileNetworkCode", mnc);
                        }
                        if (isUpdate) {
                            rc.updateRegistration(info, handler);
                        } else {
                            // A new registration first wipes cached media, data files and feed
                            // rows through the application context.
                            AnaServiceUtil.clearCache2(VocAccelerator.getInstance().getAppContext());
                            rc.register(info, handler);
                        }
                    }
                } catch (Exception e) {
                    // Any failure is reported to the handler with code -1, and the in-progress
                    // flag is cleared so a later register call can proceed.
                    Logger.e("AnaGooglePlaySdkWrapper: " + e.getMessage());
                    Bundle bundle = new Bundle();
                    bundle.putString("error_message", e.getMessage());
                    handler.send(-1, bundle);
                    resetRegInProgress();
                }

            }
        }).start();
    }

    /*
   * get public key stored in Shared Pref
   *
   * @param context.
   * @return pubKey
   */
    private String getStoredPublicKey( Context context ){
        final SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(context);

        // Returns "" when no key has been persisted, so any non-empty request key counts as
        // changed.
        return prefs.getString("publicKey", "");
    }
}
