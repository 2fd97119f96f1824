/*
 * Passes a suspending block to the coordinator's lock and returns whatever that call returns; the
 * suppressions allow reaching the coordinator's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.MultiProcessCoordinator

// Re-enters the coordinator's lock
internal class LockContinuation4(private val coordinator: MultiProcessCoordinator) {
    suspend operator fun <T> invoke(block: suspend () -> T): T {
        return coordinator.lock(block)
    }
}
