/*
 * Suspends calling FlowCatchUtils.catchImpl with three nulls, returning its result.
 */
package unnamed

suspend fun suspendCallContinuation() =
    FlowCatchUtils.catchImpl(null, null, null)
