/*
 * Applies a new anchor map and its swipe settings to a SwipeableState from a coroutine. The
 * previous anchors are captured before anything is overwritten. Anchors, resistance, thresholds
 * and velocity threshold are then written. processNewAnchors runs last with the old and new maps,
 * so it sees the updated configuration.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ResistanceConfig
import androidx.compose.material.SwipeableState
import androidx.compose.material.ThresholdConfig
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class SwipeableAnchorsUpdater(
    @JvmField val swipeableState: SwipeableState<Any>,
    @JvmField val anchors: Map<Float, Any>,
    @JvmField val resistanceConfig: ResistanceConfig?,
    @JvmField val density: Density,
    @JvmField val thresholdFunction: (a: Any, b: Any) -> ThresholdConfig,
    @JvmField val velocityThresholdDp: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val oldAnchors = swipeableState.anchors
        swipeableState.anchors = anchors
        swipeableState.resistance = resistanceConfig
        // The thresholds lambda is built over the new anchors map, not the old one, together with
        // the threshold function and density.
        swipeableState.thresholds = AnchorThresholdLambda(anchors, thresholdFunction, 21, density)
        // Converted from dp to pixels without rounding; 125 dp at density 2.0 gives 250f.
        swipeableState.velocityThreshold = with(density) { Dp(velocityThresholdDp).toPx() }
        swipeableState.processNewAnchors(oldAnchors, anchors)
    }
}
