package unnamed

import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.Result
import com.velvino.core.io.utils.Event
import com.velvino.core.ui.viewmodels.CardListingViewModel

/**
 * Posts the feed when it has results or data items; otherwise posts an
 * empty-state event. The loading flag is cleared in every case.
 */
@Suppress("UNCHECKED_CAST")
fun newsFeedResultHandler2(result: Result<*>, viewModel: CardListingViewModel) {
    // A null results list counts as size 0, so the data list is checked next.
    if ((result is Result.Success<*>) && ((result as Result.Success<NewsFeed>).data.results?.size ?: 0) > 0) {
        viewModel.postUiState(null, Event((result as Result.Success<NewsFeed>).data))
        viewModel.isLoading.set(false)
        return
    }
    if ((result is Result.Success<*>) && ((result as Result.Success<NewsFeed>).data.data?.size ?: 0) > 0) {
        viewModel.postUiState(null, Event((result as Result.Success<NewsFeed>).data))
        viewModel.isLoading.set(false)
        return
    }
    // Reached when the result is not Success or both lists are null or empty.
    viewModel.postUiState(Event(true), null)
    viewModel.isLoading.set(false)
}
