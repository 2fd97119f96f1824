/*
 * Drives a looping spring animation on the given animatable. Each round hands the page heights and
 * both mutable states to animateWithSpringAnimation.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.startAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    pageHeights: List<Int>,
    currentPageHeight: MutableIntState,
    currentMaxDragOffset: MutableFloatState,
) {
    // A bouncy, low-stiffness spring that is treated as settled within 0.1 of its target.
    val animationSpec = spring<Float>(
        dampingRatio = 0.6f,
        stiffness = Spring.StiffnessLow,
        visibilityThreshold = 0.1f,
    )
    // Runs until the calling coroutine is cancelled. Each round lasts at least 650 ms and ends
    // only after its animation finishes, so rounds never overlap.
    while (true) {
        val animation = async { animatable.animateWithSpringAnimation(animationSpec, pageHeights, currentPageHeight, currentMaxDragOffset) }
        delay(650L)
        animation.await()
    }
}
