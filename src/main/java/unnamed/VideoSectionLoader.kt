/*
 * Fetches a page of section videos through the view model's repository and times the call with a
 * Firebase Performance trace. Then, on the main context, it updates section visibility from the
 * response status and stops the trace.
 */
package unnamed

import com.google.firebase.perf.FirebasePerformance
import com.velvino.core.video.viewmodel.VideoSectionViewModel
import kotlinx.coroutines.withContext

suspend fun videoSectionLoader(
    viewModel: VideoSectionViewModel,
    sectionId: String,
    page: Int,
    pageSize: Int
) {
    val repository = viewModel.newsRepository!!
    val url = repository.getFinalUrl(sectionId, page, pageSize)
    viewModel.myTrace =
        FirebasePerformance.getInstance().newTrace("below_video_details_api_time_start")
    viewModel.myTrace?.start()
    // Uses the request URL as the metric name and the current epoch milliseconds as its increment.
    viewModel.myTrace?.incrementMetric(url, System.currentTimeMillis())
    val videosList = viewModel.newsRepository!!.getVideosList(url)
    withContext(viewModel.mainContext) {
        viewModel.updateSectionVideoVisibility(videosList!!.status)
        viewModel.myTrace?.stop()
    }
}
