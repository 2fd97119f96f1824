package unnamed

import androidx.compose.foundation.lazy.LazyListState
import com.velvino.core.analytics.WidgetSwipeTracker
import kotlinx.coroutines.CoroutineScope

// Forwards the list's interactions to the page swipe gate's collector.
fun WidgetSwipeCollector(
    state: LazyListState,
    gate: WidgetSwipeTracker.PageSwipeGate
): suspend CoroutineScope.() -> Unit = {
    state.interactionSource.interactions.collect(SwipeGateCollector(gate))
}
