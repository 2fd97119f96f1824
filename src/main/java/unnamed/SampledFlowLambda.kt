/*
 * Samples an upstream flow at a fixed period and emits downstream only the latest value received
 * since the previous tick. A conflated producer collects the upstream while a loop selects between
 * that channel and a ticker. The variable lastValue holds the pending value: null means nothing
 * new, and DONE means the upstream has finished. When the upstream completes, the ticker is
 * cancelled and the loop ends. If the upstream fails, its exception is rethrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.fixedPeriodTicker
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.selects.select

class SampledFlowLambda(
    private val periodMillis: Long,
    private val flow: Flow<Any?>,
) : suspend (CoroutineScope, FlowCollector<Any?>) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope, downstream: FlowCollector<Any?>) {
        // Conflated channel keeps only the latest upstream value; nulls are boxed so null means "nothing new".
        val values = scope.produce(capacity = Channel.CONFLATED) {
            flow.collect { value -> send(value ?: NULL) }
        }
        var lastValue: Any? = null
        val ticker = scope.fixedPeriodTicker(periodMillis)
        while (lastValue !== DONE) {
            select<Unit> {
                values.onReceiveCatching { result ->
                    if (result.isSuccess) {
                        lastValue = result.getOrNull()
                    } else {
                        result.exceptionOrNull()?.let { throw it }
                        ticker.cancel()
                        lastValue = DONE
                    }
                }
                ticker.onReceive {
                    // A tick with nothing new emits nothing, and clearing lastValue after emitting
                    // keeps later ticks from sending the same value again.
                    val value = lastValue ?: return@onReceive
                    lastValue = null
                    downstream.emit(NULL.unbox(value))
                }
            }
        }
    }
}
