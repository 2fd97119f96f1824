/*
 * Suspends on d.m with the given owner and 0.0f, and returns its result.
 */
package unnamed

import androidx.compose.foundation.gestures.d

suspend fun draggableScrollContinuation(owner: d): Any? {
    return d.m(owner, 0.0f)
}
