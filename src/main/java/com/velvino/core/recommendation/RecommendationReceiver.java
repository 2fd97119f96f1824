/*
 * On the boot broadcast, registers a repeating alarm that starts UpdateRecommendationsService.
 */
package com.velvino.core.recommendation;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RecommendationReceiver extends BroadcastReceiver {


    /**
     * First trigger time on the elapsed-realtime clock; 0 is already past, so the first alarm
     * fires as soon as allowed.
     */
    private static final long INITIAL_DELAY = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            scheduleRecommendationUpdate(context);
        }
    }

    private void scheduleRecommendationUpdate(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
        // Inexact, so the system may batch these half-hourly wakeups.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                INITIAL_DELAY, AlarmManager.INTERVAL_HALF_HOUR,
                PendingIntent.getService(context, 0,
                        new Intent(context, UpdateRecommendationsService.class),PendingIntent.FLAG_IMMUTABLE));
    }
}
