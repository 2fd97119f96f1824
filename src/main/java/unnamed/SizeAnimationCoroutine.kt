/*
 * Animates to the target size with the provider's spec. Only an uninterrupted finish calls the
 * optional callback, with the start size and the final value.
 */
package unnamed

import androidx.compose.animation.SizeAnimationModifierNode
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.ui.unit.IntSize

internal suspend fun animateSize(
		animData: SizeAnimationModifierNode.AnimData,
		targetSize: IntSize,
		spec: AnimationSpecProvider,
) {
	val result = animData.anim.animateTo(targetSize, spec.getAnimationSpec())
	if (result.endReason == AnimationEndReason.Finished) {
		spec.finishedCallback()?.invoke(animData.startSize, result.endState.value)
	}
}
