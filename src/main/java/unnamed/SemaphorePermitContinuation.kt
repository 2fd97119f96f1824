package unnamed

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Runs the action while holding a permit from this [Semaphore].
 * The permit is released even if the action throws an exception.
 */
suspend fun <T> semaphorePermitContinuation(semaphore: Semaphore, action: () -> T): T =
    semaphore.withPermit(action)
