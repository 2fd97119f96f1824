/*
 * Suspends running the owner's fling animation from zero velocity.
 */
package unnamed

import androidx.compose.ui.unit.Velocity

suspend fun flingContinuation3(owner: ScrollingLogic2D) =
    owner.doFlingAnimation(Velocity.Zero)
