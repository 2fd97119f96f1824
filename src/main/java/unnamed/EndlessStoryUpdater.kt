package unnamed

import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.Result
import com.velvino.core.io.utils.Event
import com.velvino.core.nativedetail.ui.viewmodel.EndlessStoryDetailViewModel

/**
 * Hands the endless story feed result to the view model, as EndlessStoryNavigationLoader does for
 * the section list: a successful feed as the story, anything else as an error.
 */
class EndlessStoryUpdater(
    private val result: Result<*>,
    private val viewModel: EndlessStoryDetailViewModel
) {
    fun load() {
        if (result is Result.Success<*> && result.data is NewsFeed) {
            viewModel.showStoryResult(story = Event(result.data as NewsFeed))
        } else {
            viewModel.showStoryResult(error = Event(true))
        }
        viewModel.isLoading.set(false)
    }
}
