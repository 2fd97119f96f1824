/*
 * Feeds a lazy list's scroll state into WidgetSwipeTracker page-swipe handling. A child coroutine
 * reports scroll-in-progress changes to a shared PageSwipeGate. The calling coroutine reports each
 * new first visible index, together with the context, source, section, parent items and list.
 * Neither collection ends on its own, so the function runs until its scope is cancelled.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.velvino.core.analytics.WidgetSwipeTracker
import com.velvino.core.config.model.NewsItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.SwipeTrackingCoroutine(
    listState: LazyListState,
    context: android.content.Context,
    source: String,
    section: String,
    items: NewsItems,
    list: List<NewsItems>
) {
    val pageGate = WidgetSwipeTracker.PageSwipeGate()
    // This must be launched before the index collection, because that collect suspends
    // indefinitely and code placed after it would never run.
    launch {
        snapshotFlow {
            listState.isScrollInProgress
        }.collect { isScrolling ->
            pageGate.onScrollInProgress(isScrolling)
        }
    }
    snapshotFlow {
        listState.firstVisibleItemIndex
    }.collect { idx ->
        WidgetSwipeTracker.handlePageSwipeScroll(
            gate = pageGate,
            appContext = context,
            source = source,
            section = section,
            parentObj = items,
            list = list,
            newFirstVisibleIndex = idx
        )
    }
}
