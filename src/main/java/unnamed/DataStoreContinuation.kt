/*
 * Suspends on the DataStoreImpl's b() call and returns its result untyped.
 */
package unnamed

import androidx.datastore.core.DataStoreImpl

internal suspend fun readDataStore(dataStore: DataStoreImpl<*>): Any {
    return dataStore.b()
}
