/*
 * Feeds a collector a DataStore's values: first the state read now, then later cache states that
 * are newer than it. An uninitialized state ends the collection without emitting anything, and a
 * read failure is rethrown.
 */
package unnamed

import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.`DataStoreImpl$data$1$invokeSuspend$$inlined$map$1`
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.UnInitialized
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile

class DataStoreDataFlow(private val store: DataStoreImpl<Any?>) {

    suspend fun collectTo(collector: FlowCollector<Any?>) {
        // The state read here is emitted first, and its version is used below to skip cache
        // updates that are not newer.
        val state = store.readState(false)
        when (state) {
            is Data -> collector.emit(state.value)
            is UnInitialized -> {
                // The message goes to CoroutineErrors.report and the method returns without
                // emitting anything.
                CoroutineErrors.report("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                return
            }
            is ReadException -> throw state.readException
            is Final -> return
            else -> {}
        }

        // The cache flow stops at the first Final state. dropWhile skips only the leading Data
        // entries at or below the emitted version, so the first value is not sent twice. For
        // example, after version 3 is emitted, cached versions 2 and 3 are dropped and 4 passes.
        collector.emitAll(
            `DataStoreImpl$data$1$invokeSuspend$$inlined$map$1`(
                store.inMemoryCache.flow
                    .onStart(DataStoreCollectorLambda(store, 0))
                    .takeWhile { it !is Final }
                    .dropWhile { it is Data && it.version <= state.version }
            ).onCompletion(CompletionHandler(store, null))
        )
    }
}
