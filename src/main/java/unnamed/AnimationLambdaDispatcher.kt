/*
 * Packs several unrelated callbacks into one Function1 object: the integer mode picks a branch in
 * invoke, which casts first, second and the call argument to the types that branch expects and
 * uses amount as its single float parameter. The branches draw a rotated bitmap over content,
 * build anchors for material3 and material bottom sheets, place a floating toolbar shifted along
 * its exit direction, advance a bounded scroll animation, lay out two placeables in a row, or hand
 * off to PlacementNode and UpdatableAnimationState. Because the fields are untyped, a mode paired
 * with the wrong objects fails only at invoke, with a ClassCastException.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.ExitAlwaysFloatingToolbarScrollBehavior
import androidx.compose.material3.FloatingToolbarExitDirection
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.roundToInt

class AnimationLambdaDispatcher : Function1<Any?, Any?> {
    /**
     * Values 0 to 6 have their own branches; every other value, including 7, falls through to the
     * else branch.
     */
    val mode: Int
    val amount: Float
    val first: Any?
    val second: Any?

    constructor(first: UpdatableAnimationState, amount: Float, second: Function1<*, *>) {
        // Mode 7 has no branch of its own, so objects built here always reach the else branch and
        // its UpdatableAnimationState.b call.
        mode = 7
        this.first = first
        this.amount = amount
        this.second = second
    }

    /**
     * This constructor and the next one differ only in parameter order; both store mode exactly as
     * given.
     */
    constructor(amount: Float, first: Any?, second: Any?, mode: Int) {
        this.mode = mode
        this.amount = amount
        this.first = first
        this.second = second
    }

    constructor(first: Any?, second: Any?, amount: Float, mode: Int) {
        this.mode = mode
        this.first = first
        this.second = second
        this.amount = amount
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? =
        when (mode) {
            // The content is drawn first so the bitmap sits on top of it; translate(amount) shifts
            // it horizontally only, and it is then turned 45 degrees about the origin.
            0 -> {
                val bitmap = first as ImageBitmap
                val filter = second as ColorFilter?
                val scope = p0 as ContentDrawScope
                scope.drawContent()
                scope.withTransform({
                    translate(amount)
                    rotate(45.0f, Offset.Zero)
                }) {
                    drawImage(bitmap, colorFilter = filter)
                }
                Unit
            }

            // amount is the hidden offset. Example: amount 1000 and sheet height 800 give Hidden
            // at 1000, PartiallyExpanded at 500 (800 > 500, not skipped) and Expanded at 200; a
            // sheet taller than amount has Expanded clamped to 0.
            1 -> {
                val size = first as IntSize
                val state = second as SheetState
                val config = p0 as DraggableAnchorsConfig<SheetValue>
                config.at(SheetValue.Hidden, amount)
                val sheetHeight = size.height.toFloat()
                val halfHeight = amount / 2.0f
                if (sheetHeight > halfHeight && !state.skipPartiallyExpanded) {
                    config.at(SheetValue.PartiallyExpanded, halfHeight)
                }
                // A zero-height sheet gets no Expanded anchor; since 0 is not above a non-negative
                // half height, it gets only Hidden.
                if (size.height != 0) {
                    config.at(SheetValue.Expanded, max(0.0f, amount - size.height))
                }
                Unit
            }

            // The sign of the offset follows the exit direction: Start and Top shift by +amount,
            // End and Bottom by -amount (12.6 rounds to 13); any other direction leaves the
            // toolbar unplaced.
            2 -> {
                val behavior = first as ExitAlwaysFloatingToolbarScrollBehavior
                val placeable = second as Placeable
                val scope = p0 as Placeable.PlacementScope
                val exitDirection = behavior.exitDirection
                with(scope) {
                    if (exitDirection == FloatingToolbarExitDirection.Start) {
                        placeable.placeWithLayer(amount.roundToInt(), 0)
                    } else if (exitDirection == FloatingToolbarExitDirection.End) {
                        placeable.placeWithLayer(-amount.roundToInt(), 0)
                    } else if (exitDirection == FloatingToolbarExitDirection.Top) {
                        placeable.placeWithLayer(0, amount.roundToInt())
                    } else if (exitDirection == FloatingToolbarExitDirection.Bottom) {
                        placeable.placeWithLayer(0, -amount.roundToInt())
                    }
                }
                Unit
            }

            // Runs once per animation frame. The animated value is clamped so it never passes
            // amount in amount's own direction, and amount 0 keeps the target at 0. The animation
            // is cancelled when scrollBy consumes less than delta or when the clamp changed the
            // value. Example: amount 300, scrolled 250 and value 320 give target 300 and delta 50,
            // and the animation is cancelled because 300 ≠ 320.
            3 -> {
                val scrolled = first as Ref.FloatRef
                val scope: ScrollScope = second as LazyLayoutScrollScope
                val animationScope = p0 as AnimationScope<*, *>
                var target = 0.0f
                if (amount > 0.0f) {
                    target = (animationScope.value as Number).toFloat().coerceAtMost(amount)
                } else if (amount < 0.0f) {
                    target = (animationScope.value as Number).toFloat().coerceAtLeast(amount)
                }
                val delta = target - scrolled.element
                if (delta != scope.scrollBy(delta) || target != (animationScope.value as Number).toFloat()) {
                    animationScope.cancelAnimation()
                }
                // Adds the requested delta, not the amount scrollBy consumed, so scrolled always
                // equals the last target.
                scrolled.element += delta
                Unit
            }

            // Same anchor rules as mode 1, for the material ModalBottomSheetState: Hidden at
            // amount, HalfExpanded at amount/2 when the sheet is taller, and Expanded only for a
            // non-zero height.
            4 -> {
                val state = first as ModalBottomSheetState
                val size = second as IntSize
                val config = p0 as androidx.compose.material.DraggableAnchorsConfig<ModalBottomSheetValue>
                config.at(ModalBottomSheetValue.Hidden, amount)
                val halfHeight = amount / 2.0f
                if (!state.isSkipHalfExpanded && size.height > halfHeight) {
                    config.at(ModalBottomSheetValue.HalfExpanded, halfHeight)
                }
                if (size.height != 0) {
                    config.at(ModalBottomSheetValue.Expanded, max(0.0f, amount - size.height))
                }
                Unit
            }

            // placeRelative mirrors both positions in right-to-left layouts. Example: an 8 dp gap
            // at density 2 with a 100 px leading width puts trailing at x = 116.
            5 -> {
                val leading = first as Placeable
                val trailing = second as Placeable
                val scope = p0 as Placeable.PlacementScope
                with(scope) {
                    leading.placeRelative(0, 0)
                    val width = leading.width
                    // The trailing placeable follows the leading one, separated by a gap given in dp.
                    trailing.placeRelative(Dp(amount).roundToPx() + width, 0)
                }
                Unit
            }

            // Mode 6 returns whatever PlacementNode.placeContent returns instead of Unit.
            6 -> PlacementNode.placeContent(
                first as Placeable,
                second as PlacementNode,
                amount,
                p0 as Placeable.PlacementScope,
            )

            else -> UpdatableAnimationState.b(
                first as UpdatableAnimationState,
                amount,
                second as Function1<*, *>,
                p0 as Long,
            )
        }
}
