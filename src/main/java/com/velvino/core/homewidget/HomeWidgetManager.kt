/*
 * Schedules the HomeWidgetApi worker that refreshes the home widget, with one immediate run on a
 * connected network and a repeating run that also needs the battery not to be low. The widget id
 * is kept as state and passed to both runs as "appWidgetId" input data, so setAppWidgetId must be
 * called before runHomeWidgetRequestNow. The nested interface declares callbacks for each kind of
 * downloaded widget content and for failure. The companion object holds the unique name under
 * which the periodic work is registered.
 */
package com.velvino.core.homewidget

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

class HomeWidgetManager {
    /**
     * Stays 0 until setAppWidgetId is called, and 0 is what the workers receive if that call is
     * skipped.
     */
    private var appWidgetId = 0

    fun runHomeWidgetRequestNow() {

        // Run only one time
        WorkManager.getInstance(NdtvApplication.getApplication()).cancelUniqueWork(HOME_WIDGET_UNIQUE_ID)
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        // This one-time request is enqueued without a unique name, so the cancelUniqueWork calls
        // do not touch it, and each call of this method queues another one.
        val request = OneTimeWorkRequest.Builder(HomeWidgetApi::class.java).setConstraints(constraints)
                .setInputData(Data.Builder().putInt("appWidgetId", appWidgetId).build()).build()
        WorkManager.getInstance(NdtvApplication.getApplication()).enqueue(request)

        // Run periodically
        WorkManager.getInstance(NdtvApplication.getApplication()).cancelUniqueWork(HOME_WIDGET_UNIQUE_ID)
        val constraints1 = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build()
        // With a 15-minute interval and a 5-minute flex, each run falls 10 to 15 minutes into its
        // period; linear backoff retries after 5, then 10, then 15 minutes.
        val request1 = PeriodicWorkRequest.Builder(HomeWidgetApi::class.java, 15L, TimeUnit.MINUTES, 5L, TimeUnit.MINUTES)
                .setConstraints(constraints1)
                .setInputData(Data.Builder().putInt("appWidgetId", appWidgetId).build())
                .setBackoffCriteria(BackoffPolicy.LINEAR, 5L, TimeUnit.MINUTES).build()
        WorkManager.getInstance(NdtvApplication.getApplication()).enqueueUniquePeriodicWork(HOME_WIDGET_UNIQUE_ID, ExistingPeriodicWorkPolicy.KEEP, request1)
    }

    fun setAppWidgetId(appWidgetId: Int) {
        this.appWidgetId = appWidgetId
    }

    interface WidgetDownloadListener {
        fun onSelectedWidgetDownloaded(notifications: WidgetTabResponse, tabType: String, headingTitle: String)
        fun onBreakingWidgetDownloaded(breakingWidgetResponse: BreakingWidgetResponse)
        fun onInfoGraphicsWidgetDownloaded(response: ScreenShotResponse, tabType: String, tabId: String, headingTitle: String, appLink: String)
        fun onWidgetDownloadFailed(errorMessage: String)
    }

    companion object {
        const val HOME_WIDGET_UNIQUE_ID = "Ndtv News Home Widget"
    }
}
