/*
 * Collects a flow into a collector and fails with TimeoutCancellationException when no element or
 * completion arrives within the timeout. Upstream runs as a producer in this scope through a
 * rendezvous channel. Each loop iteration selects between the next receive and a fresh timer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import kotlin.time.Duration

suspend fun <T> CoroutineScope.collectWithTimeout(
    upstream: Flow<T>,
    collector: FlowCollector<T>,
    timeout: Duration
) {
    // A zero or negative timeout fails before upstream is started.
    if (timeout <= Duration.ZERO) throw TimeoutCancellationException("Timed out immediately")

    val value = upstream
        .buffer(Channel.RENDEZVOUS)
        .produceIn(this)

    while (true) {
        val con = select<Boolean> {
            value.onReceiveCatching { result ->
                result.onSuccess {
                    collector.emit(it)
                }

                // A close with a cause rethrows the upstream failure; a normal close returns
                // false, which ends the loop.
                result.onClosed {
                    it?.let { cause -> throw cause }
                    return@onReceiveCatching false
                }

                true
            }
            // The timer restarts on every select, so the timeout limits the wait for each item,
            // not the total time, and the collector's emit is not counted.
            onTimeout(timeout) {
                throw TimeoutCancellationException("Timed out waiting for $timeout")
            }
        }
        if (!con) {
            break
        }
    }
}
