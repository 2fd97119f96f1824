/*
 * Calls a receiver-style suspend block with the given coroutine scope as its receiver.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopeBlockLambda(
    private val block: suspend CoroutineScope.() -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        return block(scope)
    }
}
