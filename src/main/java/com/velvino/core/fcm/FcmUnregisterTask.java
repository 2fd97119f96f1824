/*
 * Unregisters a registration id in the background through ServerUtilities.unregister. It can turn
 * push status off first, and it clears the saved time after the call. An exception is stored, and
 * on the main thread it decides whether the optional listener hears failure or success.
 */
package com.velvino.core.fcm;

import android.content.Context;
import android.os.AsyncTask;

import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

public final class FcmUnregisterTask extends AsyncTask<Void, Void, Void> {
    public final boolean pushEnabled;
    public final Context context;
    public final String registrationId;
    public final FcmUtility.FCMListener listener;
    private transient Exception mException;

    public FcmUnregisterTask(Context context, String registrationId, FcmUtility.FCMListener listener, boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
        this.context = context;
        this.registrationId = registrationId;
        this.listener = listener;
    }

    @Override
    public final Void doInBackground(Void... params) {
        String rid = registrationId;
        try {
            // Push status is set to false before the server call, so it stays off even if
            // unregister then throws.
            if (pushEnabled)
                PreferencesManager.getInstance(context).setPushStatus(false);
            ServerUtilities.unregister(context, rid);
            // Reached only when unregister did not throw. After a failure, the earlier saved time
            // is kept.
            PreferencesManager.getInstance(context).saveCurrentTime(0L);
            LogUtils.LOGD("GCM", "FCM unregistered :" + rid);

        } catch (Exception ex) {
            mException = ex;
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Unlike the register task, there is no null check on context here, so the listener is
        // called either way.
        if (mException != null) {
            if (listener != null)
                listener.onGCMActionFailed();
        } else {
            if (listener != null)
                listener.onGCMActionSucces();
        }

    }
}
