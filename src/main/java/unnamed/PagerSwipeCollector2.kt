/*
 * Passes every pager interaction to a SwipeGateCollector wrapping swipeGate. collect returns only
 * when that flow completes or the coroutine is cancelled.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import com.velvino.core.analytics.WidgetSwipeTracker

class PagerSwipeCollector2(
    private val pagerState: PagerState,
    private val swipeGate: WidgetSwipeTracker.PageSwipeGate,
) {
    suspend fun collect() {
        pagerState.interactionSource.interactions.collect(SwipeGateCollector(swipeGate))
    }
}
