/*
 * Animates a staggered grid scroll to an item index and pixel offset by wrapping the grid state
 * and the current scroll scope in a lazy-layout scroll scope, using the measure result's density.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.layout.animateScrollToItem
import androidx.compose.foundation.lazy.staggeredgrid.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResult
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

public suspend fun ScrollScope.scrollToItem(
	state: LazyStaggeredGridState,
	index: Int,
	scrollOffset: Int,
	numOfItemsForTeleport: Int,
	layoutInfo: LazyStaggeredGridMeasureResult
) {
	LazyLayoutScrollScope(state, this)
		.animateScrollToItem(index, scrollOffset, numOfItemsForTeleport, layoutInfo.density)
}
