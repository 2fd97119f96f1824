/*
 * Keeps the locals of a paused startTrackingTable call, including the pooled connection, table
 * names, table id and loop counters, so the call can continue where it stopped. On resumption it
 * stores the result, flags the label and re-enters startTrackingTable with null and 0 as
 * arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.room.PooledConnection
import androidx.room.TriggerBasedInvalidationTracker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of TriggerBasedInvalidationTracker.startTrackingTable.
class TableTrackingContinuation(
    @JvmField val tracker: TriggerBasedInvalidationTracker,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var connection: PooledConnection? = null

    var table: String? = null

    var tables: Array<String>? = null

    var tableId = 0

    var index = 0

    var count = 0

    var result: Any? = null

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {

        this.result = result
        // The sign bit marks this object as a resumed frame rather than a new call.
        label = label or Int.MIN_VALUE
        return tracker.startTrackingTable(null, 0, this)
    }
}
