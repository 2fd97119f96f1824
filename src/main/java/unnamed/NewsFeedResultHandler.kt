/*
 * Turns a news feed load result into UI state: a success event carrying the whole feed when it has
 * entries, otherwise an error event, with the loading flag cleared on every path.
 */
package unnamed

import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.Result
import com.velvino.core.io.utils.Event
import com.velvino.core.ui.viewmodels.CardListingViewModel

class NewsFeedResultHandler(
  private val result: Result<NewsFeed>,
  private val viewModel: CardListingViewModel,
) {
   fun invoke(): Unit {
        val newsFeed = result

        val viewModel = this@NewsFeedResultHandler.viewModel

        if (newsFeed is Result.Success) {
            val newsFeedResponse = newsFeed.data

            // Null lists count as empty; results is checked first and data only as a fallback, so
            // empty results with one data item still succeeds.
            if (newsFeedResponse.results?.isNotEmpty() == true) {
                viewModel.postUiState(
                    showSuccess = Event((newsFeed.data))
                )
                viewModel.isLoading.set(false)
                // Returning here skips the error posting below.
                return
            } else {
                if (newsFeedResponse.data?.isNotEmpty() == true) {
                    viewModel.postUiState(showSuccess = Event((newsFeed.data)))
                    viewModel.isLoading.set(false)
                    return
                }
            }
        }

        viewModel.postUiState(showError = Event(true))
        viewModel.isLoading.set(false)
    }
}
