/*
 * Draws one pager page as a card in a deck-like stack, using the pager's scroll position to order,
 * shift and fade each card relative to the one in front. Given a page index, it looks up the
 * matching news item and picks one of five card composables: reviews are checked first, then the
 * story, video and photo types, with DiscoveryItem as the fallback. Every card reports taps
 * through onItemClick with the item and its page index.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.DiscoveryItem
import com.velvino.core.ui.compose.HorizontalCardWidget
import com.velvino.core.ui.compose.ImageGifCardItem
import com.velvino.core.ui.compose.ReviewItemCard
import com.velvino.core.ui.compose.VideoCardItem
import com.velvino.core.ui.compose.VideoStackViewModel
import com.velvino.core.ui.compose.cardCornerRadius
import com.velvino.core.ui.compose.cardStackShadowElevation
import com.velvino.core.utils.checkIfDarkMode
import com.velvino.core.utils.parseColorOr

/**
 * Holds everything the per-page content needs, so one instance serves every page. Items and style
 * may be null, but style must be non-null whenever a video, photo or fallback card is drawn.
 */
class StackedCardCarouselContent(
    val pagerState: PagerState,
    val itemWidth: Dp,
    val itemHeight: Dp,
    val items: List<NewsItems>?,
    val onItemClick: (NewsItems, Int) -> Unit,
    val style: NewsItems?,
    val videoViewModel: VideoStackViewModel?,
    val sectionName: String?,
    val sectionTag: String?,
    val sectionLink: String?,
    val context: Context
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // The offset is positive for the current page as it scrolls away and negative for pages
        // after it. For example, with currentPage 2 and fraction 0.3, page 2 gets 0.3 (drawn at
        // 70% alpha) and page 3 gets -0.7 (shifted left by 70% of its width).
        val pageOffset = (pagerState.currentPage - page).toFloat() + pagerState.currentPageOffsetFraction

        Box(
            Modifier
                .width(this.itemWidth)
                .height(this.itemHeight)
                .zIndex(((this.items?.size ?: 0) - page).toFloat())
                .graphicsLayer {
                    // cards after the current one are pulled back under it
                    translationX = if (pageOffset < 0f) pageOffset * size.width else 0f
                }
                .shadow(
                    elevation = cardStackShadowElevation,
                    shape = RoundedCornerShape(cardCornerRadius),
                    clip = false,
                    ambientColor = colorResource(R.color.background),
                    spotColor = colorResource(R.color.background)
                )
        ) {
            Box(
                Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // the card being swiped away fades out
                        alpha = if (pageOffset > 0f) 1f - pageOffset else 1f
                    }
            ) {
                val item = this@StackedCardCarouselContent.items?.getOrNull(page)
                // A page with no matching item, or a null list, still draws the sized, shadowed
                // empty box.
                if (item != null) {
                    val hasReviews = item.reviews != null
                    // The type can come from the item itself or from its nodes, and the match
                    // ignores case.
                    val isStory = item.type.equals("story", true) || item.nodes?.type.equals("story", true)
                    val isVideo = item.type.equals("video", true) || item.nodes?.type.equals("video", true)
                    val isPhoto = item.type.equals("photo", true) || item.nodes?.type.equals("photo", true)
                    // Picks the dark- or light-mode color string from style, with a fixed
                    // fallback. Only the review card receives this color.
                    val color = parseColorOr(
                        if (checkIfDarkMode(this@StackedCardCarouselContent.context)) {
                            this@StackedCardCarouselContent.style?.colordm
                        } else {
                            this@StackedCardCarouselContent.style?.colorlm
                        },
                        Color(0xFFE89B4F)
                    )
                    // Compared against the settled current page, not the scroll fraction. Every
                    // card except the review card receives this flag.
                    val isCurrent = page == this@StackedCardCarouselContent.pagerState.currentPage
                    // Order matters: an item with reviews uses the review card even if its type
                    // says story or video.
                    if (hasReviews) {
                        ReviewItemCard(item, itemWidth, color, { onItemClick(item, page) }, true)
                    } else if (isStory) {
                        // This card's callback takes two arguments, which are ignored; the click
                        // always reports this item and page.
                        HorizontalCardWidget(item, Modifier, isCurrent, { _, _ -> onItemClick(item, page) })
                    } else if (isVideo) {
                        VideoCardItem(item, itemWidth, itemHeight, isCurrent, style!!, videoViewModel, { onItemClick(item, page) }, Modifier, true)
                    } else if (isPhoto) {
                        ImageGifCardItem(item, itemWidth, itemHeight, isCurrent, style!!, videoViewModel, { onItemClick(item, page) }, true, sectionName, page, sectionTag, sectionLink)
                    } else {
                        DiscoveryItem(item, style!!, itemWidth, itemHeight, isCurrent, style, videoViewModel, { onItemClick(item, page) }, page, false, sectionName, sectionTag, sectionLink)
                    }
                }
            }
        }
    }
}
