/*
 * Suspends while driving a float Animatable to a target chosen by variant: variants 0 and 1 both
 * settle it at 0, and any other value starts an endless rotation.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

suspend fun AnimateLambda(
    animatable: Animatable<Float,*>,
    variant: Int,
) {
    when (variant) {
        0 -> {
            animatable.animateTo(0f)
        }
        1 -> {
            animatable.animateTo(0f)
        }
        else -> {
            // Each linear 4666 ms pass restarts from the start value, so this call never completes
            // by itself and ends only through cancellation or another animation on the same
            // Animatable.
            animatable.animateTo(
                targetValue = 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 4666,
                        easing = LinearEasing,
                    ),
                    repeatMode = RepeatMode.Restart,
                    initialStartOffset = StartOffset(0),
                )
            )
        }
    }
}
