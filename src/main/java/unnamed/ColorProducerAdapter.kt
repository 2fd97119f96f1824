/*
 * Presents a property reference as a ColorProducer. Two adapters are equal when their wrapped
 * functions are equal, and the hash code comes from that same function.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.PropertyReference0Impl

class ColorProducerAdapter(
    function: PropertyReference0Impl,
) : ColorProducer, FunctionAdapter {
    private val f: () -> Any? = function

    override fun equals(other: Any?): Boolean {
        if (other is ColorProducer && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = f

    override fun hashCode(): Int = functionDelegate.hashCode()

    /**
     * Throws ClassCastException if the referenced property yields anything other than a Color.
     */
    override fun invoke(): Color = f() as Color
}
