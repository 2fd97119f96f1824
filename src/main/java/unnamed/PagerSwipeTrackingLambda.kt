/*
 * Tracks settled swipes of a pager for analytics. track first launches a child coroutine that
 * passes the pager state and a shared gate to trackGateSettle. It then collects a snapshot flow
 * over the pager state into an emitter that uses the same gate along with the context, section,
 * screen and items. track does not return until that collection ends or is cancelled.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import com.velvino.core.analytics.WidgetSwipeTracker
import com.velvino.core.config.model.NewsItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerSwipeTrackingLambda(
    val context: Context,
    val pagerState: PagerState,
    val newsItems: NewsItems,
    val sectionName: String,
    val analyticsScreen: String,
    val items: List<NewsItems>
) {

    suspend fun track(scope: CoroutineScope) {
        val gate = WidgetSwipeTracker.PageSwipeGate()
        // The launch comes before the collect call because collect suspends; if it came after, the
        // gate tracking would not start while collection runs.
        scope.launch { trackGateSettle(pagerState, gate) }
        snapshotFlow(PagerStateSnapshotLambda(pagerState, 0))
            .collect(
                SwipeSettledEmitter(
                    gate = gate,
                    context = context,
                    sectionName = sectionName,
                    analyticsScreen = analyticsScreen,
                    newsItems = newsItems,
                    items = items
                )
            )
    }
}
