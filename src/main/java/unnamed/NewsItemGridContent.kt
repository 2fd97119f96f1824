/*
 * Adds one tile per news item to a lazy staggered grid. A full-width footer is added after the
 * tiles while more items are loading or once there is no more data. Every tile receives the full
 * item list, the shared web view cache, the player pool, the click callback and the grid state.
 */
package unnamed

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.player.PlayerPool
import com.velvino.core.ui.tiles.NewsItemGridItem
import com.velvino.core.ui.tiles.WebViewCache

class NewsItemGridContent(
    private val newsItems: List<NewsItems>,
    private val isLoadingMore: Boolean,
    private val hasMoreData: Boolean,
    private val webViewCache: WebViewCache,
    private val youTubePlayerPool: com.velvino.core.ui.player.PlayerPool,
    private val onItemClick: (NewsItems) -> Unit,
    private val gridState: LazyStaggeredGridState,
) : (LazyStaggeredGridScope) -> Unit {

    override fun invoke(scope: LazyStaggeredGridScope) {
        // Each tile's key is its item's hashCode, so the grid keeps a tile's state across list
        // changes only while that item's hash stays the same.
        scope.items(
            items = newsItems,
            key = { item -> item.hashCode() },
        ) { item ->
            NewsItemGridItem(
                item = item,
                allItems = newsItems,
                webViewCache = webViewCache,
                youTubePlayerPool = youTubePlayerPool,
                onItemClick = onItemClick,
                gridState = gridState
            )
        }

        // The footer appears while loading or after the last page; isLoadingMore tells it which.
        // With isLoadingMore false and hasMoreData true, nothing is added.
        if (isLoadingMore || !hasMoreData) {
            scope.item(span = StaggeredGridItemSpan.FullLine) {
                LoadingFooterContent(isLoadingMore = isLoadingMore)
            }
        }
    }
}
