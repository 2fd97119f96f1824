/*
 * Suspends while animating the list to the first item at zero offset.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun LazyListScrollContinuation(state: LazyListState) {
    state.animateScrollToItem(0, 0)
}
