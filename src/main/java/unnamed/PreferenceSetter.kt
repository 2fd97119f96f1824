/*
 * Suspend edit action for DataStore MutablePreferences that stores one fixed value under one key,
 * replacing any existing entry.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class PreferenceSetter<T>(
    private val key: Preferences.Key<T>,
    private val value: T,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[key] = value
    }
}
