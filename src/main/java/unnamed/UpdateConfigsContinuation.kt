/*
 * Suspends on the settings cache's updateConfigs call, passing null as its argument.
 */
package unnamed

import com.google.firebase.sessions.settings.SettingsCacheImpl

internal suspend fun updateConfigsContinuation(instance: SettingsCacheImpl) {
    instance.updateConfigs(null)
}
