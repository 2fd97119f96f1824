/*
 * Asks the video view model to precache media for up to two pages after the pager's current page,
 * with mode choosing how each item's URL is derived.
 */
package unnamed

import android.text.TextUtils
import androidx.compose.foundation.pager.PagerState
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.VideoStackViewModel
import com.velvino.core.ui.compose.stackVideoUrl
import kotlinx.coroutines.CoroutineScope

/**
 * Precaches the videos of the two pages that follow the pager's current page.
 */
class PrecacheNearbyVideos(
    val mode: Int,
    val pagerState: PagerState,
    val viewModel: VideoStackViewModel,
    val items: List<NewsItems>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // Pages beyond the list are dropped: with currentPage 3 and five items, the range
                // 4..5 filters to [4], and a null list yields no indices.
                val nearbyIndices =
                    (pagerState.currentPage + 1..pagerState.currentPage + 2).filter { it < (items?.size ?: 0) }
                viewModel.precacheVideos(nearbyIndices.map {
                    // Prefers dataList when it is non-empty, otherwise mediaFilePath, and falls
                    // back to an empty string when the chosen value is null.
                    if (!TextUtils.isEmpty(items?.get(it)?.dataList)) {
                        items?.get(it)?.dataList ?: ""
                    } else {
                        items?.get(it)?.mediaFilePath ?: ""
                    }
                })
            }
            else -> {
                // This branch requires a non-null items list, because the double-bang throws
                // otherwise.
                val nearbyIndices =
                    (pagerState.currentPage + 1..pagerState.currentPage + 2).filter { it < items!!.size }
                viewModel.precacheVideos(nearbyIndices.map {
                    stackVideoUrl(
                        items!![it]
                    )
                })
            }
        }
    }
}
