/*
 * Wraps a flow collector so that each emitted value first sets the shared flag to false and then
 * passes downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class FlagResettingCollector<T>(
  private val flag: Ref.BooleanRef,
  private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    flag.element = false
    downstream.emit(value)
  }
}
