/*
 * Draws one trending-news card per pager page, wrapping page numbers onto the item list. Each card
 * is layered and transformed by its distance from the current page, and a tap sends the card's
 * item to onItemClick.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex

import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.TrendingCard

class TrendingSliderItemLambda(val items: List<NewsItems>, val pagerState: PagerState, val colorPairs: List<Pair<Color?, Color?>>, val offsetScale: Float, val onItemClick: (NewsItems) -> Unit, val newsConfig: NewsItems) {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // With 5 items, page 7 shows item 2; an empty list throws ArithmeticException.
        val newsItem = items[page % items.size]
        // With current page 3 and offset 0.25, page 2 gets 1.25 and page 4 gets -0.75.
        val f = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
        // Every card uses the first color pair.
        val first = colorPairs[0].first
        val second = colorPairs[0].second
        val modifier = Modifier.fillMaxHeight().zIndex(f).graphicsLayer(
            remember(
                f,
                offsetScale
            ) { CardGraphicsLayerLambda(f, offsetScale, 0) }
        )
        val clickBlock = remember(onItemClick, newsItem) {
            { onItemClick(newsItem) }
        }
        TrendingCard(item = newsItem, modifier = modifier.clickable(onClick = clickBlock), first, second, newsConfig)
    }
}
