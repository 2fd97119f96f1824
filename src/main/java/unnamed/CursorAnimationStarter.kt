package unnamed

import androidx.compose.foundation.text.input.internal.CursorAnimationState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Try to start cursor animation. Returns true if the animation is started by this function;
 * otherwise, it returns false.
 */
internal fun CoroutineScope.startCursorAnimation(state: CursorAnimationState): Boolean {
    // The previous job is taken out of the slot and handed to the new coroutine.
    val previousJob = state.animationJob.getAndSet(null)
    @Suppress("UNCHECKED_CAST")
    val newJob = launch(
        block = IndexedSuspendLambda(previousJob, state, null, 25) as suspend CoroutineScope.() -> Unit
    )
    // newJob is published only into an empty slot. If another caller fills it first, this returns
    // false.
    while (!state.animationJob.compareAndSet(null, newJob)) {
        if (state.animationJob.get() != null) {
            return false
        }
    }
    return true
}
