/*
 * Collects the pager's interaction stream into a swipe gate collector, and run stays suspended for
 * as long as that collection lasts.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import com.velvino.core.analytics.WidgetSwipeTracker

class PagerSwipeCollector(
    private val pagerState: PagerState,
    private val tracker: WidgetSwipeTracker.PageSwipeGate
) {

    suspend fun run() {
        pagerState.interactionSource.interactions.collect(SwipeGateCollector(tracker))
    }
}
