/*
 * Applies a search load result to SearchFragmentViewModel. A Success whose NewsFeed has non-null
 * results rebuilds the data list in order: reset, add supported widgets, set content types, then
 * insertDfpList. After that it posts DATA_LIST_UPDATED and hides the loader. Any other result
 * clears the list, posts the same event and hides the loader, so the view refreshes to empty.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.Result
import com.velvino.core.search.viewmodel.SearchFragmentViewModel
import com.velvino.core.utils.LogUtils

internal class SearchResultsLoadHandler(val result: Result<*>, val viewModel: SearchFragmentViewModel, val context: Context) {
    operator fun invoke() {
        val hasResults = result is Result.Success<*> && (result as Result.Success<*>).data != null && ((result as Result.Success<*>).data as NewsFeed).results != null
        if (hasResults) {
            LogUtils.LOGD(viewModel.TAG, "data loaded ${Gson().toJson((result as Result.Success<*>).data)}")
            viewModel.resetDataList()
            viewModel.addSupportedWidgetInList(((result as Result.Success<*>).data as NewsFeed).results)
            viewModel.setContentTypeInDataList(viewModel.dataList)
            viewModel.insertDfpList(viewModel.dataList, context)
            viewModel.triggerEventToView.postValue(viewModel.DATA_LIST_UPDATED)
            viewModel.isShowLoader = false
            return
        }
        viewModel.resetDataList()
        viewModel.triggerEventToView.postValue(viewModel.DATA_LIST_UPDATED)
        viewModel.isShowLoader = false
    }
}
