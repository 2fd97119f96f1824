/*
 * Suspends until the flow completes and returns its last value; an empty flow throws.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last

internal suspend fun flowLast(flow: Flow<Any?>): Any? = flow.last()
