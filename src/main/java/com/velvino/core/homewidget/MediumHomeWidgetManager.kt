/*
 * Schedules background refreshes of the medium widget through WorkManager. runHomeWidgetRequestNow
 * queues one immediate MediumHomeWidgetApi run and then replaces the unique periodic run, both
 * carrying appWidgetId as input, so callers set appWidgetId before calling it.
 * WidgetDownloadListener is the contract through which WidgetTabFeedCallback hands a parsed feed,
 * or a failure, back to the worker.
 */
package com.velvino.core.homewidget

import android.appwidget.AppWidgetManager
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.velvino.core.NdtvApplication
import java.util.concurrent.TimeUnit

class MediumHomeWidgetManager {

    /**
     * Copied into both requests' input data at scheduling time; changing it later does not affect
     * work that is already queued.
     */
    var appWidgetId = 0
    fun runHomeWidgetRequestNow() {
        // Cancels the existing periodic chain before the immediate run is queued. The one-time
        // request is not unique work, so this cancel never touches it.
        WorkManager.getInstance(NdtvApplication.getApplication())
            .cancelUniqueWork(MEDIUM_WIDGET_UNIQUE_ID)

        var constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Runs once as soon as a network is connected, which gives an immediate refresh
        // independent of the periodic schedule.
        val homeWidgetData =
            OneTimeWorkRequest.Builder(MediumHomeWidgetApi::class.java)
                .setConstraints(constraints)
                .setInputData(
                    Data.Builder()
                        .putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                        .build()
                )
                .build()
        WorkManager.getInstance(NdtvApplication.getApplication()).enqueue(homeWidgetData)

        // Since the unique work was just cancelled, KEEP finds no pending work under that name, so
        // the periodic request below, carrying the current appWidgetId, is enqueued.
        WorkManager.getInstance(NdtvApplication.getApplication()).cancelUniqueWork(MEDIUM_WIDGET_UNIQUE_ID)
        constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()

        // Repeats every 15 minutes with a 5-minute flex window, so each run happens within the
        // last 5 minutes of its period, and only when connected and the battery is not low.
        val periodicWidgetWork =
            PeriodicWorkRequest.Builder(
                MediumHomeWidgetApi::class.java,
                15, TimeUnit.MINUTES,
                5, TimeUnit.MINUTES
            )
                .setConstraints(constraints)
                .setInputData(
                    Data.Builder()
                        .putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                        .build()
                )
                .setBackoffCriteria(BackoffPolicy.LINEAR, 5, TimeUnit.MINUTES)
                .build()
        WorkManager.getInstance(NdtvApplication.getApplication()).enqueueUniquePeriodicWork(
            MEDIUM_WIDGET_UNIQUE_ID,
            ExistingPeriodicWorkPolicy.KEEP, periodicWidgetWork
        )
    }

    /**
     * Implemented by MediumHomeWidgetApi; the callback calls exactly one of the three download
     * methods, chosen by the top-level key found in the feed JSON.
     */
    interface WidgetDownloadListener {
        fun onWidgetDownloadFailed(errorMessage: String?)
        fun onInfoGraphicsWidgetDownloaded(
            screenShotResponse: ScreenShotResponse,
            defaultTitle: String?,
            widgetId: String?,
            widgetHeadingTitle: String?,
            appLink: String?
        )
        fun onBreakingWidgetDownloaded(breakingWidgetResponse: BreakingWidgetResponse)
        fun onSelectedWidgetDownloaded(
            newsFeed: WidgetTabResponse,
            defaultTitle: String?,
            widgetHeadingTitle: String?
        )
    }

    companion object {

        /**
         * The unique work name: cancelling and re-enqueueing under this name keeps at most one
         * periodic medium-widget job.
         */
        const val MEDIUM_WIDGET_UNIQUE_ID = "Ndtv News Medium Widget"

    }
}
