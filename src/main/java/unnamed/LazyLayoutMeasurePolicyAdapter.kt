/*
 * Adapts a two-argument function into a LazyLayoutMeasurePolicy. Measuring calls the function with
 * the scope and the constraints, and the function is exposed as functionDelegate.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.FunctionAdapter

internal class LazyLayoutMeasurePolicyAdapter(
  private val function: Function2<LazyLayoutMeasureScope, Constraints, MeasureResult>,
) : LazyLayoutMeasurePolicy, FunctionAdapter {
  override val functionDelegate: Function<*>
    get() = function

  /**
   * Adapters are equal when both are FunctionAdapter policies wrapping equal functions, so two
   * wrappers around one function compare equal; hashCode hashes that same function to match.
   */
  override fun equals(other: Any?): Boolean =
    other is LazyLayoutMeasurePolicy && other is FunctionAdapter && functionDelegate == other.functionDelegate

  override fun hashCode(): Int = functionDelegate.hashCode()

  override fun LazyLayoutMeasureScope.measure(constraints: Constraints): MeasureResult =
    function(this, constraints)
}
