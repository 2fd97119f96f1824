// OffsetProvider is internal to compose foundation
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")

package unnamed

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda as an OffsetProvider whose equality and hash follow the wrapped function, so
 * adapters over one lambda compare equal.
 */
class OffsetProviderAdapter(function: () -> Offset) : OffsetProvider, FunctionAdapter {
    private val function: () -> Offset

    init {
        this.function = function
    }

    override fun equals(other: Any?): Boolean {
        // Both interfaces are required; a plain OffsetProvider or a bare function never equals
        // this.
        if (other is OffsetProvider && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = this.function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    /**
     * Runs the lambda on each call, so the offset is never cached.
     */
    override fun provide(): Offset {
        return this.function.invoke()
    }
}
