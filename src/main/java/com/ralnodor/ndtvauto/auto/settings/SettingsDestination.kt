/*
 * Defines the four settings destinations, each pairing a stable key used for saved state with an
 * analytics screen label, plus a Saver that converts between a destination and its key.
 */
package com.ralnodor.ndtvauto.auto.settings

import androidx.compose.runtime.saveable.Saver

/** Sealed navigation model for the settings destinations. */
sealed interface SettingsDestination {
    /**
     * Must differ per destination, since the Saver and SettingsActivity's back handling both
     * dispatch on it.
     */
    val key: String   // stable saveable key
    val screenName: String  // for analytics screen label
    data object List : SettingsDestination {
        override val key = "list"
        override val screenName = "Settings"
    }
    data object Terms : SettingsDestination {
        override val key = "terms"
        override val screenName = "Settings: Terms & Conditions"
    }
    data object Privacy : SettingsDestination {
        override val key = "privacy"
        override val screenName = "Settings: Privacy Policy"
    }
    data object OpenSourceLicenses : SettingsDestination {
        override val key = "licenses"
        override val screenName = "Settings: Open-Source Notices"
    }

    companion object {
        /**
         * Restore matches literal strings, so a renamed key must change here too; any unknown or
         * stale value falls back to List.
         */
        val Saver: Saver<SettingsDestination, String> = androidx.compose.runtime.saveable.Saver(
            save = { it.key },
            restore = { saved ->
                when (saved) {
                    "terms" -> Terms
                    "privacy" -> Privacy
                    "licenses" -> OpenSourceLicenses
                    else -> List
                }
            },
        )
    }
}
