/*
 * Runs a two-dimensional fling through the owner's fling behavior using only the speed. It then
 * turns the remaining speed that the behavior returns back into a Velocity.
 */
package unnamed

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.`ScrollingLogic2D$doFlingAnimation$2$flingScope$1`
import androidx.compose.foundation.gestures.angle
import androidx.compose.foundation.gestures.magnitude
import androidx.compose.ui.unit.Velocity
import kotlin.math.absoluteValue
import kotlin.math.cos
import kotlin.math.sign
import kotlin.math.sin

suspend fun NestedScrollScope.scroll2DFling(
    owner: ScrollingLogic2D,
    initialVelocity: Velocity
): Velocity {
    val flingScope = `ScrollingLogic2D$doFlingAnimation$2$flingScope$1`(owner, this, initialVelocity)
    return with(owner.flingBehavior) {
        val magnitude = initialVelocity.magnitude
        val longDist = with(flingScope) { performFling(magnitude) }
        val angle = initialVelocity.angle
        // A NaN angle puts all remaining speed on y. Otherwise each axis gets its cos or sin share
        // with the initial sign; for example, 100 remaining at 45 degrees gives about 70.7 on each
        // axis.
        if (angle.isNaN()) {
            Velocity(x = 0f, y = longDist)
        } else {
            // Split the remaining speed back along the original direction of the fling
            Velocity(
                x = (longDist * cos(angle)).absoluteValue * initialVelocity.x.sign,
                y = (longDist * sin(angle)).absoluteValue * initialVelocity.y.sign
            )
        }
    }
}
