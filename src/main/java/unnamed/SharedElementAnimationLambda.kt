/*
 * Returns the current value of a shared element's momentum animation. On a read made while the
 * spec is not yet finalized, the transition is active and that animation is running, it also looks
 * for the first enabled entry that is a target. If that entry's bounds animation uses a spring, a
 * job is launched in the scope's coroutine scope with an Offset spring built from it.
 */
package unnamed

import androidx.compose.animation.SharedElement
import androidx.compose.animation.SharedElementEntry
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class SharedElementAnimationLambda(
    val element: SharedElement
) : Lambda(0), Function0<Offset> {
    override fun invoke(): Offset {
        val sharedElement = element
        if (!sharedElement.animationSpecFinalized && sharedElement.scope.isTransitionActive &&
            sharedElement.momentumAnimation.isRunning
        ) {
            val sharedBounds: SharedElementEntry? = sharedElement.enabledEntries.firstOrNull {
                it.target
            }
            // With no target entry the flag stays false, so the same search runs again on the next
            // read.
            if (sharedBounds != null) {
                val animationSpec: FiniteAnimationSpec<Rect> = sharedBounds.boundsAnimation.animationSpec
                if (animationSpec is SpringSpec<*>) {
                    val springSpec = animationSpec as SpringSpec<Rect>
                    // Keeps the damping ratio and stiffness but takes Offset's visibility
                    // threshold, because the new spring animates an Offset rather than a Rect.
                    val offsetSpringSpec = spring(
                        springSpec.dampingRatio,
                        springSpec.stiffness,
                        Offset.VisibilityThreshold
                    )
                    sharedElement.scope.coroutineScope.launch(
                        block = ElementSpecJob(
                            sharedElement, offsetSpringSpec, null
                        )
                    )
                }
                // Set whether or not the spec was a spring, so later reads skip this block
                // entirely.
                sharedElement.animationSpecFinalized = true
            }
        }
        return sharedElement.momentumAnimation.value
    }
}
