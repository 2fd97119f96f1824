/*
 * Collects back-gesture events and feeds each one into a drawer's predictive-back state. Progress
 * is passed through PredictiveBack.transform, and the edge is reduced to a left-edge flag. The
 * swipe area and offsets are read from shared refs on every event, so changes made to them
 * elsewhere between events are picked up.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.activity.BackEventCompat
import androidx.compose.material3.DrawerPredictiveBackState
import androidx.compose.material3.internal.PredictiveBack
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class PredictiveBackCollector(
    private val state: DrawerPredictiveBackState,
    private val isSwipeGestureEnabled: Boolean,
    private val swipeArea: Ref.FloatRef,
    private val swipeOffset: Ref.FloatRef,
    private val maxSwipeOffset: Ref.FloatRef
) : FlowCollector<BackEventCompat> {
    override suspend fun emit(value: BackEventCompat) {
        val progress = PredictiveBack.transform(value.progress)

        // The swipeEdge indicates which edge the swipe is happening on.
        // EDGE_LEFT = 0 and EDGE_RIGHT = 1
        val isSwipeOnLeftEdge = value.swipeEdge == BackEventCompat.EDGE_LEFT
        state.update(
            progress,
            isSwipeOnLeftEdge,
            isSwipeGestureEnabled,
            swipeArea.element,
            swipeOffset.element,
            maxSwipeOffset.element
        )
    }
}
