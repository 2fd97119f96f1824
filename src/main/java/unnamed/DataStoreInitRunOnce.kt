/*
 * Runs a DataStore's initializer tasks a single time through RunOnce, then seeds the in-memory
 * cache. With tasks present, they run under the coordinator lock, after which the data is read,
 * written back and announced through an InitDataStore whose tasks are marked completed; with none,
 * the data is only read.
 */
package unnamed

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.InitializerApi
import androidx.datastore.core.RunOnce

internal class DataStoreInitRunOnce<T : Any>(
    private val dataStore: DataStoreImpl<T>,
    initTasksList: List<suspend (InitializerApi<T>) -> Unit>,
) : RunOnce() {
    /**
     * A copy of the caller's list; it becomes null once every task has run.
     */
    private var initTasks: List<suspend (InitializerApi<T>) -> Unit>? = initTasksList.toList()

    override suspend fun doRun() {
        val updatedData =
            if (initTasks.isNullOrEmpty()) {
                dataStore.readDataOrHandleCorruption(false)
            } else {
                dataStore.coordinator.lock {
                    initTasks?.forEach { initTask ->
                        initTask(InitDataStore(dataStore, initTasksCompleted = false))
                    }

                    // Cleared only after all tasks succeed; if a task throws, the list is kept and
                    // a later run starts the tasks again.
                    initTasks = null

                    val data = dataStore.readDataOrHandleCorruption(false)

                    dataStore.writeData(data, false).also {
                        InitDataStore(dataStore, initTasksCompleted = true).api()
                    }
                }
            }

        // Always update the cache after init.
        dataStore.inMemoryCache.tryUpdate(updatedData)
    }
}
