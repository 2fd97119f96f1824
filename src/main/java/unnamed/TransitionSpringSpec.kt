/*
 * Gives every transition segment the same default spring for Float animations, whatever states the
 * segment moves between.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring

object TransitionSpringSpec : Function1<Transition.Segment<Any?>, FiniteAnimationSpec<Float>> {
    @Override
    override fun invoke(segment: Transition.Segment<Any?>): FiniteAnimationSpec<Float> {
        return spring()
    }
}
