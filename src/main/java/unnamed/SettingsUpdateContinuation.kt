package unnamed

import com.google.firebase.sessions.settings.SessionsSettings

class SettingsUpdateContinuation(private val settings: SessionsSettings) {

    suspend fun resume(): Any? {
        // Suspends until the settings update finishes and returns its result.
        return settings.updateSettings()
    }
}
