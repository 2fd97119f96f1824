/*
 * Registration state lives in one private preferences file, which holds the id and the versionCode
 * current when the id was saved. isAppVersionChanged compares that code with the running one, so a
 * caller can register again after an update. Registration and unregistration run as AsyncTasks on
 * the shared thread pool and report through FCMListener. The notification helpers put their
 * strings into a map, wrap it in a Payload and hand it to FcmHelperKt.
 */
package com.velvino.core.fcm;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.velvino.core.utils.LogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Push registration helpers: the stored registration id and the app version it was stored for,
 * registering and unregistering in the background, and notifications for the older push service.
 */
public class FcmUtility {
    private static final String TAG = "FcmUtility";
    public static final String DEFAULT_NOTIFICATION_CHANNEL = "Notifications";
    /**
     * The file and key names must stay the same, or ids saved by installed versions can no longer
     * be found.
     */
    private static final String GCM_PREFERENCES = "gcm_preferences";
    private static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";
    /**
     * The request code handed to the Play services error dialog.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    public interface FCMListener {
        void onGCMActionSucces();

        void onGCMActionFailed();
    }

    /** The preferences that hold the registration id and the app version it was stored for. */
    public static SharedPreferences getGcmOldPreferences(Context context) {
        return context.getSharedPreferences(GCM_PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getRegistrationId(Context context) {
        // Returns an empty string when nothing has been stored.
        return getGcmOldPreferences(context).getString(PROPERTY_REG_ID, "");
    }

    public static void storeRegistrationId(Context context, String regId) {
        // Stored with the id so that isAppVersionChanged can later tell that an update happened.
        int appVersion = getAppVersion(context);
        LogUtils.LOGI(TAG, "Saving regId on app version " + appVersion);
        // apply writes to disk in the background, but the in-memory preferences see the new values
        // at once.
        getGcmOldPreferences(context).edit()
                .putString(PROPERTY_REG_ID, regId)
                .putInt(PROPERTY_APP_VERSION, appVersion)
                .apply();
    }

    /** True when the stored registration was made by another version of the app. */
    public static boolean isAppVersionChanged(Context context) {
        // With no stored version, the default Integer.MIN_VALUE never equals a real versionCode,
        // so a first run also counts as changed.
        int registeredVersion = getGcmOldPreferences(context).getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        return registeredVersion != getAppVersion(context);
    }

    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find the app's own package is treated as fatal instead of returning a
            // version.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /** Shows Play services' error dialog where the user can resolve it. */
    public static boolean checkPlayServices(Context context, Activity activity) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(context);
        if (resultCode != ConnectionResult.SUCCESS) {
            // The dialog needs an activity. Without one, or for an error the user cannot resolve,
            // this only logs.
            if (activity != null && apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(activity, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                LogUtils.LOGI(TAG, "This device is not supported.");
            }
            // Both failure branches return false, so callers should not start registration then.
            return false;
        }
        return true;
    }

    public static void registerInBackground(Context context, String regId, FCMListener listener) {
        // executeOnExecutor with the thread pool lets these tasks run alongside other AsyncTasks
        // instead of queueing behind them on the serial executor.
        new FcmRegisterTask(context, regId, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static void unregisteInBackGround(Context context, String regId, FCMListener listener) {
        new FcmUnregisterTask(context, regId, listener, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static void sendRegistrationIdToBackend(Context context, String regId) throws IOException {
        // A false result from the server call becomes an IOException, so callers handle it like a
        // network failure.
        if (!ServerUtilities.register(context, regId)) {
            throw new IOException("Push registration failed");
        }
    }

    public static void generateNotification(Context context, String message, String section, String colour, String title) {
        Map<String, String> data = new HashMap<>();
        data.put("message", message);
        data.put("section", section);
        data.put("title", title);
        FcmHelperKt.processNotification(context, new Payload(data));
    }

    public static void generateImageNotification(Context context, String title, String message, Bitmap image, String clickAction, String channelId) {
        // The image is passed beside the payload, not inside it, because the map holds only
        // strings.
        Map<String, String> data = new HashMap<>();
        data.put("message", message);
        data.put("title", title);
        data.put("action", clickAction);
        FcmHelperKt.createImageNotification(context, new Payload(data), image);
    }
}
