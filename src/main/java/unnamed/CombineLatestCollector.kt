/*
 * Merges several flows into a stream of latest-value arrays. Each flow is collected in its own
 * coroutine that sends indexed values into one shared channel. The calling loop writes each value
 * into its slot and calls transform once every slot holds a value. Values waiting in the channel
 * are drained as one batch until a slot repeats, so one transform call can cover several updates.
 * If syncedValues returns an array, the values are copied into it before transform.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.UNINITIALIZED
import kotlinx.coroutines.launch
import kotlin.collections.IndexedValue

internal suspend fun CoroutineScope.combineLatestCollector(
    collector: FlowCollector<Any?>,
    flows: Array<Flow<Any?>>,
    syncedValues: () -> Array<Any?>?,
    transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
) {
    val size = flows.size
    if (size == 0) return
    val values = arrayOfNulls<Any>(size)
    val uninitializedValue = UNINITIALIZED
    // A sentinel marks empty slots, so a flow that emits null still counts as having delivered a
    // value.
    java.util.Arrays.fill(values, uninitializedValue)
    val channel = Channel<IndexedValue<Any?>>(size)
    val starting = AtomicInteger(size)
    // Each collector decrements the shared counter when it ends, whether normally or by exception,
    // so the channel closes only after every flow has finished.
    for (i in 0 until size) launch {
        try {
            flows[i].collect { value -> channel.send(IndexedValue(i, value)) }
        } finally {
            // The last flow to finish closes the channel
            if (starting.decrementAndGet() == 0) channel.close()
        }
    }
    val syncedValuesIsNotNull = ByteArray(size)
    var currentSyncId: Byte = 1
    // Reassemble values
    var uninitializedIndices = size
    while (true) {
        // A closed channel yields null here, which ends the loop.
        var v = channel.receiveCatching().getOrNull() ?: break
        do {
            val (idx, value) = v
            if (values[idx] === uninitializedValue) {
                uninitializedIndices--
            }
            values[idx] = value
            // Each slot is stamped with the current batch id. Suppose flow 0 emits twice before
            // the loop wakes: the second value overwrites the first, finds its slot already
            // stamped, and ends the batch.
            if (syncedValuesIsNotNull[idx] == currentSyncId) {
                break
            } else {
                syncedValuesIsNotNull[idx] = currentSyncId
                v = channel.tryReceive().getOrNull() ?: break
            }
        } while (true)
        if (uninitializedIndices == 0) { // Already  received initial values from all their flows
            val synced = syncedValues()
            if (synced != null) {
                values.copyInto(synced)
                transform(collector, synced)
            } else {
                transform(collector, values as Array<Any?>)
            }
        }
        // A new id makes every stamp from the previous batch stale without clearing the array.
        ++currentSyncId
    }
}
