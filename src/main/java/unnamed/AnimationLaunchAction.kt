/*
 * Launches AnimateLambda for the animatable on the given scope, passing 1 and returning Unit when
 * kind is 0, otherwise passing 2 and returning the launched Job.
 */
package unnamed

import androidx.compose.animation.core.Animatable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnimationLaunchAction(
    val scope: CoroutineScope,
    val animatable: Animatable<*, *>,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                scope.launch(block = AnimateLambda(animatable, null, 1))
                Unit
            }

            else -> scope.launch(block = AnimateLambda(animatable, null, 2))
        }
}
