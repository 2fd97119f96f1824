/*
 * Animates the element's momentum offset back to zero with the given spring, and suspends while
 * the animation runs.
 */
package unnamed

import androidx.compose.animation.SharedElement
import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.geometry.Offset

class SharedElementSpringAnimation(
    private val element: SharedElement,
    private val spec: SpringSpec<Offset>
) {
    suspend fun invoke() {
        val animatable = element.momentumAnimation
        animatable.animateTo(targetValue = Offset.Zero, animationSpec = spec)
    }
}
