package unnamed

import com.velvino.core.config.model.Navigation
import com.velvino.core.io.Result
import com.velvino.core.io.utils.Event
import com.velvino.core.nativedetail.ui.viewmodel.EndlessStoryDetailViewModel

/**
 * Each load() call re-evaluates the held result and posts to the view model again.
 */
class EndlessStoryNavigationLoader(
    private val result: Result<*>,
    private val viewModel: EndlessStoryDetailViewModel
) {
    /**
     * If the result is successful and its navigation has sections,
     * the navigation event is passed to the view model.
     *
     * In other cases it is considered an error and an error event is passed instead.
     * Loading is reset in both cases.
     */
    fun load() = if (result is Result.Success<*>
        &&
        (result.data as Navigation).section != null
        && (result.data as Navigation).section!!.size > 0
    ) {
        // A Success whose data is not a Navigation throws ClassCastException instead of posting an
        // error.
        viewModel.showResult(navigation = Event(result.data))
        viewModel.isLoading.set(false)
    } else {
        viewModel.showResult(error = Event(true))
        viewModel.isLoading.set(false)
    }
}
