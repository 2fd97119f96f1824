/*
 * Animates one corner of a corner-based shape state, or the whole shape, toward a target shape,
 * packaged as a suspend function value that can be launched in a coroutine. caseIndex 0 to 3 picks
 * top-start, top-end, bottom-start or bottom-end, and any other value animates the whole shape.
 */
package unnamed

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.internal.AnimatedCornerBasedShapeState
import kotlinx.coroutines.CoroutineScope

class CornerShapeAnimator(
    private val shapeState: AnimatedCornerBasedShapeState,
    private val shape: CornerBasedShape,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            // Each corner target is that corner's size resolved to pixels against the state's
            // current size and density; if that corner's animatable is null, the safe call skips
            // it and nothing animates.
            0 -> shapeState.topStart?.animateTo(
                shape.topStart.toPx(shapeState.size, shapeState.density),
                shapeState.spec
            )
            1 -> shapeState.topEnd?.animateTo(
                shape.topEnd.toPx(shapeState.size, shapeState.density),
                shapeState.spec
            )
            2 -> shapeState.bottomStart?.animateTo(
                shape.bottomStart.toPx(shapeState.size, shapeState.density),
                shapeState.spec
            )
            3 -> shapeState.bottomEnd?.animateTo(
                shape.bottomEnd.toPx(shapeState.size, shapeState.density),
                shapeState.spec
            )
            else -> shapeState.animateToShape(shape)
        }
    }
}
