/*
 * A suspend lambda that performs one zero-pixel drag on the given scope.
 */
package unnamed

import androidx.compose.foundation.gestures.DragScope

internal class DragByCoroutine : suspend (DragScope) -> Unit {
    override suspend fun invoke(scope: DragScope) {
        scope.dragBy(0f)
    }
}
