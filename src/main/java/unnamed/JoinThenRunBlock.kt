/*
 * Suspends until the job completes, whether normally or by cancellation, then runs the block in
 * the caller's scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class JoinThenRunBlock(private val job: Job, private val block: suspend CoroutineScope.() -> Unit) {
    suspend operator fun CoroutineScope.invoke() {
        job.join()
        block()
    }
}
