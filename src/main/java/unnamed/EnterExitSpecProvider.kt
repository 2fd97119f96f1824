/*
 * Picks the float animation spec for a scale animation driven by an enter/exit transition. The
 * PreEnter to Visible segment uses the enter transition's scale spec, and Visible to PostExit uses
 * the exit transition's. Either one falls back to DefaultAlphaAndScaleSpring when that transition
 * sets no scale.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.DefaultAlphaAndScaleSpring
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition

public class EnterExitSpecProvider (private val enterTransition: EnterTransition, private val exitTransition: ExitTransition) : (Transition.Segment<EnterExitState>) -> FiniteAnimationSpec<Float> {
    override fun invoke(segment: Transition.Segment<EnterExitState>): FiniteAnimationSpec<Float> {
        if (with(segment) { EnterExitState.PreEnter isTransitioningTo EnterExitState.Visible }) {
            return this.enterTransition.data.scale?.animationSpec ?: DefaultAlphaAndScaleSpring
        } else if (with(segment) { EnterExitState.Visible isTransitioningTo EnterExitState.PostExit }) {
            return this.exitTransition.data.scale?.animationSpec ?: DefaultAlphaAndScaleSpring
        } else {
            // Any other segment, such as Visible to Visible, gets the default spring.
            return DefaultAlphaAndScaleSpring
        }
    }
}
