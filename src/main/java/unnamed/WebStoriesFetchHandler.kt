/*
 * Turns a fetch Result into one view model event. Only a success whose NewsFeed has a non-empty
 * results list posts a feed event. Any other outcome, including a success with null or empty
 * results, posts an error event. Both paths clear the loading flag.
 */
package unnamed

import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.Result
import com.velvino.core.io.utils.Event
import com.velvino.core.io.viewmodel.WebStoriesViewModel

internal class WebStoriesFetchHandler(
    private val result: Result<*>,
    private val viewModel: WebStoriesViewModel
) {
    fun handle() {
        when {
            // Success data is cast to NewsFeed; data of another type would throw here instead of
            // reaching the error branch.
            result is Result.Success<*> && (result.data as NewsFeed).results != null &&
                    (result.data as NewsFeed).results?.size!! > 0 -> {

                viewModel.postEvent(feedEvent = Event(result.data as NewsFeed))
                viewModel.isLoading.set(false)
            }

            else -> {
                viewModel.postEvent(errorEvent = Event(true))
                // The loading flag is cleared on the error path too, so a failed fetch still ends
                // the loading state.
                viewModel.isLoading.set(false)
            }
        }
    }
}
