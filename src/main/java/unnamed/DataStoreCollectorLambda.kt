/*
 * Runs one of two datastore collector tasks chosen by mode.
 */
package unnamed

import androidx.datastore.core.DataStoreImpl
import kotlinx.coroutines.flow.conflate

class DataStoreCollectorLambda(
    private val dataStore: DataStoreImpl<*>,
    private val mode: Int
) :
    suspend (Any?) -> Unit {

    override suspend fun invoke(p1: Any?) {
        when (mode) {
            // Mode 0 only increments the collector count; any other mode waits for the initial
            // read to complete before collecting update notifications.
            0 -> dataStore.incrementCollector()
            else -> {
                dataStore.readAndInit.awaitComplete()
                dataStore.coordinator
                    .updateNotifications
                    .conflate() // last update only
                    .collect(UpdateNotificationCollector(dataStore, 6))
            }
        }
    }
}
