/*
 * Turns a loaded `Result` into UI state for the card swipe home view model. A success whose
 * `NewsFeed` has a non-empty results list is posted as an override event. Anything else posts an
 * error event: a failure, null results or an empty list. Both branches then clear the view model's
 * loading flag, so the flag is reset whatever the outcome.
 */
package unnamed

import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.Result
import com.velvino.core.io.utils.Event
import com.velvino.core.ui.cardswipe.viewmodel.CardSwipeHomeViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class CardSwipeResultLambda(
    private val result: Result<*>,
    private val viewModel: CardSwipeHomeViewModel,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Each run gets a fresh instance carrying the same captured result and view model; the
     * coroutine argument is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CardSwipeResultLambda(result, viewModel, completion)

    /**
     * Builds the instance through `create` and runs its body at once with a successful `Unit`; the
     * body never suspends.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value as CoroutineScope, completion as Continuation<Any?>) as CardSwipeResultLambda)
            .invokeSuspend(kotlin.Result.success(Unit))

    override fun invokeSuspend(outcome: kotlin.Result<Any?>): Any? = when {
        // The `&&` chain short-circuits, so the `NewsFeed` cast only happens for a `Success`.
        // Example: a `Success` with zero results reaches the `else` branch and posts an error.
        result is Result.Success &&
            (result.data as NewsFeed).results != null &&
            (result.data as NewsFeed).results?.size!! > 0 -> {
            viewModel.postUiState(override = Event(result.data as NewsFeed))
            viewModel.isLoading.set(false)
            Unit
        }

        else -> {
            viewModel.postUiState(errorEvent = Event(true))
            viewModel.isLoading.set(false)
            Unit
        }
    }
}
