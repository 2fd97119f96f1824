/*
 * Schedules a single app-wide background refresh through WorkManager under a fixed unique name.
 * The saved offline-duration preference picks the repeat period, and the periodic request for
 * RefreshWorkManager runs only while a network is connected.
 */
package com.velvino.core.ui.uiUtil

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.velvino.core.NdtvApplication
import com.velvino.core.config.model.OfflineSectionsItem
import com.velvino.core.service.RefreshWorkManager
import com.velvino.core.utils.PreferencesManager
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

class OfflineSyncUtil {


    companion object {

        // Schedule the periodic offline refresh, using the interval chosen in preferences
        @JvmStatic
        fun triggerSectionReqForoffline(offlineItems: ArrayList<OfflineSectionsItem>, checkedItems: BooleanArray) {
            // The preference index maps to a period in seconds: 0 gives 10800 (3 h), 1 gives 21600
            // (6 h) and 2 gives 43200 (12 h). Any other value falls back to 3 h.
            val period = when (PreferencesManager.getInstance(NdtvApplication.getApplication()).offlineDuration) {
                0 -> 10800
                1 -> 21600
                2 -> 43200
                else -> 10800
            }

            val task = PeriodicWorkRequest.Builder(RefreshWorkManager::class.java, period.toLong(), TimeUnit.SECONDS)
                    // Additional configuration
                    .setConstraints(
                            Constraints.Builder()
                                    .setRequiredNetworkType(NetworkType.CONNECTED)
                                    .build()
                    )
                    .build()
            // The existing work is cancelled first because KEEP leaves a queued unique request
            // untouched, so without this step a changed interval would never take effect.
            WorkManager.getInstance().cancelUniqueWork("Ndtv-scheduled-data-Refresh")
            WorkManager.getInstance().enqueueUniquePeriodicWork(
                    "Ndtv-scheduled-data-Refresh",
                    ExistingPeriodicWorkPolicy.KEEP, task
            )


        }
    }

}
