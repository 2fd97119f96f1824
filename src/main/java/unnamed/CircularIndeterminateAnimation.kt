/*
 * Three steps of an indeterminate circular progress indicator. Each step reads one Animatable from
 * the state and returns at once if it is null. Otherwise it animates that value with a material3
 * spec while ProgressAnimationCallback(state, n) receives each frame.
 */
package unnamed

import androidx.compose.material3.circularIndeterminateGlobalRotationAnimationSpec
import androidx.compose.material3.circularIndeterminateProgressAnimationSpec
import androidx.compose.material3.circularIndeterminateRotationAnimationSpec

internal suspend fun animateGlobalRotation(state: ProgressIndicatorState) {
    val animatable = state.getGlobalRotationAnimatable() ?: return
    // The target is relative to the current value, so repeated runs keep adding 1080 instead of
    // resetting.
    val target = animatable.value + 1080.0f
    val spec = circularIndeterminateGlobalRotationAnimationSpec
    val lambda = ProgressAnimationCallback(state, 1)
    animatable.animateTo(target, spec, block = lambda)
}

internal suspend fun animateRotation(state: ProgressIndicatorState) {
    val animatable = state.getRotationAnimatable() ?: return
    val target = animatable.value + 360.0f
    val spec = circularIndeterminateRotationAnimationSpec
    val lambda = ProgressAnimationCallback(state, 2)
    animatable.animateTo(target, spec, block = lambda)
}

internal suspend fun animateProgress(state: ProgressIndicatorState) {
    val animatable = state.getProgressAnimatable() ?: return
    // Toggles the arc between two lengths: 0.1 grows to 0.87, and 0.87 shrinks back to 0.1.
    val target = if (animatable.value < 0.485f) 0.87f else 0.1f
    val spec = circularIndeterminateProgressAnimationSpec
    val lambda = ProgressAnimationCallback(state, 3)
    animatable.animateTo(target, spec, block = lambda)
}
