/*
 * Lets a plain FlexConfigScope lambda serve as a FlexConfig: configure hands the scope straight to
 * the lambda, and getFunctionDelegate exposes that lambda for equals and hashCode.
 */
package unnamed

import androidx.compose.foundation.layout.FlexConfig
import androidx.compose.foundation.layout.FlexConfigScope

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a lambda as a FlexConfig; equality and hash follow the wrapped function.
class FlexConfigAdapter(
  private val `function`: Function1<FlexConfigScope, Unit>
) : FlexConfig, FunctionAdapter {
  override fun configure(scope: FlexConfigScope) {
    function.invoke(scope)
  }

  override fun equals(other: Any?): Boolean {
    if (
      other !is FlexConfig
    ) return false
    // Both sides must be FunctionAdapters, so a FlexConfig of any other kind never equals this
    // one, even when it behaves the same.
    return other is FunctionAdapter && getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
  }

  override fun hashCode(): Int = getFunctionDelegate().hashCode()

  override fun getFunctionDelegate(): Function<*> = function
}
