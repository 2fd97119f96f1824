/*
 * Handles anchored drags with one class in two roles, chosen by variant. In variant 0 the
 * DragDelta has its sign flipped when draggable.t() is true and is converted through d.q. With no
 * effect from d.n it goes straight to dragScope.dragTo. Otherwise it goes to applyToScroll with a
 * variant 1 instance as the callback. Variant 1 moves to the new target and returns the consumed
 * amount.
 */
package unnamed

import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.d
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Anchored drag handling. Variant 0 applies a drag delta, through the overscroll effect when
 * one is set; any other variant performs the scroll handed over by the overscroll effect and
 * returns the consumed offset.
 */
class AnchoredDragLambda(
    private val draggable: d,
    private val dragScope: AnchoredDragScope,
    private val variant: Int,
) : Function1<Any?, Any> {
    /**
     * Needed because the same instance is cast at 79 to an Offset to Offset function while it is
     * declared over Any.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        when (this.variant) {
            0 -> {
                // For example, a delta of (0, 10) becomes (0, -10) when t() is true.
                val delta =
                    d.q(
                        draggable,
                        ((value as DragEvent.DragDelta).delta * (if (draggable.t()) -1.0f else 1.0f)).packedValue
                    )
                if (d.n(draggable) == null) {
                    dragScope.dragTo(d.o(draggable).newOffsetForDelta(delta))
                } else {
                    val effect = d.n(draggable)!!
                    // The variant 1 instance receives whatever offset the effect passes on and
                    // must return what it consumed.
                    effect.applyToScroll(
                        Offset(d.r(draggable, delta)),
                        NestedScrollSource.UserInput,
                        AnchoredDragLambda(draggable, dragScope, 1) as (Offset) -> Offset
                    )
                }
                // Variant 0 returns Unit. Only the variant 1 result is read, by applyToScroll.
                return Unit
            }

            else -> {
                val pixels = value as Offset
                val potentialConsumed =
                    d.o(draggable).newOffsetForDelta(
                        d.q(draggable, pixels.packedValue)
                    )
                // The offset is read before dragTo at 94 moves it. For example, current 100 and
                // target 130 give 30, while reading afterwards would give 0.
                val thisConsumed =
                    d.r(draggable, potentialConsumed -
                            d.o(draggable).requireOffset())
                dragScope.dragTo(potentialConsumed)
                return Offset(thisConsumed)
            }
        }
    }
}
