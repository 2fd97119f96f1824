/*
 * Builds the Cast framework configuration, reading a stored termination policy from default shared
 * preferences to decide whether ending a session also stops the receiver app. The configuration
 * sets a media notification with play/pause and stop-casting actions and launch options that use
 * the device locale. It takes the receiver app id from a string resource, enables the reconnection
 * service and adds no extra session providers.
 */
package com.velvino.core.chromecast;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.velvino.core.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // Yields null when the key was never saved, which leaves the receiver running after a
        // session ends.
        String termPolicy = prefs.getString("termination_policy", null);

        // The int array picks positions in the action list for the compact notification view: 0 is
        // toggle playback, 1 is stop casting.
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setActions(Arrays.asList(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
                MediaIntentReceiver.ACTION_STOP_CASTING), new int[]{0, 1})
                .build();
        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .build();

        // With relaunch disabled, a receiver app that is already running is joined rather than
        // restarted.
        LaunchOptions launchOptions = new LaunchOptions.Builder()
                .setLocale(Locale.getDefault())
                .setRelaunchIfRunning(false).build();
        // A termination policy of "1" stops the receiver app when the session ends
        return new CastOptions.Builder()
                .setReceiverApplicationId(context.getString(R.string.cc_app_id))
                .setCastMediaOptions(mediaOptions)
                .setEnableReconnectionService(true)
                .setLaunchOptions(launchOptions)
                .setStopReceiverApplicationWhenEndingSession(termPolicy != null && "1".equals(termPolicy))
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Returning null adds no session providers beyond the default Cast one.
        return null;
    }
}
