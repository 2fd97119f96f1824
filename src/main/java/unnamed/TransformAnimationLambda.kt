/*
 * Runs one animation of a ValueTransform inside a transform gesture scope. It starts from the
 * value currently held in valueRef, with zero velocity, and moves to targetValue using the given
 * spec.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.foundation.gestures.ZeroAnimationVelocity
import kotlin.jvm.internal.Ref

/**
 * Animates the value held by [valueRef] towards [targetValue] inside a [TransformScope].
 * */
class TransformAnimationLambda(
    val valueRef : Ref.ObjectRef<ValueTransform>,
    val targetValue: ValueTransform,
    val animationSpec: AnimationSpecTransform,
    val packedCentroid: Long
) {

    suspend operator fun invoke(context: TransformScope){

        val animationState = AnimationState(
            typeConverter = ValueTransformConverter,
            initialValue = valueRef.element,
            initialVelocity = ZeroAnimationVelocity
        )

        // Suspends until the animation ends. Each frame goes to a ValueTransformFrameBlock that
        // receives the same ref, the scope, the packed centroid and 0.
        animationState.animateTo(
            targetValue = targetValue,
            animationSpec = animationSpec,
            block = ValueTransformFrameBlock(valueRef, context, packedCentroid, 0)
        )
    }
}
