/*
 * Serves six screen view models, chosen by viewModelType. Each branch casts the view model to its
 * expected type, asks its repository with the same query, page and page size, and passes the
 * result plus the view model to a type-specific lambda run by withContext. The function suspends
 * until that lambda finishes.
 */
package unnamed

import androidx.lifecycle.ViewModel

import com.velvino.core.io.viewmodel.WebStoriesViewModel
import com.velvino.core.podcast.viewmodel.PodcastListingViewModel
import com.velvino.core.shorts.viewmodel.ShortsHomeViewModel
import com.velvino.core.shorts.viewmodel.ShortsListingViewModel
import com.velvino.core.ui.authordetail.viewmodel.AuthorNewsListViewModel
import com.velvino.core.ui.cardswipe.viewmodel.CardSwipeHomeViewModel

import kotlinx.coroutines.withContext

// Fetches one page from the view model's repository and hands the result to the view model on its main context.
internal suspend fun loadPageData(viewModelType: Int, viewModel: ViewModel, query: String, page: Int, pageSize: Int) {
    when (viewModelType) {
        0 -> {
            val activityOk = viewModel as AuthorNewsListViewModel
            // This repository is nullable, so load is null when it is missing and the update
            // lambda receives null.
            val load: Any? = activityOk.newsRepository?.getAuthorStoryList(query, page, pageSize)
            withContext(activityOk.mainContext, AuthorNewsListUpdateLambda(load, activityOk, null))
        }

        1 -> {
            val swipeHomeVM = viewModel as CardSwipeHomeViewModel
            // Card swipe reuses the shorts video call, and the shorts listing further down uses
            // the web stories call.
            val swipeFlow = swipeHomeVM.newsRepository.getShortsVideoData(query, page, pageSize)
            withContext(swipeHomeVM.mainContext, CardSwipeResultLambda(swipeFlow, swipeHomeVM, null))
        }

        2 -> {
            val podcastVM = viewModel as PodcastListingViewModel
            val podcastFlow = podcastVM.newsRepository.getPodcastData(query, page, pageSize)
            withContext(podcastVM.mainContext, PodcastListingUpdateLambda(podcastFlow, podcastVM, null))
        }

        3 -> {
            val shortsVM = viewModel as ShortsHomeViewModel
            val shortsFlow = shortsVM.newsRepository.getShortsVideoData(query, page, pageSize)
            withContext(shortsVM.mainContext, ShortsHomeUpdateLambda(shortsFlow, shortsVM, null))
        }

        4 -> {
            val shortsListingVM = viewModel as ShortsListingViewModel
            val shortsDataFlow = shortsListingVM.newsRepository.getWebStoriesData(query, page, pageSize)
            withContext(shortsListingVM.mainContext, ShortsListingUpdateLambda(shortsDataFlow, shortsListingVM, null))
        }

        else -> {
            // Any type other than 0 to 4 lands here, and a view model of another class fails the
            // cast.
            val webStoriesVM = viewModel as WebStoriesViewModel
            val webStoriesFlow = webStoriesVM.newsRepository.getWebStoriesData(query, page, pageSize)
            withContext(webStoriesVM.mainContext, WebStoriesFetchHandler(webStoriesFlow, webStoriesVM, null))
        }
    }
}
