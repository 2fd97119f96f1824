/*
 * Wraps the given ScrollScope in a LazyLayoutScrollScope for the list, then animates to the item
 * at index with the pixel offset, using the list's density.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.animateScrollToItem

class LazyListScrollToItemAction(
    private val listState: LazyListState,
    private val index: Int,
    private val offset: Int
) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) {
        val scrollScope = LazyLayoutScrollScope(listState, scope)
        val density = listState.density
        scrollScope.animateScrollToItem(index, offset, 100, density)
    }
}
