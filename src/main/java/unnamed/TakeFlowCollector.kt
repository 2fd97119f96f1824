package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class TakeFlowCollector(
  private val taken: Ref.IntRef,
  private val count: Int,
  private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
  /**
   * The counter lives in a shared Ref, so skipping spans every emission; count ≤ 0 forwards
   * everything.
   */
  override suspend fun emit(value: Any?) {
        // The first `count` values are skipped, the rest go downstream
        if (taken.element < count) {
            taken.element++
            return
        }
        downstream.emit(value)
    }
}
