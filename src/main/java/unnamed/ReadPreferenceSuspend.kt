package unnamed

import androidx.datastore.preferences.core.Preferences

import com.google.firebase.datastorage.JavaDataStorage

import kotlinx.coroutines.flow.firstOrNull

/**
 * DataStore read slot bound to storage and a default value.
 **/
class ReadPreferenceSuspend(
    private val storage: JavaDataStorage,
    private val key: Preferences.Key<Any>,
    private val defaultValue: Any?
) {
    /**
     * Only the first emission is read. An empty flow, a missing key or a null value all return
     * defaultValue.
     */
    suspend operator fun invoke(): Any? =
        storage.dataStore.data.firstOrNull()?.get(key) ?: defaultValue
}
