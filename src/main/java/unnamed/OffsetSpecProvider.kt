/*
 * Returns DefaultOffsetAnimationSpec for every transition segment whatever its states, so offset
 * animations always share one spec.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.DefaultOffsetAnimationSpec
import androidx.compose.animation.core.Transition

object OffsetSpecProvider : Function1<Transition.Segment<*>, Any> {
    override fun invoke(transition: Transition.Segment<*>): Any {
        return DefaultOffsetAnimationSpec
    }
}
