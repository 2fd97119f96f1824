/*
 * Writes one key-value pair into the storage's DataStore through edit with a PreferenceSetter
 * transform, returning the Preferences that edit produces.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import com.google.firebase.datastorage.JavaDataStorage

class PreferenceWriteLambda(
    private val storage: JavaDataStorage,
    private val key: Preferences.Key<Any>,
    private val value: Any,
) {
    suspend operator fun invoke(): Preferences {
        return storage.dataStore.edit(PreferenceSetter(key, value))
    }
}
