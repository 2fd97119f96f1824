/*
 * Suspends while Flow.all checks the elements of flow against predicate.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.all

internal suspend fun <T> AllContinuation(flow: Flow<T>, predicate: suspend (T) -> Boolean): Boolean {
    return flow.all(predicate)
}
