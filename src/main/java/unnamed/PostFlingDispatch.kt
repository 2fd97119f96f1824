/*
 * Reports a fling's velocity to the view holder's nested-scroll dispatcher after the fling. The
 * reversed flag swaps which argument gets the velocity and which gets zero.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.viewinterop.AndroidViewHolder

internal suspend fun postFlingDispatch(
    reversed: Boolean,
    viewHolder: AndroidViewHolder,
    velocity: Velocity
) {
    if (!reversed) {
        viewHolder.dispatcher.dispatchPostFling(Velocity.Zero, velocity)
    } else {
        viewHolder.dispatcher.dispatchPostFling(velocity, Velocity.Zero)
    }
}
