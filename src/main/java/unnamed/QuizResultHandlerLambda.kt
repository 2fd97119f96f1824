package unnamed

import com.velvino.core.io.Result
import com.velvino.core.io.utils.Event
import com.velvino.core.quiz.model.QuizResponse
import com.velvino.core.quiz.viewmodel.QuizViewModel

class QuizResultHandlerLambda(
    val result: Result<QuizResponse>,
    val viewModel: QuizViewModel
) {
    suspend fun run() {
        if (result is Result.Success) {
            val items = result.data.results
            // A null or empty results list counts as failure and falls through to the error state.
            if (items != null && items.size > 0) {
                viewModel.postUiState(null, Event(result.data))
                viewModel.isLoading.set(false)
                return
            }
        }
        // Reached on failure or empty results; isLoading is cleared on both paths.
        viewModel.postUiState(Event(true), null)
        viewModel.isLoading.set(false)
    }
}
