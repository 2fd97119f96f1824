/*
 * Suspending step that runs updateSettings on the held SessionsSettings and returns its result;
 * the file-level suppression lets it reach that internal API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.google.firebase.sessions.settings.SessionsSettings

internal class SettingsUpdateContinuation(private val settings: SessionsSettings) {

    suspend fun resume(): Any? {
        return settings.updateSettings()
    }
}
