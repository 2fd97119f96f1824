package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single

/**
 * Awaits the single value from a Flow.
 */
suspend fun <T> singleFlowContinuation(flow: Flow<T>): T = flow.single()
