@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material.AnchoredDragFinishedSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Runs block on value, then cancels the receiver scope with a material AnchoredDragFinishedSignal.
 */
internal suspend fun CoroutineScope.runThenCancelMaterial(value: Any?, block: suspend Any?.() -> Unit) {
    // The scope is cancelled only after block returns; if block throws, cancel is not reached.
    value.block()
    cancel(AnchoredDragFinishedSignal())
}

/**
 * Runs block on value, then cancels the receiver scope with a gestures AnchoredDragFinishedSignal.
 */
internal suspend fun CoroutineScope.runThenCancelGestures(value: Any?, block: suspend Any?.() -> Unit) {
    // Same order as above, with the gestures package signal type.
    value.block()
    cancel(androidx.compose.foundation.gestures.AnchoredDragFinishedSignal())
}
