/*
 * Hosts the settings screens as Compose content and keeps the current destination as a saveable
 * key string. It logs an analytics screen view on every forward navigation and whenever back
 * returns to the list.
 */
package com.ralnodor.ndtvauto.auto.settings

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.ralnodor.ndtvauto.auto.analytics.AutoAnalytics
import dagger.hilt.android.AndroidEntryPoint
import unnamed.SettingsComposable
import javax.inject.Inject

/** Settings activity hosting the Compose settings UI. */
@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {
    @Inject lateinit var analytics: AutoAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The key string is saved rather than the destination object, so rememberSaveable can
            // store it; "list" equals SettingsDestination.List.key, so the list opens first.
            val saveable = rememberSaveable { mutableStateOf("list") }
            var destination by saveable
            // Back on Terms, Privacy or licenses logs the list screen and returns to it; back on
            // the list, or on any unrecognised key, closes the activity.
            BackHandler {
                when (destination) {
                    SettingsDestination.List.key.also { } -> finish()
                    SettingsDestination.Terms.key,
                    SettingsDestination.Privacy.key,
                    SettingsDestination.OpenSourceLicenses.key,
                    -> {
                        analytics.screenView(SettingsDestination.List.screenName, null)
                        destination = SettingsDestination.List.key
                    }
                    else -> finish()
                }
            }
            // onNavigate stores the new key before logging that destination's screen name.
            SettingsComposable(
                activity = this,
                index = 0,
                destination = destination,
                onNavigate = { dest ->
                    destination = dest.key
                    analytics.screenView(dest.screenName, null)
                },
            )()
        }
    }
}
