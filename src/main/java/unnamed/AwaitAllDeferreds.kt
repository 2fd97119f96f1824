/*
 * Suspends until a set of deferred values finishes by attaching one completion node per deferred,
 * each sharing the caller's continuation and this object. A counter starts at the number of
 * deferreds and lives in a volatile field. The companion exposes that counter's atomic updater and
 * the deferred array.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.invokeOnCancellation
import kotlinx.coroutines.invokeOnCompletion
import kotlinx.coroutines.suspendCancellableCoroutine

class AwaitAllDeferreds(private val deferreds: Array<Deferred<Any?>>) {
    // Updated only through the field updater, which looks the field up by this name.
    @kotlin.concurrent.Volatile
    private var `notCompletedCount$volatile`: Int = deferreds.size

    suspend fun awaitAll(): Any? = suspendCancellableCoroutine<Any?> { cancellableContinuation ->
        val length = deferreds.size
        val nodes = arrayOfNulls<AwaitAllNode>(length)
        var i = 0
        while (i < length) {
            val deferred = deferreds[i]
            // Starting each deferred first makes a lazily started one actually run, so its
            // completion handler can eventually fire.
            deferred.start()
            val awaitAllNode = AwaitAllNode(this, cancellableContinuation)
            awaitAllNode.handle = deferred.invokeOnCompletion(handler = awaitAllNode)
            nodes[i] = awaitAllNode
            i++
        }
        // The shared disposer is handed to the nodes only after the loop has filled the whole
        // array, so it sees every node.
        val cancelAwaitAllNodes = DisposeNodesCancelHandler(nodes)
        for (i2 in 0 until length) {
            nodes[i2]?.disposer = cancelAwaitAllNodes
        }
        // If the continuation was already resumed while handlers were being attached, every node
        // is disposed now; otherwise disposal waits for cancellation.
        if (cancellableContinuation.isCompleted) {
            cancelAwaitAllNodes.disposeAll()
        } else {
            cancellableContinuation.invokeOnCancellation(cancelAwaitAllNodes)
        }
    }

    companion object {
        private val notCompletedCountUpdater: AtomicIntegerFieldUpdater<AwaitAllDeferreds> =
            AtomicIntegerFieldUpdater.newUpdater(AwaitAllDeferreds::class.java, "notCompletedCount\$volatile")

        @JvmStatic
        fun deferredsOf(awaitAll: AwaitAllDeferreds): Array<Deferred<Any?>> = awaitAll.deferreds

        @JvmStatic
        fun countUpdater(): AtomicIntegerFieldUpdater<AwaitAllDeferreds> = notCompletedCountUpdater
    }
}
