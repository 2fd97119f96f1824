/*
 * Picks the spring used to animate shared-element bounds, based on kind. The initial and target
 * bounds are ignored, so one kind always gets the same spec.
 */
package unnamed

import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.SharedTransitionScopeKt
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Rect

class SpringBoundsTransform(
    val kind: Int
) : BoundsTransform {

    override fun createAnimationSpec(initialBounds: Rect, targetBounds: Rect): FiniteAnimationSpec<Rect> {
        return when (kind) {
            // A damping ratio of 1.0 gives no overshoot, and stiffness 400 sets how fast the
            // spring settles.
            0 -> spring(
                dampingRatio = 1.0f,
                stiffness = 400.0f,
                visibilityThreshold = Rect.VisibilityThreshold
            )
            // Uses spring's default damping and stiffness and keeps only the Rect visibility
            // threshold.
            1 -> spring(
                visibilityThreshold = Rect.VisibilityThreshold
            )
            else -> SharedTransitionScopeKt.DefaultSpring
        }
    }

}
