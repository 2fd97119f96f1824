/*
 * Wraps a plain function as a LiveData Observer, forwarding each changed value to it and exposing
 * the function as its delegate.
 */
package unnamed

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter2(
    private val function: (Any) -> Unit
) : Observer<Any>, FunctionAdapter {

    override fun onChanged(t: Any) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and the hash both follow the wrapped function, so two adapters around one function
     * count as the same observer.
     */
    override fun equals(other: Any?): Boolean = when {
        other is Observer<*> && other is FunctionAdapter -> function == other.functionDelegate
        else -> false
    }

    override fun hashCode() = function.hashCode()
}
