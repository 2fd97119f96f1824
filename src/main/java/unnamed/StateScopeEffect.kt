/*
 * Runs block on a produce-state scope built from state and the calling scope's coroutine context,
 * and returns when block returns.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope

suspend fun <T> CoroutineScope.StateScopeEffect(
    block: suspend ProduceStateScope<T>.() -> Unit,
    state: MutableState<T>,
) {
    ProduceStateScopeImpl<T>(
        state,
        this.coroutineContext,
    )
        .block()
}
