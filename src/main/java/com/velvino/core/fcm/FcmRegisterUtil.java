/*
 * Sets up push notification channels, then starts an asynchronous Firebase messaging token fetch
 * whose completion goes to an FcmTokenListener wrapping the caller's listener. A separate entry
 * point runs GcmRegistrationTask on the shared AsyncTask thread pool.
 */
package com.velvino.core.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessaging;
import com.moengage.pushbase.MoEPushHelper;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;

import unnamed.GcmRegistrationTask;

public class FcmRegisterUtil {

    public static void registerToGCMServer(FcmUtility.FCMListener fcmListener) {
        // MoEngage's channels are set up on every API level, before the app's own channel.
        MoEPushHelper.getInstance().setUpNotificationChannels(NdtvApplication.getApplication().getApplicationContext());
        // Notification channel with the custom sound, needed from Android O on.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) NdtvApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            Uri soundUri = Uri.parse("android.resource://" + NdtvApplication.getApplication().getPackageName() + "/" + R.raw.ndtv);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            // If the service is unavailable, no channel is created, but the token fetch below
            // still runs.
            if (notificationManager != null) {
                // Recreating an existing id does not duplicate the channel. Android keeps its
                // original sound and importance, so later changes to these values do not reach
                // existing installs.
                NotificationChannel otherchannel = new NotificationChannel("ndtv", FcmUtility.DEFAULT_NOTIFICATION_CHANNEL,
                        NotificationManager.IMPORTANCE_HIGH);
                String channelDescription = "This channel is used to display all notifications";
                otherchannel.setDescription(channelDescription);
                otherchannel.setShowBadge(true);
                otherchannel.setSound(soundUri,audioAttributes);
                notificationManager.createNotificationChannel(otherchannel);
            }
        }
        // The listener is called once the task completes, whether it succeeded or failed.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenListener(fcmListener));
    }

    public static void updateGcmToNdtvServer(){
        // The thread pool executor lets this task run in parallel instead of waiting behind other
        // AsyncTasks on the default serial executor.
        new GcmRegistrationTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
