/*
 * Suspends the pointer-event scope until every pointer is up, wrapped as a reusable suspend
 * function value.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitAllPointersUp
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

class AwaitPointersUpLambda : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(scope: AwaitPointerEventScope): Unit = scope.awaitAllPointersUp()
}
