/*
 * Emits the given hover-enter interaction into the interaction source, suspending for as long as
 * that emit call does.
 */
package unnamed

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource

internal suspend fun HoverEnterEmitter(
    interactionSource: MutableInteractionSource,
    enter: HoverInteraction.Enter
) {
    interactionSource.emit(enter)
}
