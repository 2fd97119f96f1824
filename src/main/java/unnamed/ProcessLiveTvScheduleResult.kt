/*
 * Applies a live TV fetch result to the view model. A success that holds at least one scheduled
 * program is stored and posted as a data event. Any other result posts an error event instead.
 * Both paths clear the loading flag.
 */
package unnamed

import com.velvino.core.io.Result
import com.velvino.core.io.utils.Event
import com.velvino.core.io.viewmodel.LiveRadioViewModel
import com.velvino.core.livetv.dto.LiveTv

class ProcessLiveTvScheduleResult(private val result: Result<*>, private val viewModel: LiveRadioViewModel) {

    suspend operator fun invoke() {
        if (result is Result.Success<*>) {
            val liveTv = result.data as LiveTv
            // The null check runs first, so the !! that follows cannot throw.
            if (liveTv.live?.Schedule?.program != null && liveTv.live?.Schedule?.program?.size!! > 0) {
                viewModel._webStoriesModel.value = liveTv
                viewModel.postEvent(dataEvent = Event(viewModel._webStoriesModel.value))
                viewModel.isLoading.set(false)
                return
            }
        }
        // Failed request or a schedule without programs
        viewModel.showError()
        viewModel.postEvent(errorEvent = Event(true))
        // The message is null when the result was a success with an empty schedule.
        viewModel._showError.value = (result as? Result.Error)?.exception?.message
        viewModel.isLoading.set(false)
    }
}
