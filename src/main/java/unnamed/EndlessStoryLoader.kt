/*
 * Fetches story data from the view model's repository in the calling coroutine, then switches to
 * the model's mainContext to hand the result to a loader that applies it. In each method the fetch
 * finishes before the loader runs.
 */
package unnamed

import com.velvino.core.nativedetail.ui.viewmodel.EndlessStoryDetailViewModel

import kotlinx.coroutines.withContext

object EndlessStoryLoader {
    suspend fun loadSectionList(model: EndlessStoryDetailViewModel, sectionId: String) {
        val items = model.newsRepository.getSectionList(sectionId)
        withContext(model.mainContext) {
            EndlessStoryNavigationLoader(items, model).load()
        }
    }

    suspend fun loadEndlessStoryData(model: EndlessStoryDetailViewModel, sectionId: String) {
        val storyList = model.newsRepository.getEndlessStoryData(sectionId)
        withContext(model.mainContext) {
            EndlessStoryUpdater(storyList, model).load()
        }
    }
}
