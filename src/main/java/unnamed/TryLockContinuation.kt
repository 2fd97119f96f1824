/*
 * Passes block to MultiProcessCoordinator.tryLock, reaching that API by suppressing visibility
 * checks, and returns block's result. The Boolean tells block whether the lock was taken.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.MultiProcessCoordinator

internal suspend fun <T> tryLockCoordinator(coordinator: MultiProcessCoordinator, block: suspend (Boolean) -> T): T {
    return coordinator.tryLock(block)
}
