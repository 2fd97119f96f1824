package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

/**
 * Stores an entry for the current job in [jobReference], cancels and joins
 * the previous entry's job, runs [action] and clears the reference again if
 * it still holds this run's entry.
 */
class LatestJobRunner(
    val jobReference: AtomicReference<JobEntry?>,
    val block: (CoroutineScope) -> Any?,
    val action: suspend (Any?) -> Any?
) {
    suspend fun CoroutineScope.run(): Any? {
        val current = JobEntry(
            coroutineContext.job,
            block(this)
        )
        // getAndSet publishes this run before waiting, so a newer run can cancel it while it waits
        // or runs.
        val previous = jobReference.getAndSet(current)
        // The previous job has fully finished before action starts.
        previous?.job?.cancelAndJoin()
        try {
            return action.invoke(current.payload)
        } finally {
            // Clears only this run's entry; a newer run's entry stays in place.
            while (!jobReference.compareAndSet(current, null)) {
                if (jobReference.get() != current) break
            }
        }
    }
}
