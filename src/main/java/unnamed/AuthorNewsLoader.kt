/*
 * Pushes the outcome of a news-feed request into an author profile view model and clears its
 * loading flag on every path. A successful result whose results list is non-empty is forwarded as
 * feed data with code 3. Anything else is reported as stale data with code 5.
 */
package unnamed

import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.Result
import com.velvino.core.io.utils.Event
import com.velvino.core.ui.authordetail.viewmodel.AuthorProfileViewModel

class AuthorNewsLoader(private val result: Result<*>, private val viewModel: AuthorProfileViewModel) {

    fun load() {
        if (result is Result.Success) {
            val feed = result.data as NewsFeed
            val results = feed.results
            if (results != null && results.size > 0) {
                AuthorProfileViewModel.updateViewModelFromData(viewModel, null, Event(result.data), 3)
                val loading = viewModel.isLoading
                loading.set(false)
                return
            }
        }
        // Reached on a non-success result, on a null results list and on an empty one.
        val dataStale = Event(true)
        AuthorProfileViewModel.updateViewModelFromData(viewModel, dataStale, null, 5)
        val loading2 = viewModel.isLoading
        loading2.set(false)
    }
}
