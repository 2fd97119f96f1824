/*
 * Emits one prepared drag Start interaction into a MutableInteractionSource when invoked from a
 * coroutine; the passed scope is not used.
 */
package unnamed

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope

class DragStartEmitter(
    private val interactionSource: MutableInteractionSource,
    private val dragStart: DragInteraction.Start
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        interactionSource.emit(dragStart)
    }
}
