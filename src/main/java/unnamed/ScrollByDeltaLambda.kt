package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.pager.PagesToPrefetch
import kotlin.jvm.internal.Ref

/**
 * Scrolls [scope] by the difference between the new value and the value
 * consumed so far, and adds what was consumed to [accumulatedDelta].
 */
class ScrollByDeltaLambda(
    @JvmField val accumulatedDelta: Ref.FloatRef,
    @JvmField val scope: LazyLayoutScrollScope,
    @JvmField val actionIndex: Int
) : Function2<Float, Float, Unit> {

    override fun invoke(p1: Float, p2: Float) {
        when (actionIndex) {
            0 -> {
                // p1 acts as a running total, so only the unconsumed remainder is scrolled. E.g.
                // p1=10 with 4 consumed scrolls 6.
                val consumed = scope.scrollBy(p1 - accumulatedDelta.element)
                // Adding what scrollBy consumed, not what was requested, keeps later deltas
                // correct when scrolling stops at a bound.
                accumulatedDelta.element += consumed
            }

            else -> {
                val mod = PagesToPrefetch
                val consumed = scope.scrollBy(p1 - accumulatedDelta.element)
                accumulatedDelta.element += consumed
            }
        }
    }
}
