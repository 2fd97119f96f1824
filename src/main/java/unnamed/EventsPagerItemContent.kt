/*
 * Renders one page of an events pager as an event card. A page index is wrapped onto the item
 * list, and only the pager's current page is shown as active. The card fills the width at a 3:4
 * aspect ratio and forwards clicks and long presses with the wrapped item.
 */
package unnamed

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.VideoStackViewModel
import com.velvino.core.ui.compose.events.eventCardItem

internal class EventsPagerItemContent(
    private val items: List<*>,
    private val newsItem: NewsItems,
    private val pagerState: PagerState,
    private val viewModel: VideoStackViewModel,
    private val onItemClick: (NewsItems) -> Unit,
    private val onItemLongPress: (NewsItems) -> Unit,
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override operator fun invoke(
        scope: PagerScope,
        pageIndex: Int,
    ) {
        // Pages wrap through the items, so the pager can show more pages than there are items;
        // with 5 items, page 12 shows item 2. An empty list throws ArithmeticException here.
        val index = pageIndex % items.size
        // The click handlers re-read the list when they fire. The graphics layer block is
        // remembered per pager state and page index, so it is rebuilt only when one of them
        // changes.
        eventCardItem(
            newsItem = items[index] as NewsItems,
            title = newsItem,
            isActive = pageIndex == pagerState.currentPage,
            viewModel = viewModel,
            onItemClick = { onItemClick(items[index] as NewsItems) },
            onItemLongPress = { onItemLongPress(items[index] as NewsItems) },
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.75F)
                .graphicsLayer(remember(pagerState, pageIndex) { MultiCaseLambda6(pagerState, pageIndex, 1) }),
        )
    }

}
