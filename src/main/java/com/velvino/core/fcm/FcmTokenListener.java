/*
 * Handles the end of an FCM token fetch. A failed fetch is only logged. A non-empty token is
 * stored and uploaded off the calling thread. If push is enabled, the code registers again through
 * FcmUtility when the app version changed or the saved registration time is due. Otherwise, when a
 * registration id is stored, it sends an update to the server if the saved time zone differs from
 * the current one.
 */
package com.velvino.core.fcm;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.velvino.core.NdtvApplication;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.TimeUtils;

import unnamed.TokenUploadTask;

public final class FcmTokenListener implements OnCompleteListener {
    public final FcmUtility.FCMListener listener;

    public FcmTokenListener(FcmUtility.FCMListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the fetched token and, if push is enabled, registers again after an app update,
     * when the registration is due, or reports a changed time zone.
     *
     * @param task the token fetch task
     */
    @Override
    public final void onComplete(Task task) {
        // Returning here keeps getResult from being called on a failed task, where it throws.
        if (!task.isSuccessful()) {
            LogUtils.LOGD("FCM", "Fetching FCM registration token failed", task.getException());
            return;
        }
        String newToken = (String) task.getResult();
        Log.e("newToken", newToken);
        if (!TextUtils.isEmpty(newToken)) {
            // Captured in a local before storeRegistrationId runs, so the later branch uses the
            // value from before this token was stored.
            boolean appVersionChanged = FcmUtility.isAppVersionChanged(NdtvApplication.getApplication());
            FcmUtility.storeRegistrationId(NdtvApplication.getApplication(), newToken);

            // Runs on AsyncTask's shared thread pool, whatever the push status is, so the upload
            // never blocks this callback.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new TokenUploadTask(newToken, 2));

            // If push setting is enabled try to register again, depending on condition.
            PreferencesManager preferencesManager = PreferencesManager.getInstance(NdtvApplication.getApplication());
            if (preferencesManager != null && preferencesManager.getPushStatus()) {
                String regid = FcmUtility.getRegistrationId(NdtvApplication.getApplication());
                LogUtils.LOGI("GCM", "in settings the regid is (regId = " + regid + ")");
                if (NdtvApplication.getApplication() != null) {
                    // Register.
                    if (appVersionChanged) {
                        // The branches are exclusive and checked in order: a version change first,
                        // then the due-time check on the last saved time, then a case-insensitive
                        // time zone comparison, which runs only when a stored registration id is
                        // non-empty.
                        FcmUtility.registerInBackground(NdtvApplication.getApplication(), regid, listener);
                        LogUtils.LOGD("GCM", "Regisrartion is called");
                    }
                    else if (TimeUtils.isTimeToRegister(preferencesManager.getLastSavedTime())) {
                        FcmUtility.registerInBackground(NdtvApplication.getApplication(), regid, listener);
                        LogUtils.LOGD("GCM", "48 Hours limit exceeded, registering again");
                    } else if (!TextUtils.isEmpty(FcmUtility.getRegistrationId(NdtvApplication.getApplication()))) {
                        if (!preferencesManager.getCurrentTimeZone().equalsIgnoreCase
                                (ApplicationUtils.getCurrentTimeZone().getID())) {
                            LogUtils.LOGD("GCM", "Change in time zone, registration is called");
                            // Time zone changed since it was saved.
                            FcmRegisterUtil.updateGcmToNdtvServer();
                        }
                    }
                }
            }
        }
    }
}
