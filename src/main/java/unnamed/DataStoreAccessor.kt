@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.DataStoreImpl

import kotlin.jvm.internal.Lambda

/**
 * Lazily supplies either the coordinator of the data store's storage connection (case 0)
 * or a new storage connection.
 */
internal class DataStoreAccessor(dataStore: DataStoreImpl<*>, caseId: Int) : Lambda<Any?>(0), Function0<Any?> {
    @JvmField
    val caseId: Int = caseId

    @JvmField
    val dataStore: DataStoreImpl<*> = dataStore

    /**
     * Case 0 reads the coordinator of the current connection. Any other value creates a new
     * connection on every call.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> dataStore.storageConnection.coordinator
            else -> dataStore.storage.createConnection()
        }
    }
}
