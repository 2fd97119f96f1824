/*
 * Suspending handler that applies a Result to CubeViewModel. A success stores the data and posts
 * it as an event. Any other result shows an error, posts an error event and records the exception
 * message. Loading is cleared after either branch.
 */
package unnamed

import com.velvino.core.io.Result
import com.velvino.core.io.utils.Event
import com.velvino.core.io.viewmodel.CubeViewModel
import kotlinx.coroutines.CoroutineScope

class CubeResultHandler(
    @JvmField val result: Result<*>,
    @JvmField val viewModel: CubeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val res: Result<*> = result;
        if (res is Result.Success) {
             viewModel._cubeModel.value = res.data;
             // Posts the value just stored, read back from _cubeModel rather than taken from res.
             CubeViewModel.postEvent(viewModel, null, Event(viewModel._cubeModel.value), 3);
        } else {
             viewModel.showError();
             CubeViewModel.postEvent(viewModel, Event(true), null, 5);
             // Every non-Success result is cast to Result.Error, so any other subtype would throw
             // ClassCastException here.
             viewModel._showError.value = (res as Result.Error).exception.message;
        }
        viewModel.isLoading.set(false);
    }
}
