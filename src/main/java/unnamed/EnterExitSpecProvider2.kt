/*
 * Picks the fade animation spec for an enter/exit transition segment. It uses the enter fade's
 * spec for PreEnter to Visible and the exit fade's spec for Visible to PostExit. It falls back to
 * DefaultAlphaAndScaleSpring when no fade or spec is set, or for any other pair of states.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.DefaultAlphaAndScaleSpring
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition

/**
 * Resolves the fade animation spec for the enter (PreEnter -> Visible) and
 * exit (Visible -> PostExit) segments, falling back to DefaultAlphaAndScaleSpring.
 */
class EnterExitSpecProvider2(
    private val enterTransition: EnterTransition,
    private val exitTransition: ExitTransition
) : Function1<Transition.Segment<EnterExitState>, Any> {
    override fun invoke(segment: Transition.Segment<EnterExitState>): Any {
        // isTransitioningTo matches only this exact initial and target pair, so a reversed segment
        // such as Visible to PreEnter skips this branch.
        if (with(segment) { EnterExitState.PreEnter isTransitioningTo EnterExitState.Visible }) {
            val enterAlpha = enterTransition.data.fade
            val alphaSpec = enterAlpha?.animationSpec
            return alphaSpec ?: DefaultAlphaAndScaleSpring
        }

        if (with(segment) { EnterExitState.Visible isTransitioningTo EnterExitState.PostExit }) {
            val exitAlpha = exitTransition.data.fade
            val alphaSpec = exitAlpha?.animationSpec
            return alphaSpec ?: DefaultAlphaAndScaleSpring
        }

        // Reached for pairs such as PostExit to Visible or Visible to Visible.
        return DefaultAlphaAndScaleSpring
    }
}
