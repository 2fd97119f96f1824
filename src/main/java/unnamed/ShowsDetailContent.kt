/*
 * Lays out a shows detail screen inside a BoxWithConstraints, sizing the player from the available
 * width and height. A scrolling column stacks the player box, now-playing info, a divider, an
 * optional tab row and an episodes grid. The player box shows an optional cover image with an
 * inflated Android view on top of it, and reports its global position through a remembered
 * listener. selectedTabIndex is both read to pick the grid's items and handed to the tab row's
 * callback, so tab changes recompose the grid.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil3.compose.AsyncImage
import com.velvino.core.R
import com.velvino.core.shows.ui.episodesGrid
import com.velvino.core.shows.ui.nowPlayingInfo
import com.velvino.core.shows.ui.pillTabRow
import com.velvino.core.video.dto.VideoItem

/**
 * Holds everything the content block needs; selectedIndex indexes into videos and is also passed
 * on to the episodes grid.
 */
class ShowsDetailContent(
    val scrollState: ScrollState,
    val isRoundedPlayer: Boolean,
    val anchorView: View,
    val onPositioned: (Any?) -> Unit,
    val videos: List<VideoItem>,
    val selectedIndex: Int,
    val tabs: List<String>,
    val shortsItems: List<VideoItem>,
    val isExpanded: Boolean,
    val onItemClick: (VideoItem) -> Unit,
    val otherItems: List<VideoItem>,
    val positionState: MutableState<Any?>,
    val imageUrl: String,
    val layoutRes: Int,
    val selectedTabIndex: MutableIntState
) {
    @Composable
    fun invoke(Value: BoxWithConstraintsScope) {
        val maxWidth = Value.maxWidth
        val maxHeight = Value.maxHeight
        // Rounded player is 9:16, its height capped at 70% of the available height
        val playerHeight = minOf(maxWidth * 16f / 9f, maxHeight * 0.7f)
        // Width follows height at 9:16. For a 360dp by 800dp area: 360*16/9 = 640 and 800*0.7 =
        // 560, so the height is 560dp and the width 315dp.
        val playerWidth = (playerHeight * 9f) / 16f
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .background(color = colorResource(R.color.background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A rounded player takes the computed size, centred and clipped; otherwise the box
            // spans the full width at 16:9 with square corners.
            Box(
                modifier = (
                        if (isRoundedPlayer) Modifier
                            .width(playerWidth)
                            .height(playerHeight)
                            .align(Alignment.CenterHorizontally)
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.round_corner_medium)))
                        else Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.7777778f))
                    .onGloballyPositioned(
                        remember(anchorView, onPositioned) {
                            // Keyed on anchorView and onPositioned only, so a new positionState
                            // alone does not rebuild the listener.
                            PositionListener(
                                anchorView,
                                onPositioned,
                                13,
                                positionState
                            )
                        }
                    )
                    .background(color = colorResource(R.color.live_tv_background)),
                contentAlignment = Alignment.Center
            ) {
                val fillMaxSize = Modifier.fillMaxSize()
                // An empty URL skips the image, leaving the live TV background colour behind the
                // Android view.
                if (imageUrl.length > 0) {
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        modifier = fillMaxSize,
                        contentScale = ContentScale.Crop
                    )
                }
                // Declared after the image, so the inflated view draws above it; the factory is
                // rebuilt only when layoutRes changes.
                AndroidView(
                    factory = remember(layoutRes) { AndroidViewFactory(layoutRes, 14) },
                    modifier = fillMaxSize
                )
            }
            // An empty list shows no info row; otherwise selectedIndex must lie within videos or
            // indexing throws.
            if (videos.isNotEmpty()) {
                nowPlayingInfo(videos[selectedIndex], isRoundedPlayer, playerWidth)
            }
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = colorResource(R.color.light_grey)
            )
            // With a single tab no row appears, and selectedTabIndex keeps whatever value it
            // already had.
            if (tabs.size > 1) {
                pillTabRow(
                    tabs,
                    Modifier.Companion.padding(start = 16.dp, top = 12.dp, bottom = 4.dp),
                    remember { SizeChangedWriter(selectedTabIndex, 5) },
                    selectedTabIndex.intValue
                )
            }

            // The "Shorts" tab lists the shorts, every other tab the remaining items
            if (tabs.getOrNull(selectedTabIndex.intValue) == "Shorts") {
                // getOrNull makes an out-of-range index fall through to otherItems instead of
                // throwing.
                episodesGrid(shortsItems, selectedIndex, isExpanded, onItemClick)
            } else {
                episodesGrid(otherItems, selectedIndex, isExpanded, onItemClick)
            }
        }
    }
}
