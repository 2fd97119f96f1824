package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.VideoStackViewModel

// Mode 0 reads the pager with reader 10 and collects with collector 0; any other mode uses 13 and 1.
class VideoStackPageCollector(@JvmField val mode: Int, @JvmField val pagerState: PagerState, @JvmField val viewModel: VideoStackViewModel, @JvmField val videoList: List<NewsItems>) {
        /**
         * Suspends until the collector finishes. The reader and collector variants depend on mode.
         */
        suspend fun invokeSuspend() {
                snapshotFlow(PagerStateReader(pagerState, if (mode == 0) 10 else 13))
                        .collect(VideoStackFlowCollector(videoList, viewModel, if (mode == 0) 0 else 1))
        }
}
