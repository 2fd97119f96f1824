package unnamed

import kotlinx.coroutines.flow.FlowKt

suspend fun firstContinuation(): Any? =
    FlowKt.first(null)
