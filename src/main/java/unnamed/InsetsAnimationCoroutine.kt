/*
 * Animates from start to end with the given velocity, calling FlingStateAction each frame, then
 * finishes the insets controller and notifies FlingState.
 */
package unnamed

import android.view.WindowInsetsAnimationController

import androidx.compose.animation.core.Animatable

class InsetsAnimationCoroutine(
    val initialVelocity: Float,
    val start: Int,
    val end: Int,
    val flingState: FlingState,
    val controller: WindowInsetsAnimationController,
    val visibility: Boolean,
) {
    suspend fun run() {
        val animatable = Animatable(start.toFloat())
        animatable.animateTo(
            targetValue = end.toFloat(),
            initialVelocity = initialVelocity,
            block = FlingStateAction(flingState, 1)
        )
        // Not reached if animateTo is cancelled, because its CancellationException propagates out
        // of run.
        controller.finish(visibility)
        FlingState.onAnimationFinished(flingState)
    }
}
