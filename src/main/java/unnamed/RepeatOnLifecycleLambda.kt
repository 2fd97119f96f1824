/*
 * Runs a suspending block against the lifecycle of a lifecycle coroutine scope, gated by a chosen
 * minimum state, so the block executes only while the lifecycle is at least in that state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.whenCreated
import androidx.lifecycle.whenResumed
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope

internal class RepeatOnLifecycleLambda(
  private val lifecycleScope: LifecycleCoroutineScope,
  private val block: suspend CoroutineScope.() -> Unit,
  private val conditionType: Int,
) {
   internal suspend operator fun invoke() {
        val lifecycle: Lifecycle = lifecycleScope.lifecycle
        // 0 waits for CREATED, 1 for RESUMED, and any other value, including negatives, for
        // STARTED.
        when (conditionType) {
            0 ->
                lifecycle.whenCreated(block)

            1 ->
                lifecycle.whenResumed(block)

            else ->
                lifecycle.whenStarted(block)
        }
    }
}
