/*
 * Animates a lazy grid to item index with scrollOffset. It wraps the grid state and this scroll
 * scope, and uses the state's teleport item count and density.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.animateScrollToItem

private suspend fun ScrollScope.LazyGridScrollToItem(
    state: LazyGridState,
    index: Int,
    scrollOffset: Int
) {
    animateScrollToItem(LazyLayoutScrollScope(state, this), index, scrollOffset, state.numOfItemsToTeleport, state.density)
}
