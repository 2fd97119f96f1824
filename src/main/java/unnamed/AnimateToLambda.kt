/*
 * Wraps an Animatable, a target value and a finite spec as a suspend function of CoroutineScope,
 * so the animation can be passed straight to launch; invoking it suspends until animateTo
 * finishes.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import kotlinx.coroutines.CoroutineScope

class AnimateToLambda(
    val animatable: Animatable<Float, AnimationVector1D>,
    val value: Float,
    val animationSpec: FiniteAnimationSpec<Float>,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    // Both kinds run the same animation.
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(value, animationSpec)
    }
}
