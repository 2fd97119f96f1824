/*
 * Settles a swipeable state each time a new anchor map arrives. The state looks up its current
 * value's offset, gets a target from computeTarget using the threshold field as the velocity, and
 * animates to that target or back to the offset.
 */
package unnamed

import androidx.compose.material.SwipeableState

import kotlinx.coroutines.flow.FlowCollector

class SwipeableFlowCollector<T : Any>(
    val swipeState: SwipeableState<T>,
    val threshold: Float,
) : FlowCollector<Map<Float, T>> {
    override suspend fun emit(value: Map<Float, T>) {
        val res = swipeState
        with(res) {
            // The !! throws when the current value has no anchor in the new map.
            val targetOffset = getOffset(value, currentValue)!!
            val targetValue = value[
                computeTarget(
                    offset = offset.value as Float,
                    lastValue = targetOffset,
                    anchors = value.keys,
                    thresholds = thresholds,
                    velocity = threshold,
                    velocityThreshold = velocityThreshold,
                )
            ]
            // Declined or missing targets animate back to the current value's anchor offset.
            if (targetValue != null && confirmStateChange(targetValue)) {
                animateTo(targetValue)
            } else {
                animateInternalToOffset(targetOffset, animationSpec)
            }
        }
    }
}
