package unnamed

import androidx.datastore.core.DataStoreImpl

// Re-enters the data store's collector count increment
class IncrementCollectorContinuation(private val dataStore: DataStoreImpl<*>) {
    suspend operator fun invoke(): Any? {
        // The increment's result is returned to the caller unchanged.
        return dataStore.incrementCollector()
    }
}
