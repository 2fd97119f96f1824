/*
 * Emits sets of changed table names to a flow collector while collection lasts, and ties the
 * observer's registration to that time. It first reports the added observer to the tracker's table
 * states; when that returns true it runs SuspendBlock in the database's coroutine context. It then
 * collects observed version changes through an InvalidatedTablesCollector, and a finally block
 * removes the observer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.room.TriggerBasedInvalidationTracker
import androidx.room.util.getCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Registers an observer for [tableIds], forwards table version changes to the collector and
 * unregisters the observer when collection ends.
 */
class TableInvalidationCollector(
    @JvmField val tracker: TriggerBasedInvalidationTracker,
    @JvmField val tableIds: IntArray,
    @JvmField val emitInitialState: Boolean,
    @JvmField val tableNames: Array<String>
) : suspend (FlowCollector<Set<String>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Set<String>>) {
        if (tracker.observedTableStates.onObserverAdded(tableIds)) {
            val context = tracker.database.getCoroutineContext(false)
            // SuspendBlock completes before any collection starts, so its tracker work is done
            // before versions are read.
            withContext(context, SuspendBlock(tracker, null, 10) as suspend CoroutineScope.() -> Any?)
        }
        try {
            // Starts with no element and is shared with InvalidatedTablesCollector, which keeps
            // state in it between version updates.
            val previous = Ref.ObjectRef<Any?>()
            tracker.observedTableVersions.collect(
                InvalidatedTablesCollector(previous, emitInitialState, collector, tableNames, tableIds)
            )
        } finally {
            // Once collection has begun, this runs on normal end, on exception and on
            // cancellation, so the observer is always removed.
            tracker.observedTableStates.onObserverRemoved(tableIds)
        }
    }
}
