/*
 * Turns a video-list result into an event on the view model, then stops its trace and clears its
 * loading flag.
 */
package unnamed

import com.velvino.core.io.Result
import com.velvino.core.io.utils.Event
import com.velvino.core.video.dto.Videos
import com.velvino.core.video.viewmodel.VideoDetailViewModel

class VideoListResultHandler(
    private val result: Result<Videos>,
    private val viewModel: VideoDetailViewModel
) {
    fun run() {
        // A success whose list is null takes the loading-event path, the same as any non-success.
        if (result is Result.Success && result.data.videoList != null) {
            viewModel.postEvent(
                videoListEvent = Event(result.data.videoList)
            )
        } else {
            viewModel.postEvent(loadingEvent = Event(true))
        }
        // The trace may be null, in which case nothing is stopped, while the loading flag is
        // cleared in every case.
        val trace = viewModel.myTrace
        trace?.stop()
        viewModel.isLoading.set(false)
    }
}
