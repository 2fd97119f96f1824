/*
 * Reacts to pager page numbers in one of two modes, chosen by switchingField: 0 pauses playback on
 * non-video pages, and any other value reports the page's video url.
 */
package unnamed

import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.VideoStackViewModel
import com.velvino.core.ui.compose.stackVideoUrl
import com.velvino.core.utils.isVideoCard
import kotlinx.coroutines.flow.FlowCollector

class VideoStackFlowCollector(
    val newsItems: List<NewsItems>?,
    val viewModel: VideoStackViewModel,
    val switchingField: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (switchingField) {
            // A playing player is paused, with its progress saved first, when the page has no
            // item, the item has reviews, or its type or its nodes type is story in any letter
            // case.
            0 -> {
                val page = (value as Number).toInt()
                val item: NewsItems? = newsItems?.getOrNull(page)
                val hasReviews = item?.reviews != null
                val isStory = item?.type.equals("story", ignoreCase = true) ||
                    item?.nodes?.type.equals("story", ignoreCase = true)
                if ((item == null || hasReviews || isStory) && viewModel.exoPlayer.isPlaying()) {
                    viewModel.saveCurrentProgress()
                    viewModel.exoPlayer.pause()
                }
            }
            else -> {
                // newsItems must be non-null here. A page past the end, such as page 5 of a 3-item
                // list, or a card that is not a video passes a null url.
                val page = (value as Number).toInt()
                val item: NewsItems? = newsItems!!.getOrNull(page)
                val url: String? = item?.takeIf { isVideoCard(it) }?.let { stackVideoUrl(it) }
                viewModel.onPageChanged(url)
            }
        }
    }
}
