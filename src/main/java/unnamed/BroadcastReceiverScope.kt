/*
 * Runs a suspending broadcast handler in a coroutine scope and always finishes the pending result
 * afterwards.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal suspend fun CoroutineScope.broadcastReceiverScope(
    block: suspend (BroadcastReceiver.PendingResult, Intent) -> Unit,
    pendingResult: BroadcastReceiver.PendingResult,
    intent: Intent
) {
    try {
        // Throws if the scope is already cancelled, which skips block; finish still runs.
        ensureActive()
        block.invoke(pendingResult, intent)
    } finally {
        pendingResult.finish()
    }
}
