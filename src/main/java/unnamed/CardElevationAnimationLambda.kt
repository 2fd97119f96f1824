/*
 * Runs one step of a card elevation change as a two-argument suspend function: create copies the
 * constructor values into a fresh instance, invoke runs it, and invokeSuspend drives a small state
 * machine keyed by labelState. On the first pass it does nothing if the Animatable already targets
 * targetElevation. Otherwise it either snaps straight to that value or animates to it with an
 * interaction derived from the current target. A later resume only rethrows a failed result and
 * then finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.CardElevation
import androidx.compose.material3.internal.animateElevation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class CardElevationAnimationLambda(
    val animatable: Animatable<Dp, AnimationVector1D>,
    val targetElevation: Float,
    val instant: Boolean,
    val elevation: CardElevation,
    val interaction: Interaction?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 means not yet started, 1 means waiting on snapTo and 2 means waiting on animateElevation;
     * any other value is rejected as an illegal resume.
     */
    var labelState = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CardElevationAnimationLambda(animatable, targetElevation, instant, elevation, interaction, completion as Continuation<Any?>)

    /**
     * Each call builds a fresh instance, so separate runs never share labelState.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as CardElevationAnimationLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (labelState) {
            0 -> {
                result.getOrThrow()
                // The comparison is in Dp, so a target of 4f matches an Animatable already aiming
                // at 4.dp, and the call returns Unit without moving it.
                if (animatable.targetValue != Dp(targetElevation)) {
                    // When instant is false the value jumps with snapTo; only the instant branch
                    // animates.
                    if (!instant) {
                        val to = Dp(targetElevation)
                        labelState = 1
                        // Calls the suspend function with this object as its continuation.
                        if ((Animatable<Dp, AnimationVector1D>::snapTo as (Animatable<Dp, AnimationVector1D>, Dp, Continuation<Any?>) -> Any?)(
                                animatable, to, this
                            ) === suspended
                        ) return suspended
                    } else {
                        // Maps the current target back to an interaction, trying the branches in
                        // order: if the pressed and hovered elevations are both 6.dp and the
                        // target is 6.dp, a Press is chosen. An unmatched target gives null, and
                        // this value is passed ahead of the interaction field.
                        val interaction2: Interaction? = when (animatable.targetValue) {
                            elevation.pressedElevation -> PressInteraction.Press(Offset.Zero)
                            elevation.hoveredElevation -> HoverInteraction.Enter()
                            elevation.focusedElevation -> FocusInteraction.Focus()
                            elevation.draggedElevation -> DragInteraction.Start()
                            else -> null
                        }
                        labelState = 2
                        // Calls the suspend function with this object as its continuation.
                        if ((Animatable<Dp, AnimationVector1D>::animateElevation as (Animatable<Dp, AnimationVector1D>, Dp, Interaction?, Interaction?, Continuation<Any?>) -> Any?)(
                                animatable, Dp(targetElevation), interaction2, interaction, this
                            ) === suspended
                        ) return suspended
                    }
                }
            }
            // Resumed after a suspension: a failure from the awaited call is rethrown here,
            // otherwise control falls through to return Unit.
            1, 2 -> result.getOrThrow()
            else -> {
                reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
