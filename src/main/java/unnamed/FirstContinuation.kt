/*
 * Returns the flow's first element; an empty flow makes first throw.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun firstContinuation(flow: Flow<Any?>): Any? =
    flow.first()
