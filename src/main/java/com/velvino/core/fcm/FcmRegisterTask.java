/*
 * Registers a registration id in the background: it sends the id to the backend, then, for a
 * non-empty id, stores it, turns push status on and saves the current time. Any exception is kept
 * in a field. On the main thread, onPostExecute uses that field to clear the saved time and report
 * failure, or to report success, to an optional listener.
 */
package com.velvino.core.fcm;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

import java.util.Date;

public final class FcmRegisterTask extends AsyncTask<Void, Void, String> {
    public final Context context;
    public final String registrationId;
    public final FcmUtility.FCMListener listener;
    /**
     * Set only by doInBackground; onPostExecute reads it to choose which listener callback to
     * fire.
     */
    private transient Exception mException;

    public FcmRegisterTask(Context context, String registrationId, FcmUtility.FCMListener listener) {
        this.context = context;
        this.registrationId = registrationId;
        this.listener = listener;
    }

    @Override
    public final String doInBackground(Void... params) {
        String rid = registrationId;
        Context ctx = context;
        try {
            // The send runs even for an empty id. If it throws, nothing below is stored and the
            // catch records the failure.
            FcmUtility.sendRegistrationIdToBackend(ctx, rid);
            if (!TextUtils.isEmpty(rid)) {
                FcmUtility.storeRegistrationId(ctx, rid);
                PreferencesManager.getInstance(ctx).setPushStatus(true);
                Date date = new Date(System.currentTimeMillis());
                long time = date.getTime();
                PreferencesManager.getInstance(ctx).saveCurrentTime(time);
                LogUtils.LOGD("GCM", date.toString() + time);
            }

        } catch (Exception ex) {
            mException = ex;
            ex.printStackTrace();
        }
        // The result is always null, so callers learn the outcome only through the listener.
        return null;
    }

    @Override
    public final void onPostExecute(String result) {
        Context ctx = context;
        // With a null context, no callback fires at all, even when an exception was recorded.
        if (ctx != null) {
            if (mException != null) {
                PreferencesManager.getInstance(ctx).saveCurrentTime(0L);
                if (listener != null)
                    listener.onGCMActionFailed();

            } else {
                if (listener != null)
                    listener.onGCMActionSucces();
            }
        }
    }
}
