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
            // A null or empty results list counts as failure and falls through to state 5.
            if (items != null && items.size > 0) {
                QuizViewModel.postUiState(viewModel, null, Event(result.data), 3)
                viewModel.isLoading.set(false)
                return
            }
        }
        // Reached on failure or empty results; isLoading is cleared on both paths.
        QuizViewModel.postUiState(viewModel, Event(true), null, 5)
        viewModel.isLoading.set(false)
    }
}
