package unnamed

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Forwards observer notifications to the wrapped lambda.
 *
 * @property function The wrapped lambda invoked on each changed value.
 */
internal class ObserverFunctionAdapter(private val function: DispatchLambda3) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Equality and hashCode both go through the wrapped lambda, so two adapters around the same
     * lambda compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            if (other is FunctionAdapter) {
                return getFunctionDelegate() == other.getFunctionDelegate()
            }
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
