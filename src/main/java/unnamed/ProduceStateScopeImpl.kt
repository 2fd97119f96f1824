/*
 * Lets a producer write the shared state through the delegated MutableState while running on the
 * given coroutine context.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext

class ProduceStateScopeImpl<T>(
    state: MutableState<T>,
    override val coroutineContext: CoroutineContext
) : ProduceStateScope<T>, MutableState<T> by state {
    override suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
        try {
            // Never resumes, so only cancellation ends the wait, and the finally block then runs
            // onDispose.
            suspendCancellableCoroutine { _ -> }
        } finally {
            onDispose()
        }
    }
}
