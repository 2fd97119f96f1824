/*
 * Wraps a Number-returning function as a FloatProducer and converts each result to Float. Equality
 * uses the wrapped function, so two adapters over the same function compare equal.
 */
package unnamed

import androidx.compose.material3.internal.FloatProducer

class FloatProducerAdapter(
    private val function: () -> Number
) : FloatProducer, kotlin.jvm.internal.FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun invoke(): Float = function().toFloat()

    override fun equals(other: Any?): Boolean {
        return if (other !is FloatProducer || other !is kotlin.jvm.internal.FunctionAdapter) {
            false
        } else {
            functionDelegate == other.functionDelegate
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
