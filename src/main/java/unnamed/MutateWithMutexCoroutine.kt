/*
 * Runs block on receiver while holding the InternalMutatorMutex lock, after registering a Mutator
 * for the calling Job at the given priority. Cleanup clears that registration and releases the
 * lock even when block throws.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.material.InternalMutatorMutex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

private suspend fun <T, R> CoroutineScope.mutateWithMutex(priority: MutatePriority, mutex: InternalMutatorMutex, block: suspend T.() -> R, receiver: T) : R {
    // Throws when the coroutine context carries no Job.
    val currentJob = coroutineContext[Job]!!
    //  Create a mutate job
    Mutator(priority, currentJob).apply {
        mutex.tryMutateOrCancel(this)
        val internalMutex = mutex.mutex
        //  Lock so that new coroutines does not invoke the block
        internalMutex.lock()
        try {
            return receiver.block()
        } finally {
            try {
                // compareAndSet clears the slot only while it still holds this Mutator, and the
                // inner finally unlocks even if this step throws.
                mutex.currentMutator.compareAndSet(this, null)
            } finally {
                internalMutex.unlock()
            }
        }
    }
}
