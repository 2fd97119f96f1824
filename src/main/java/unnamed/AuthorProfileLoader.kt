/*
 * Turns a repository result into view model updates: success posts the data in one event slot, any
 * other result posts Event(true) in the other, and loading is cleared either way.
 */
package unnamed

import com.velvino.core.io.Result
import com.velvino.core.io.utils.Event
import com.velvino.core.ui.authordetail.viewmodel.AuthorProfileViewModel

fun loadAuthorProfile(result: Result<*>, viewModel: AuthorProfileViewModel) {
    if (result is Result.Success) {
        val event: Event<*> = Event(result.data)
        AuthorProfileViewModel.postAuthorListDetail(viewModel, null, event, 3)
    } else {
        val event2 = Event(true)
        AuthorProfileViewModel.postAuthorListDetail(viewModel, event2, null, 5)
    }
    viewModel.isLoading.set(false)
}
