/*
 * Runs a suspending block in the given scope and settles a CallbackToFutureAdapter completer with
 * the outcome. A normal return sets the value, a CancellationException marks it cancelled, and any
 * other throwable is set as the failure.
 */
package unnamed

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class FutureCompletionCoroutine(private val block: suspend CoroutineScope.() -> Any?, private val completer: CallbackToFutureAdapter.Completer<Any?>) {

    suspend fun run(scope: CoroutineScope) {
        try {
            val result = scope.block()
            completer.set(result)
        } catch (cancelled: CancellationException) {
            completer.setCancelled()
        } catch (thrown: Throwable) {
            completer.setException(thrown)
        }
    }
}
