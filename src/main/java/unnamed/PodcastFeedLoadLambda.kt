/*
 * Turns a podcast feed load result into view model state: the feed on success, an error event
 * otherwise, with loading stopped either way.
 */
package unnamed

import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.Result
import com.velvino.core.io.utils.Event
import com.velvino.core.podcast.viewmodel.PodcastListingViewModel

/**
 * Podcast Listing Feed Loading logic
 * */
class PodcastFeedLoadLambda(
    private val result : Result<NewsFeed>,
    private val viewModel: PodcastListingViewModel
){

    operator fun invoke(){
        // Null or empty results also take the else branch, since null == true is false.
        if (result is Result.Success && result.data.results?.isNotEmpty() == true) {
            viewModel.updateState(null, null, Event((result as Result.Success<NewsFeed>).data))
            viewModel.isLoading.set(false)
        } else {
            viewModel.updateState(Event(true), null, null)
            viewModel.isLoading.set(false)
        }
    }
}
